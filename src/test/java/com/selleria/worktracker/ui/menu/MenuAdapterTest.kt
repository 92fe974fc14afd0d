/*
 * A single test that binds MenuAdapter to a RecyclerView fed from MenuViewModel.menuItems, as the
 * dashboard does, and reads badges by row title. badge returns null while a row's badge is hidden
 * and its text otherwise, so "" means a shown badge with no number. The test checks the compliance
 * count and colour, then the news count and the promoted page's badge before and after pages are
 * read, and finally that a click reaches the callback.
 */
package com.selleria.worktracker.ui.menu

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuAdapterTest : AppTest() {

    @Test
    fun badgesFollowComplianceAndUnreadPages() {
        loginWorker()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<MenuItem>()
        val adapter = MenuAdapter(object : MenuAdapter.MenuItemCallback {
            override fun onMenuItemClick(item: MenuItem) { clicked += item }
        })
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
        }
        // as the dashboard joins them
        val menuViewModel = get<MenuViewModel>()
        // Setup leaves the activity resumed, so the observer receives menu lists as soon as they
        // are posted.
        menuViewModel.menuItems.observe(activity) { adapter.submitList(it) }
        fun row(title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.menuTitle).text == title }
        fun badge(title: String): String? = row(title)?.findViewById<TextView>(R.id.menuBadge)
            ?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

        // the seed's compliance: one expired and two waiting for approval, all marked red
        waitFor { badge("Compliance") == "3" }
        assertEquals(context.getColor(R.color.pomegranate),
            row("Compliance")!!.findViewById<View>(R.id.menuBadge).backgroundTintList!!.defaultColor)

        // three unread pages, the promoted one with its own entry and a dot
        val pages = menuViewModel.loadPages().await().data!!
        // Badges are only recomputed when updatePages runs, so it is called again after pages are
        // marked read.
        menuViewModel.updatePages(pages)
        waitFor { badge("Important news") == "3" && badge("Welcome") == "" }

        // Reading pages 1 and 2 leaves one unread: the news badge falls to 1, and Welcome keeps
        // its row but loses its badge.
        get<GlobalPrefs>().readPage(authPrefs.profileData.employeeId, 1)
        get<GlobalPrefs>().readPage(authPrefs.profileData.employeeId, 2)
        menuViewModel.updatePages(pages)
        waitFor { badge("Important news") == "1" && badge("Welcome") == null && row("Welcome") != null }

        row("Settings")!!.performClick()
        // single also requires that exactly one click was delivered.
        assertEquals(R.id.nav_settings, clicked.single().id)
    }
}
