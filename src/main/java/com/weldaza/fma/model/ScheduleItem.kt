/*
 * An appointment whose type, place, start and end may each be missing. ShareIntentsTest shows the
 * whole minutes between start and end used when defaultTimeLength is null.
 */
package com.weldaza.fma.model

import java.time.LocalDateTime

data class ScheduleItem(
    val sessionType: SessionType?,
    val location: Location?,
    val localStartDateTime: LocalDateTime?,
    val localEndDateTime: LocalDateTime?
)

/**
 * defaultTimeLength is in minutes.
 */
data class SessionType(val name: String?, val defaultTimeLength: Int?)
