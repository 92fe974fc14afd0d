/*
 * Reports app events to Firebase Analytics and caught exceptions to Crashlytics. Callers pass no
 * context: the analytics instance comes from Koin, and nothing is reported before Koin has started.
 */
package com.selleria.worktracker.fcm.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.context.KoinContextHandler
import timber.log.Timber

object AnalyticsEvents {

    private const val PARAM_VALUE = "value"
    private const val PARAM_EVENT_ID = "event_id"

    private val analytics: FirebaseAnalytics?
        get() = KoinContextHandler.getOrNull()?.getOrNull<FirebaseAnalytics>()

    fun logEvent(name: String) {
        analytics?.logEvent(name, null)
    }

    fun logEventWithValue(name: String, value: String?) {
        analytics?.logEvent(name, Bundle().apply { putString(PARAM_VALUE, value) })
    }

    fun logEventWithEventId(name: String, eventId: Long) {
        analytics?.logEvent(name, Bundle().apply { putLong(PARAM_EVENT_ID, eventId) })
    }

    fun logException(e: Throwable) {
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
