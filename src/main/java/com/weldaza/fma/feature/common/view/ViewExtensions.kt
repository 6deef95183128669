/*
 * Sets a square minimum size in pixels, and adds a click listener that ignores the clicked view.
 */
package com.weldaza.fma.feature.common.view

import android.view.View

fun View.setMinTouchArea(minTouch: Int) {
    minimumWidth = minTouch
    minimumHeight = minTouch
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
