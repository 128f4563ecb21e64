// Stand-in for the TitleBar view of the com.hjq.bar library (not served by any registry here):
// a title and a right-hand text view, both set from the layout attributes title and rightTitle.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    val rightView = TextView(context)

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.textSize = 18f
        titleView.text = attrs?.getAttributeValue(null, "title")
        rightView.text = attrs?.getAttributeValue(null, "rightTitle")
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
    }
}
