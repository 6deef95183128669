/*
 * Draws a brand-coloured header shape whose lower edge dips in a curve, shaded by a vertical
 * gradient toward a brightness-adjusted brand colour. onSizeChanged derives the curve heights and
 * the shader from the view height, and onDraw rebuilds the path from them on every frame.
 */
package com.weldaza.fma.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import colors.adjustBrightness
import app.ui.getThemeColor
import com.weldaza.urbanspringpilates.R

class ProfileBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Class fields
    private val paint: Paint
    private val path: Path
    private val adjustedBrandColor: Int

    private var sideY: Float = 0f
    private var curveY: Float = 0f

    init {
        paint = Paint()
        paint.style = Paint.Style.FILL
        path = Path()
        val brandColor = context.getThemeColor(R.attr.brandColor)
        paint.color = brandColor
        adjustedBrandColor = adjustBrightness(brandColor, DEFAULT_BRIGHTNESS)
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, sideY)
        // Both ends sit at 30% of the height, and the controls pull the curve toward 70%; at
        // height 200 the ends are at y 60, and the curve's midpoint is at y 90.
        path.cubicTo(0f, sideY, width / 2f, curveY, width.toFloat(), sideY)
        // These lines close the shape along the top edge, so everything above the curve is filled.
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(0f, 0f)
        path.lineTo(0f, sideY)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Until the first size change both values stay 0, so the shape has no area.
        this.sideY = height * SIDE_HEIGHT_FRACTION
        this.curveY = height * CONTROL_POINT_HEIGHT_FRACTION
        // The gradient spans the full height, from the original brand colour at the top to the
        // adjusted colour at the bottom.
        paint.shader =
            LinearGradient(0f, 0f, 0f, h.toFloat(), paint.color, adjustedBrandColor, Shader.TileMode.CLAMP)
    }

    companion object {
        private const val SIDE_HEIGHT_FRACTION = 0.3f
        private const val CONTROL_POINT_HEIGHT_FRACTION = 0.7f
        private const val DEFAULT_BRIGHTNESS = 0.2f
    }
}
