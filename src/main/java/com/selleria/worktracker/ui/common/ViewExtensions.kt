package com.selleria.worktracker.ui.common

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment

private const val SAFE_CLICK_INTERVAL_MS = 600L

/** Ignores a second click that comes before the interval has passed, so an action runs once. */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onClick(it)
        }
    }
}

fun Fragment.showLoading(show: Boolean, message: String? = null) {
    (activity as? BaseActivity)?.showLoading(show, message)
}
