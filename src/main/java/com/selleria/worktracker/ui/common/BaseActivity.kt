/*
 * Subclasses fill in the hooks while the base owns three lifetimes: a login redirect decided in
 * onCreate, an EventBus registration and Rx subscriptions that last from onStart to onStop, and a
 * loading dialog kept until onDestroy. Fragments reach showLoading through Fragment.showLoading.
 */
package com.selleria.worktracker.ui.common

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.ui.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of every screen: sets the content view, reads the intent, builds the views and observers
 * once, and subscribes the Rx streams of [initDisposables] while the screen is started. A screen
 * that needs a logged-in user opens login instead when no one is logged in.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected val authPrefs: AuthPrefs by inject()

    /**
     * Cleared at every onStop and disposed in onDestroy, so anything added through addDisposables
     * lives only until the next stop; this is why initDisposables runs again on each onStart.
     */
    protected val disposables = CompositeDisposable()

    private val baseViewModel: BaseViewModel by viewModel()

    /**
     * A screen that must open without a logged-in user overrides this with false; otherwise it
     * would redirect to login and finish.
     */
    protected open val isLoginRequired = true

    private var loadingDialog: AlertDialog? = null

    abstract fun onSetContentView(): Int

    abstract fun onInitViews(savedInstanceState: Bundle?)

    open fun onInitFromIntent(intent: Intent) {}

    open fun initObservers() {}

    open fun initDisposables() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView means none of the hooks run for a screen that was
        // redirected.
        if (isLoginRequired && !baseViewModel.isLoggedIn()) {
            startActivity(LoginActivity.getIntent(this))
            finish()
            return
        }
        setContentView(onSetContentView())
        // The intent is read before the views are built, so onInitViews can use what
        // onInitFromIntent set.
        onInitFromIntent(intent)
        onInitViews(savedInstanceState)
        initObservers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent; only onInitFromIntent runs
        // again, not onInitViews.
        setIntent(intent)
        onInitFromIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when registering a class with no @Subscribe methods or one already
        // registered, hence both checks.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initDisposables()
    }

    override fun onStop() {
        disposables.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        // Disposed only at destroy: a disposed container would also drop anything added later.
        disposables.dispose()
        super.onDestroy()
    }

    /** The toolbar's up arrow that the screens enable goes back. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    fun showLoading(show: Boolean, message: String? = null) {
        // The previous dialog is always dismissed first, so show(false) just hides it and two
        // shows in a row do not stack dialogs.
        loadingDialog?.dismiss()
        loadingDialog = null
        // No dialog is shown once the activity is finishing.
        if (show && !isFinishing) {
            val content = LinearLayout(this).apply {
                // Padding values are raw pixels, not dp.
                setPadding(48, 48, 48, 48)
                addView(ProgressBar(context))
                message?.let { addView(TextView(context).apply { text = it; setPadding(32, 0, 0, 0) }) }
            }
            loadingDialog = AlertDialog.Builder(this).setView(content).setCancelable(false).show()
        }
    }

    fun showError(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        // A null message shows nothing.
        message?.let { Toast.makeText(this, it, duration).show() }
    }

    private fun hasSubscribers() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
}
