package com.selleria.worktracker

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.selleria.worktracker.databinding.ActivityFillTimesheetBinding
import com.selleria.worktracker.databinding.ActivityLoginBinding
import com.selleria.worktracker.databinding.BottomSheetShiftsBinding
import com.selleria.worktracker.databinding.ContentDashboardBinding
import com.selleria.worktracker.databinding.FragmentAvailableShiftsFilterBinding
import com.selleria.worktracker.databinding.FragmentAvailableShiftsListBinding
import com.selleria.worktracker.databinding.FragmentSignatureBinding
import com.selleria.worktracker.databinding.ShiftItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    // the Application started Koin for this test
    @After
    fun tearDown() = stopKoin()

    @Test
    fun bindingsFindEveryViewTheyNameWithItsClass() {
        // the manifest's theme, as the screens get it
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // bind() throws on a missing id or a view of another class
        val timesheet = ActivityFillTimesheetBinding.inflate(inflater)
        ActivityLoginBinding.inflate(inflater)
        FragmentSignatureBinding.inflate(inflater)
        ShiftItemBinding.inflate(inflater)
        ContentDashboardBinding.inflate(inflater)
        BottomSheetShiftsBinding.inflate(inflater)
        val filter = FragmentAvailableShiftsFilterBinding.inflate(inflater)

        // what the code looks up beyond the bindings: the list's empty state, a day button for today and the next six
        val list = FragmentAvailableShiftsListBinding.inflate(inflater)
        assertNotNull(list.root.findViewById<TextView>(R.id.noDataLayout))
        val days = filter.daysTableLayout
        assertEquals(7, (0 until days.childCount).sumOf { (days.getChildAt(it) as LinearLayout).childCount })

        val menu = PopupMenu(context, timesheet.root).apply { inflate(R.menu.fill_timesheet_menu) }.menu
        assertNotNull(menu.findItem(R.id.action_revert_signature))
        assertEquals("Ann Lee", context.getString(R.string.profileFullNameFormat, "Ann", "Lee"))

        // the dashboard finds its drawer header's views before the first layout
        val dashboard = inflater.inflate(R.layout.activity_dashboard, null)
        assertNotNull(dashboard.findViewById<View>(R.id.nav_view)!!.findViewById<View>(R.id.header)!!.findViewById<TextView>(R.id.txtVersion))
    }
}
