package com.selleria.worktracker.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selleria.worktracker.R

/**
 * A status filter button: the icon and the name given by the layout's `android:src` and
 * `android:text` (filter_item). Its callers only click it and fade it with alpha.
 */
class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.filter_item, this)
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        findViewById<ImageView>(R.id.icon).setImageDrawable(values.getDrawable(0))
        findViewById<TextView>(R.id.name).text = values.getText(1)
        values.recycle()
    }
}
