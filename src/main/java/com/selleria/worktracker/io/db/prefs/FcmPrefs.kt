/*
 * Keeps the push-notification token the device was last given.
 */
package com.selleria.worktracker.io.db.prefs

import android.content.Context

class FcmPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)

    var token: String?
        get() = prefs.getString(TOKEN, null)
        set(value) = prefs.edit().putString(TOKEN, value).apply()

    private companion object {
        const val TOKEN = "token"
    }
}
