/*
 * One shared EventTracker is built when the companion loads, and getInstance always returns it.
 * trackEvent and the events getter lock the same list, so concurrent calls keep a single order.
 */
package com.weldaza.fma.util

import android.util.Log

/**
 * Process-wide tracker: logs each event and keeps it, in order.
 */
class EventTracker private constructor() {
    private val trackedEvents = mutableListOf<String>()

    /**
     * Returns a copy. Later events don't appear in it, and callers can't change the stored list.
     */
    val events: List<String>
        get() = synchronized(trackedEvents) { trackedEvents.toList() }

    fun trackEvent(name: String) {
        Log.d(TAG, "Event: $name")
        synchronized(trackedEvents) { trackedEvents.add(name) }
    }

    companion object {
        private const val TAG = "EventTracker"
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
