/*
 * A scheduled class whose name and location may be missing. startDateTime has no zone, and isTbd
 * marks a time not yet announced.
 */
package com.weldaza.fma.model

import java.time.LocalDateTime

data class ClassSchedule(
    val classDescription: ClassDescription?,
    val location: Location?,
    val startDateTime: LocalDateTime,
    val isTbd: Boolean = false
)

data class ClassDescription(val name: String?)

data class Location(val name: String?)
