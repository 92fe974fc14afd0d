/*
 * Robolectric tests of the news pages screen. They cover listing pages, opening one in a WebView
 * and going back to the list, opening a page by id, handing a URL to the browser, and a list that
 * fails to load. newsBadge recomputes the menu from the loaded pages and reads the count on the
 * item with id -1, so the test can follow the unread count as pages are opened.
 */
package com.selleria.worktracker.ui.pages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.menu.MenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PagesActivityTest : AppTest() {

    private fun PagesActivity.webView() = findViewById<WebView>(R.id.page_web_view)
    private fun PagesActivity.title() = findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun openingAListedPageShowsItAndMarksItRead() {
        loginWorker()
        val menu = get<MenuViewModel>()
        val pages = menu.loadPages().await().data!!
        fun newsBadge(): Int? {
            menu.updatePages(pages)
            // single throws unless exactly one item has id -1; a missing badge gives a null count.
            return menu.menuItems.value!!.single { it.id == -1 }.badge?.count
        }
        assertEquals(3, newsBadge())

        val activity = Robolectric.buildActivity(PagesActivity::class.java, PagesActivity.getIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.page_list)
        // The seed has three pages, all unread, so every row shows its badge.
        waitFor { list.childCount == 3 }
        val rows = (0 until 3).map { list.getChildAt(it) }
        assertEquals(listOf("Welcome", "Health and safety", "Holiday rota"),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertTrue(rows.all { it.findViewById<View>(R.id.badge).visibility == View.VISIBLE })

        rows[1].performClick()
        waitFor { activity.webView().visibility == View.VISIBLE }
        // The page body is checked through the data last loaded into the WebView.
        assertTrue(shadowOf(activity.webView()).lastLoadData.data.contains("Wear your badge"))
        assertEquals("Health and safety", activity.title())
        // Opening the page marked it read, so the count falls from 3 to 2.
        assertEquals(2, newsBadge())

        // Back from a page opened from the list returns to the list instead of finishing, and that
        // page's row has lost its badge.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.badge).visibility)
    }

    @Test
    fun aPageIdOpensThatPageAndAUrlOpensTheBrowser() {
        loginWorker()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An id with no URL starts PagesActivity for that page; back then finishes it, since there
        // is no list to return to.
        PagesActivity.openPageUrl(caller, 1, null)
        val activity = Robolectric.buildActivity(PagesActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitFor { activity.webView().visibility == View.VISIBLE }
        assertEquals("Welcome", activity.title())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // With id 0 and a URL, the caller starts an ACTION_VIEW intent for that URL instead.
        PagesActivity.openPageUrl(caller, 0, "https://example.com/news")
        val browser = shadowOf(caller).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/news", browser.dataString)
    }

    @Test
    fun aListThatFailsToLoadShowsTheErrorAndCloses() {
        loginWorker()
        // Stopping the backend after login makes the page list request fail; the screen must then
        // show its error toast and finish.
        backend.stop()
        val activity = Robolectric.buildActivity(PagesActivity::class.java, PagesActivity.getIntent(context)).setup().get()
        waitFor { activity.isFinishing }
        assertEquals(context.getString(R.string.error_loading_pages), ShadowToast.getTextOfLatestToast())
    }
}
