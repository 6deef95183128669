/*
 * Runs rememberUpdatedSlingshot inside a minimal Compose composition with no UI, and checks the
 * values it returns for three drag distances. A frame clock that fires at once with time 0, and an
 * applier that ignores every tree change, let the Recomposer run on plain coroutines in a unit
 * test.
 */
package com.google.accompanist.swiperefresh

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlingshotTest {
    private val clock = object : MonotonicFrameClock {
        // Calls the frame callback immediately, so recomposition never waits for a real frame.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(0L)
    }

    private class UnitApplier : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    /**
     * Sets content once and captures the result from the first composition. It then disposes the
     * composition, closes the recomposer and joins its loop so runBlocking can return.
     */
    private fun slingshot(drag: Float): a = runBlocking {
        val recomposer = Recomposer(coroutineContext + clock)
        val job = launch(clock) { recomposer.runRecomposeAndApplyChanges() }
        lateinit var result: a
        val composition = Composition(UnitApplier(), recomposer)
        // The arguments after drag are 100f and 10. All expected values in
        // valuesFollowDragAndTension assume these two.
        composition.setContent { result = rememberUpdatedSlingshot(drag, 100f, 10) }
        composition.dispose()
        recomposer.close()
        job.join()
        result
    }

    /**
     * Compares c, b, d and a with the given values in that order, the floats within 1e-4, and
     * expects e to be 0.
     */
    private fun assertValues(s: a, offset: Int, progress: Float, rotation: Float, alpha: Float) {
        assertEquals(offset, s.c())
        assertEquals(progress, s.b(), 1e-4f)
        assertEquals(rotation, s.d(), 1e-4f)
        assertEquals(alpha, s.a(), 1e-4f)
        assertEquals(0f, s.e())
    }

    @Test
    fun valuesFollowDragAndTension() {
        assertValues(slingshot(30f), 30, 0f, -0.125f, 0f)
        assertValues(slingshot(70f), 70, 0.4f, -0.025f, 0.5f)
        // For a drag of 400 the expected offset is 200, not 400. For drags of 30 and 70 it equals
        // the drag.
        assertValues(slingshot(400f), 200, 0.8f, 0.575f, 1f)
    }
}
