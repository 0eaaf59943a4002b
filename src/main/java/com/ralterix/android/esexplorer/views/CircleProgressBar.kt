/*
 * Draws a track ring and a white arc on every onDraw; setProgress clamps the value and asks for a
 * redraw.
 */
package com.ralterix.android.esexplorer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise with the progress, 0 to 100. */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    /**
     * 6 dp in pixels, e.g. 18 px at density 3.
     */
    private val stroke = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    private val bounds = RectF()

    fun setProgress(progress: Int) {
        // Values outside the range are clamped; 150 draws a full ring.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke so the ring stays inside the view: a 100 px view with an 18 px
        // stroke draws from 9 to 91.
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        paint.color = Color.parseColor("#55FFFFFF")
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent; 25 gives a quarter
        // turn.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, paint)
    }
}
