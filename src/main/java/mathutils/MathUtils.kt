/*
 * Caps a value at max, with no lower bound. For example, clampToMax(5f, 3f) is 3f, and 2f stays
 * 2f.
 */
package mathutils

fun clampToMax(value: Float, max: Float): Float = minOf(value, max)
