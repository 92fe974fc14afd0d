/*
 * Robolectric tests of two dialogs shown over a bare AppCompatActivity. The first checks that the
 * multiple-substatus picker starts with the saved comma-separated handles checked, and that its
 * positive button passes the checked ones to the callback with the same day object. The second
 * checks that the location warning's positive button opens settings and records in GlobalPrefs
 * that the warning was shown.
 */
package com.selleria.worktracker.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.ui.common.calendar.DateExtended
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest : AppTest() {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity, built
     * only on first use.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun severalSubstatusesStartCheckedAsSavedAndDoneHandsTheCheckedOnesOnWithTheDay() {
        // The three substatuses differ only in handle and name, so only the handle decides which
        // ones are checked.
        val substatuses = listOf("morning", "evening", "night").map { Substatus(it, it, emptyList(), Color.RED, true) }
        // "morning,night" should check items 0 and 2 of morning, evening, night, giving true,
        // false, true below.
        val day = DateExtended(0L, AvailabilityState.AVAILABLE, "morning,night")
        var chosen: List<String>? = null
        MultipleSubstatusDialogFragment.show(activity.supportFragmentManager, substatuses, day.substatus, day,
            object : MultipleSubstatusDialogFragment.Callback {
                override fun setSubstatuses(date: DateExtended, substatuses: List<Substatus>) {
                    // Identity comparison: the callback must hand back the very day object passed
                    // to show, so any other object leaves chosen null.
                    if (date === day) chosen = substatuses.map { it.handle }
                }
            })
        // show commits the fragment; idling the main looper lets it create and show its dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf(true, false, true), (0..2).map { dialog.listView.isItemChecked(it) })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("morning", "night"), chosen)
    }

    @Suppress("DEPRECATION") // the dashboard shows it with the platform fragment manager
    @Test
    fun theLocationWarningLeadsToTheSettingsAndIsRecordedAsShown() {
        // Shown with the platform fragment manager; the tag is passed as it stands.
        SetLocationDialog().show(activity.fragmentManager, "daad")
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(get<GlobalPrefs>().isLocationWarningShowed)
    }
}
