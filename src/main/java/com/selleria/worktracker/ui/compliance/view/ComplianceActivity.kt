/*
 * The worker's compliance requirements with their state and expiry, refreshed when opened and by
 * pulling the list; it opens scrolled to a requirement when one is given. Each item's buttons open
 * a web link, pick and upload an attachment, take a selfie or approve the item.
 */
package com.selleria.worktracker.ui.compliance.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.domain.model.ComplianceButtonAction
import com.selleria.worktracker.feature.introduction.view.TakeSelfieFragment
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceViewModel
import com.selleria.worktracker.utils.visibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplianceActivity : BaseActivity(), ComplianceAdapter.Callback {

    companion object {
        private const val KEY_REQUIREMENT_ID = "requirement_id"

        /**
         * A null requirementId leaves the extra without a value, so getLongExtra falls back to -1
         * and onInitFromIntent reads that back as null.
         */
        fun getIntent(context: Context, requirementId: Long? = null): Intent {
            val intent = Intent(context, ComplianceActivity::class.java)
            intent.putExtra(KEY_REQUIREMENT_ID, requirementId)
            return intent
        }
    }

    /**
     * Koin view model. ComplianceTakeSelfieFragment gets the same instance through sharedViewModel
     * and calls refresh on it after an upload.
     */
    private val viewModel: ComplianceViewModel by viewModel()

    /**
     * Created with the activity as its callback, so every row button comes back to onButtonClick.
     */
    private val adapter = ComplianceAdapter(this)

    /**
     * The requirement the list is kept scrolled to, on every update (a refresh passes through partial
     * lists), until the user moves the list.
     */
    private var requirementId: Long? = null

    override fun onSetContentView(): Int = R.layout.activity_compliance

    override fun onInitFromIntent(intent: Intent) {
        requirementId = intent.getLongExtra(KEY_REQUIREMENT_ID, -1L).takeIf { it != -1L }
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.menu_compliance)
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@ComplianceActivity)
            adapter = this@ComplianceActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag clears the target. scrollToPositionWithOffset is not a
                    // drag, so the list's own jumps keep the target in place.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) requirementId = null
                }
            })
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { viewModel.refresh() }
        // The selfie container is shown only while an entry exists on the back stack, so Back or
        // the fragment's popBackStack also hides it.
        supportFragmentManager.addOnBackStackChangedListener {
            findViewById<View>(R.id.selfie_container).visibleOrGone(supportFragmentManager.backStackEntryCount > 0)
        }
    }

    override fun initObservers() {
        viewModel.compliance.observe(this) { list ->
            adapter.updateItems(list)
            // Runs after updateItems, because it reads the adapter's items.
            updateEmptyText()
            // indexOfFirst gives -1 when no item matches the kept requirement, and then the list
            // is not moved; a match is scrolled to the top with no offset.
            val position = list.indexOfFirst { it.requirementId == requirementId }
            if (position >= 0) {
                (findViewById<RecyclerView>(R.id.list).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
        }
        viewModel.isRefreshing.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
            // A change in the refresh state can show or hide the empty text even when the list
            // itself does not change.
            updateEmptyText()
        }
    }

    private fun updateEmptyText() {
        // Shown only for an empty list once loading is known to have ended; while isRefreshing has
        // no value yet, the comparison with false keeps the text hidden.
        findViewById<View>(R.id.text_empty_list).visibleOrGone(adapter.items.isEmpty() && viewModel.isRefreshing.value == false)
    }

    override fun onButtonClick(button: ComplianceButton) {
        when (button.action) {
            // A web link button without a url does nothing.
            ComplianceButtonAction.WEB_LINK -> button.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            ComplianceButtonAction.ATTACHMENT_UPLOAD -> PickAttachmentBottomSheet.show(supportFragmentManager, button)
            ComplianceButtonAction.TAKE_SELFIE -> takeSelfie(button)
            ComplianceButtonAction.APPROVE -> ComplianceApproveDialog.show(supportFragmentManager, button)
            else -> {}
        }
    }

    private fun takeSelfie(button: ComplianceButton) {
        // Without a camera, an error is shown and nothing opens; the return only leaves the method
        // early.
        if (!TakeSelfieFragment.isCameraAvailable(this)) return showError(getString(R.string.camera_not_available))
        // The selfie runs in its own navigation graph inside selfie_container, started with the
        // button's arguments; addToBackStack is what makes the back stack listener show the
        // container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.selfie_container, NavHostFragment.create(R.xml.nav_compliance_selfie, ComplianceTakeSelfieFragment.arguments(button)))
            .addToBackStack(null)
            .commit()
    }
}
