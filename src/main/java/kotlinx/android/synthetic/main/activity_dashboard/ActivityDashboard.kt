// Stands in for the Kotlin Android Extensions synthetics (removed from Kotlin) of activity_dashboard
// with its included content_dashboard: the views DashboardActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_dashboard

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.common.calendar.views.CalendarView

/**
 * Each property runs findViewById again on every read, with no caching, and searches only the
 * activity's current content, so reads before setContentView find nothing.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
/**
 * An Activity.toolbar extension is also declared in the activity_event_list package, so which one
 * a caller gets depends on its import.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)
val Activity.menuItems: RecyclerView get() = findViewById(R.id.menuItems)
val Activity.layoutNotificationCounter: FrameLayout get() = findViewById(R.id.layoutNotificationCounter)
val Activity.notificationIcon: ImageView get() = findViewById(R.id.notificationIcon)
val Activity.textNotificationCounter: TextView get() = findViewById(R.id.textNotificationCounter)
/**
 * Typed as plain View, so callers get only View members such as click listeners and visibility.
 */
val Activity.button_show_info: View get() = findViewById(R.id.button_show_info)
val Activity.imageLogo: ImageView get() = findViewById(R.id.imageLogo)
/**
 * The generic type is inferred from the declared property type and cast at the call, so a layout
 * view of another class fails with ClassCastException on first read.
 */
val Activity.calendarView: CalendarView get() = findViewById(R.id.calendarView)
val Activity.btnEditAvailability: FrameLayout get() = findViewById(R.id.btnEditAvailability)
val Activity.linearDone: FrameLayout get() = findViewById(R.id.linearDone)
val Activity.linearAvailable: LinearLayout get() = findViewById(R.id.linearAvailable)
val Activity.linearUnavailable: LinearLayout get() = findViewById(R.id.linearUnavailable)
val Activity.containerNormalMode: LinearLayout get() = findViewById(R.id.containerNormalMode)
val Activity.containerEditMode: LinearLayout get() = findViewById(R.id.containerEditMode)
val Activity.iconAvailableColor: ImageView get() = findViewById(R.id.iconAvailableColor)
val Activity.textAvailableName: TextView get() = findViewById(R.id.textAvailableName)
val Activity.textAvailableFor: TextView get() = findViewById(R.id.textAvailableFor)
val Activity.substatusMenuLayout: LinearLayout get() = findViewById(R.id.substatusMenuLayout)
