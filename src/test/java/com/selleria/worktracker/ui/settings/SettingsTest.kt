/*
 * Drives SettingsActivity under Robolectric against the fake backend. It checks that the
 * travel-distance slider, the home-location map and the favourites list each reach the worker's
 * stored record, and that a refused save can be retried. Each test logs in through start, acts on
 * real views with synthetic touches from drag, runs the main looper with idle so delayed saves
 * happen, then polls backend state with waitFor. Every read and write of backend state here holds
 * the lock of the state object itself.
 */
package com.selleria.worktracker.ui.settings

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * Set by start, which each test calls before touching it.
     */
    private lateinit var activity: SettingsActivity

    private fun start() {
        loginWorker()
        // setup takes the activity through create, start and resume, so its views exist once get
        // returns.
        activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.getIntent(context)).setup().get()
        idle()
    }

    /** Runs the main looper for [ms] of its clock: the settings save after a pause. */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The current screen is the last child fragment of the navigation host, for example
     * FavouritesFragment after the favourites row is opened.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        (screen().childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        // The callback is not run inside getMapAsync, so the map stays null until waitFor sees it
        // set.
        waitFor { map != null }
        return map!!
    }

    /**
     * Throws if no employee has id 1; the lock is the same one taken by every other read and write
     * of backend state here.
     */
    private fun worker() = synchronized(backend.state()) { backend.state().employees.first { it.tm_employee_id == 1L } }

    private fun View.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        // Four events 10 ms apart: down at the start point, a move halfway, a move at the end and
        // the lift there, so a move handler sees two steps of half the distance each.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)
            .forEachIndexed { i, (action, f) ->
                dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f, 0))
            }
        idle()
    }

    @Test
    fun travelDistanceChangeIsSaved() {
        start()
        val slider = activity.findViewById<SeekBar>(R.id.sliderDistance)

        // Dragging from the middle to 50 px past the right end pushes the thumb to its maximum.
        slider.drag(slider.width / 2f, 10f, slider.width.toFloat() + 50, 10f)
        idle(600)

        // The maximum reads "Unlimited" on screen but is stored as 100.
        assertEquals("Unlimited", activity.findViewById<TextView>(R.id.txtDistance).text.toString())
        waitFor { worker().travel_distance == 100 }
    }

    @Test
    fun movingTheMapSavesTheHomeLocation() {
        start()
        val map = map()

        // On the map view each move raises latitude by 0.0001 per pixel down and longitude by
        // 0.0001 per pixel left. From (100,100) to (50,150) is 50 px each way, so both rise by
        // 0.005, taking 51.5072 to 51.5122.
        activity.findViewById<View>(R.id.mapView).drag(100f, 100f, 50f, 150f)
        idle(600)

        val target = map.cameraPosition.target
        assertEquals(51.5122, target.latitude, 1e-4)
        // The marker follows the camera centre.
        assertEquals(target, map.markers.single().position)
        waitFor { Math.abs(worker().map_lat - target.latitude) < 1e-4 && Math.abs(worker().map_lng - target.longitude) < 1e-4 }
    }

    @Test
    fun aRefusedSaveIsRetried() {
        start()
        // Set after start, so the screen still lets the map move while the backend refuses the
        // save.
        synchronized(backend.state()) { worker().location_readonly = true }

        activity.findViewById<View>(R.id.mapView).drag(100f, 100f, 50f, 150f)
        idle(600)
        // The Material snackbar's action button, shown when the save fails.
        val retry = com.google.android.material.R.id.snackbar_action
        waitFor { activity.findViewById<View>(retry)?.isShown == true }
        // Clears the refusal before the retry so the second save is accepted.
        synchronized(backend.state()) { worker().location_readonly = false }
        activity.findViewById<View>(retry).performClick()

        waitFor { Math.abs(worker().map_lat - 51.5122) < 1e-4 }
    }

    @Test
    fun aReadOnlyLocationStaysWhereItIs() {
        // Set before start, so the screen opens with the location read-only.
        synchronized(backend.state()) { worker().location_readonly = true }
        start()
        val map = map()

        activity.findViewById<View>(R.id.mapView).drag(100f, 100f, 50f, 150f)
        idle(1000)

        val marker = map.markers.single()
        // After the same drag the marker is still at the stored 51.5072 rather than 51.5122, and
        // fully opaque.
        assertEquals(51.5072, marker.position.latitude, 1e-4)
        assertEquals(1f, marker.alpha)
    }

    @Test
    fun aFavouriteIsAddedThroughItsThreeChoicesAndRemovedBySwiping() {
        start()
        activity.findViewById<View>(R.id.containerFavourites).performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The worker starts with one favourite.
        waitFor { list.adapter!!.itemCount == 1 }

        activity.findViewById<View>(R.id.imageButtonCreateNew).performClick()
        idle()
        val organizations = activity.findViewById<Spinner>(R.id.organization_dropdown)
        // Waits for the organisations to load before choosing; each later choice fills the next
        // spinner.
        waitFor { organizations.adapter?.count == 3 }
        organizations.setSelection(1)
        idle()
        activity.findViewById<Spinner>(R.id.location_dropdown).setSelection(1)
        idle()
        activity.findViewById<Spinner>(R.id.sublocation_dropdown).setSelection(2)
        idle()
        activity.findViewById<View>(R.id.button_submit).performClick()

        waitFor { screen() is FavouritesFragment && activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        val favourites = synchronized(backend.state()) { backend.state().favourites.map { it.org_sublocation_id } }
        // 111 was already there; 112 is the one just added, from position 2 of the sub-location
        // spinner.
        assertEquals(listOf(111L, 112L), favourites)

        val shown = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 is the new favourite, South Stand.
        waitFor { (shown.getChildAt(1) as? TextView)?.text == "South Stand" }
        val row = shown.getChildAt(1)
        // A swipe along row 1, from near the left edge to the full width of the list.
        shown.drag(10f, row.top + 5f, shown.width.toFloat(), row.top + 5f)
        idle(1000)
        waitFor { synchronized(backend.state()) { backend.state().favourites.map { it.org_sublocation_id } } == listOf(111L) }
        waitFor { shown.adapter!!.itemCount == 1 }
    }
}
