/*
 * Lightens a colour by blending its red, green and blue channels toward 255.
 */
package colors

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Moves red, green and blue [fraction] of the way to 255; alpha is kept.
 */
@ColorInt
fun adjustBrightness(@ColorInt color: Int, fraction: Float): Int {
    // Example: channel 100 with fraction 0.5 gives 100 + 155 × 0.5 = 177.5, truncated to 177.
    // Fraction 0 keeps the colour.
    fun lift(channel: Int) = (channel + (255 - channel) * fraction).toInt()
    return Color.argb(Color.alpha(color), lift(Color.red(color)), lift(Color.green(color)), lift(Color.blue(color)))
}
