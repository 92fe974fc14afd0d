/*
 * The pager of calendar_view: one page a month, filled by CalendarView.
 */
package com.selleria.worktracker.ui.common.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CalendarViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
