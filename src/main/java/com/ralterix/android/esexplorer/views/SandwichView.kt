package com.ralterix.android.esexplorer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageAdapter

/**
 * A bar of stacked parts: each value is a percentage of the width, drawn from the right in the storage parts' colours
 * (the first value is the last part), clipped to rounded ends (sandwich_radius).
 */
class SandwichView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val radius: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private var data: List<Float> = emptyList()

    init {
        // Debian's aapt cannot pin an attr to R.java's id (attr must be its first type), so the
        // styleable is looked up by name.
        val styleable = intArrayOf(resources.getIdentifier("sandwich_radius", "attr", context.packageName))
        val a = context.obtainStyledAttributes(attrs, styleable)
        radius = a.getDimension(R.styleable.SandwichView_sandwich_radius, 0f)
        a.recycle()
    }

    fun setData(data: List<Float>) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        paint.color = ContextCompat.getColor(context, R.color.windowBackgroundColor)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        val colors = AnalysisStorageAdapter.storageColors
        var right = width.toFloat()
        data.forEachIndexed { index, percent ->
            val left = (right - width * percent / 100f).coerceAtLeast(0f)
            paint.color = ContextCompat.getColor(context, colors[(data.size - 1 - index) % colors.size])
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            right = left
        }
        canvas.restore()
    }
}
