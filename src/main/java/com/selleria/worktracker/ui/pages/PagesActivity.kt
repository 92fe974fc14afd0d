/*
 * Shows "important news" pages on one screen, either as a list or as a single page's HTML in a
 * WebView, and picks the mode from the page id in the launching intent. In list mode, initList
 * builds the adapter with the presenter's read-page ids and loadList fills it. Clicking an item
 * goes through loadPage to showPage, which swaps the WebView in for the list, marks the page read
 * and refreshes the badges. Back from a page in list mode calls showList instead of closing. Every
 * subscription is added to the disposables it inherits from BaseActivity.
 */
package com.selleria.worktracker.ui.pages

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.db.data.PageDetail
import com.selleria.worktracker.ui.common.BaseActivity

import org.koin.android.ext.android.inject

class PagesActivity : BaseActivity(), PagesAdapter.Callback {
    companion object {
        /**
         * Intent key for the page id; when it is absent, onInitViews reads -1 and opens the list.
         */
        const val KEY_PAGE_ID = "page_id"

        fun getIntent(context: Context, pageId: Long? = null): Intent {
            val intent = Intent(context, PagesActivity::class.java)
            intent.putExtra(KEY_PAGE_ID, pageId)
            return intent
        }

        /** A page id opens that page here; a url (a web link, not a page) opens in the browser. */
        fun openPageUrl(context: Context, pageId: Long, url: String?) {
            context.startActivity(if (url.isNullOrEmpty()) getIntent(context, pageId) else Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private val presenter: PagesPresenter by inject()

    lateinit var adapter: PagesAdapter

    /**
     * A value of -1 means list mode. It is set only in onInitViews, so onBackPressed can still
     * tell the launch mode while a page from the list is on screen.
     */
    private var pageId: Long = -1

    override fun onSetContentView(): Int {
        return R.layout.activity_pages
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        pageId = intent.getLongExtra(KEY_PAGE_ID, -1L)

        initToolbar()

        // Without a page id the list is shown, otherwise the page is opened directly
        if (pageId == -1L) {
            initList()
        } else {
            loadPage(pageId)
        }
    }

    override fun initDisposables() {}

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The news title is set before anything loads; showPage replaces it with the page name and
        // showList restores it.
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.title).text = getString(R.string.title_important_news)
    }

    private fun initList() {
        // The loading state is cleared in loadList's callback, on both success and failure.
        showLoading(true)

        adapter = PagesAdapter(this).apply {
            // The read ids are read once here; after a page is marked read, showPage pushes a
            // fresh set.
            readStatusSet = presenter.getReadPages()
        }
        findViewById<RecyclerView>(R.id.page_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.page_list).adapter = adapter
        findViewById<RecyclerView>(R.id.page_list).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        loadList()
        // The list is made visible at once and stays empty until loadList's result arrives.
        showList()
    }

    /**
     * The page opens inside this activity rather than a new one, which lets onBackPressed return
     * to the list.
     */
    override fun itemClicked(page: Page) {
        loadPage(page.id)
    }

    private fun loadList() {
        disposables.add(
            presenter.loadPages()
                .subscribe {
                    // In list mode the list is the only content, so a failed or empty result ends
                    // the activity after the toast.
                    if (it.isSuccessful() && it.data != null) {
                        adapter.updateItems(it.data!!)
                    } else {
                        Toast.makeText(this, R.string.error_loading_pages, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    showLoading(false)
                }
        )
    }

    private fun loadPage(pageId: Long) {
        showLoading(true)
        disposables.add(
            presenter.loadPageDetail(pageId)
                .subscribe {
                    if (it.isSuccessful() && it.data != null) {
                        showPage(it.data!!)
                    } else {
                        // On failure only a toast appears, and the current view and activity stay
                        // as they were.
                        Toast.makeText(this, "Page is not available", Toast.LENGTH_SHORT).show()
                    }
                    showLoading(false)
                }
        )
    }

    private fun showList() {
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.title).text = getString(R.string.title_important_news)
        // Loading a blank page clears the last page's content from the WebView before it is
        // hidden.
        findViewById<WebView>(R.id.page_web_view).loadUrl("about:blank")
        findViewById<WebView>(R.id.page_web_view).visibility = View.GONE
        findViewById<RecyclerView>(R.id.page_list).visibility = View.VISIBLE
    }

    private fun showPage(page: PageDetail) {
        // The HTML comes inline from the page's description_text, with its charset given in the
        // MIME type.
        findViewById<WebView>(R.id.page_web_view).loadData(page.description_text, "text/html; charset=UTF-8", null)
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.title).text = page.name
        findViewById<WebView>(R.id.page_web_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.page_list).visibility = View.GONE

        presenter.readPage(page.id)
        // In direct mode initList never ran, so the adapter is unset and this check skips the
        // refresh.
        if (::adapter.isInitialized) {
            adapter.updateReadStatus(presenter.getReadPages())
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow goes through onBackPressed, so it follows the same rule: page
        // back to list, otherwise close.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When opened as a list, leaving a page goes back to the list instead of closing
        if (pageId == -1L && findViewById<RecyclerView>(R.id.page_list).visibility == View.GONE) {
            showList()
        } else {
            super.onBackPressed()
        }
    }
}
