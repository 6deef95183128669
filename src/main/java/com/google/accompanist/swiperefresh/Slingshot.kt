/*
 * Maps a drag distance against a trigger distance to indicator offset, progress, rotation and
 * alpha, and writes them into one remembered [a] on each recomposition, so that readers of its
 * state see the new values.
 */
package com.google.accompanist.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import mathutils.clampToMax

/**
 * This method calculates the slingshot values from the given drag distances. It remembers and returns an instance of
 * [a].
 */
@Composable
internal fun rememberUpdatedSlingshot(
    dragDistance: Float,
    triggerDistance: Float,
    offsetY: Int
): a {
    val tightenTowardsDistance = 0.4f

    val dragPercent = min(1f, dragDistance / triggerDistance)
    // This stays 0 until the drag passes 40% of the trigger, then reaches 1 at a full trigger:
    // with trigger 100 and drag 150 it is (1 - 0.4) * 5/3 = 1.
    val boundedDragPercent = max(dragPercent - tightenTowardsDistance, 0f) * 5 / 3
    val extraOffset = abs(dragDistance) - triggerDistance
    val slingshotDist = triggerDistance

    val tensionSlingshotPercent =
        max(0f, min(extraOffset, slingshotDist * 2) / slingshotDist)

    // Overshoot is capped at two trigger lengths, so this peaks at 0.5. Drag 150 gives 0.5, then
    // 0.21875, so extraMove is 43.75 and offset is 143.
    val tensionPercent =
        ((tensionSlingshotPercent / 4) - (tensionSlingshotPercent / 4).pow(2)) * 2f
    val extraMove = slingshotDist * tensionPercent * 2f

    // Calculated: Offset
    val offset = (slingshotDist * dragPercent + extraMove).toInt() + offsetY

    // Calculated: ProgressGp
    val progressGp = clampToMax(boundedDragPercent * 0.8f, 0.8f)

    // Calculated: Rotation
    val rotation = ((-0.25f + 0.4f * boundedDragPercent +
            tensionPercent * 2) * 0.5f)

    // Calculated: Alpha
    val alpha = min(1f, boundedDragPercent)

    return remember {
        a()
    }.apply {
        // offsetY is added above and subtracted here, so the stored value is the drag offset
        // alone.
        h(offset - offsetY)
        j(0f)
        g(progressGp)
        i(rotation)
        f(alpha)
    }
}
