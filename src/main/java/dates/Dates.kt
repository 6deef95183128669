/*
 * Formats LocalDateTime values as localized dates and times. Locale.getDefault is read on every
 * call, so the output follows the language that withSelectedLanguage sets.
 */
package dates

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The medium date pattern of the default locale, e.g. "MMM d, y" in English.
 */
fun datePattern(): String = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
    FormatStyle.MEDIUM, null, IsoChronology.INSTANCE, Locale.getDefault()
)

/**
 * The pattern is used as given, for example the result of datePattern(). ofPattern throws
 * IllegalArgumentException on an invalid pattern.
 */
fun LocalDateTime.formatDate(pattern: String): String =
    format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

/**
 * The short time of day in the default locale; with a zone id, the zone's short name follows.
 */
fun LocalDateTime.formatTime(timeZone: String? = null): String {
    // SHORT style gives text such as 9:30 AM under US English, as ShareIntentsTest expects.
    val time = format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault()))
    if (timeZone == null) return time
    // The value is placed in that zone on its own date, so z gives the name in force then, such as
    // standard or daylight time. ZoneId.of throws on an unknown id.
    val zone = atZone(ZoneId.of(timeZone)).format(DateTimeFormatter.ofPattern("z", Locale.getDefault()))
    return "$time $zone"
}

fun LocalDateTime.formatClassDate(pattern: String): String = formatDate(pattern)

/**
 * No zone is passed, so no zone name follows the time.
 */
fun LocalDateTime.formatClassTime(): String = formatTime()
