/*
 * Tints a button's background with one colour for every state, because ColorStateList.valueOf
 * holds a single colour.
 */
package com.weldaza.fma.util

import android.content.res.ColorStateList
import android.widget.Button
import androidx.annotation.ColorInt

object ButtonTinter {
    fun tint(button: Button, @ColorInt color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
