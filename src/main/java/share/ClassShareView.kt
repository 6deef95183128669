package share

/**
 * A class as already formatted for sharing; a blank time marks a class whose time is TBD.
 */
data class ClassShareView(
    val className: String,
    val locationName: String,
    val date: String,
    val time: String,
    val isBooked: Boolean
)
