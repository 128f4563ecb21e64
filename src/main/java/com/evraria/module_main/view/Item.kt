package com.evraria.module_main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One day's part of a temperature line chart. The current value is a point scaled between the
 * min and max values; a line runs to each edge at the midpoint with the last (left) or next
 * (right) value, so neighbouring items join into one line.
 */
class Item @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var min = 0
    private var max = 0
    private var current = 0
    private var last = 0
    private var next = 0
    private var drawLeftLine = false
    private var drawRightLine = false
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xFB, 0x8C, 0x00)
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    fun setMinValue(value: Int) = update { min = value }

    fun setMaxValue(value: Int) = update { max = value }

    fun setCurrentValue(value: Int) = update { current = value }

    fun setLastValue(value: Int) = update { last = value }

    fun setNextValue(value: Int) = update { next = value }

    fun setDrawLeftLine(draw: Boolean) = update { drawLeftLine = draw }

    fun setDrawRightLine(draw: Boolean) = update { drawRightLine = draw }

    private fun update(change: () -> Unit) {
        change()
        invalidate()
    }

    /** The y of a value: max at the top below the text, min at the bottom. */
    private fun valueY(value: Int): Float {
        val top = textPaint.textSize * 2
        val bottom = height - 4 * density
        if (max == min) return (top + bottom) / 2
        return bottom - (value - min) * (bottom - top) / (max - min)
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val y = valueY(current)
        if (drawLeftLine) canvas.drawLine(0f, (valueY(last) + y) / 2, x, y, linePaint)
        if (drawRightLine) canvas.drawLine(x, y, width.toFloat(), (valueY(next) + y) / 2, linePaint)
        canvas.drawCircle(x, y, 3 * density, linePaint)
        canvas.drawText("$current°", x, y - textPaint.textSize / 2, textPaint)
    }
}
