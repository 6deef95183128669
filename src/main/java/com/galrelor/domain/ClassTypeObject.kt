/*
 * A class as the domain layer sees it, with its own Location type, separate from
 * com.weldaza.fma.model.Location.
 */
package com.galrelor.domain

import java.time.LocalDateTime

data class ClassTypeObject(
    val name: String?,
    val location: Location,
    val startDateTime: LocalDateTime,
    val isClassTimeTBD: Boolean = false,
    val isBooked: Boolean = false
)

data class Location(val name: String?)
