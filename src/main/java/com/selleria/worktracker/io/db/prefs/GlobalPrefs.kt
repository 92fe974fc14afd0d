/*
 * Settings that outlive a logout: hints already shown, the pages each employee has read and the
 * last app version the update dialog offered.
 */
package com.selleria.worktracker.io.db.prefs

import android.content.Context

/**
 * Values live in the private "global_prefs" file, separate from the "auth_prefs" file that
 * AuthPrefs.clear() empties.
 */
class GlobalPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("global_prefs", Context.MODE_PRIVATE)

    var availabilityHintDisplayed: Boolean
        get() = prefs.getBoolean(AVAILABILITY_HINT_DISPLAYED, false)
        set(value) = prefs.edit().putBoolean(AVAILABILITY_HINT_DISPLAYED, value).apply()

    var isLocationWarningShowed: Boolean
        get() = prefs.getBoolean(LOCATION_WARNING_SHOWED, false)
        set(value) = prefs.edit().putBoolean(LOCATION_WARNING_SHOWED, value).apply()

    /**
     * This stays null until a version is first stored.
     */
    var lastVersionPrompted: String?
        get() = prefs.getString(LAST_VERSION_PROMPTED, null)
        set(value) = prefs.edit().putString(LAST_VERSION_PROMPTED, value).apply()

    /**
     * Read pages are kept per employee as a string set under "read_pages_" plus the id, for
     * example "read_pages_42". An absent key gives an empty set.
     */
    fun getReadPages(employeeId: Long): Set<Long> =
        prefs.getStringSet(READ_PAGES + employeeId, null).orEmpty().map { it.toLong() }.toSet()

    /**
     * A new set is built and written rather than editing the stored one. Because the ids form a
     * set, reading a page again changes nothing.
     */
    fun readPage(employeeId: Long, pageId: Long) {
        val pages = getReadPages(employeeId) + pageId
        prefs.edit().putStringSet(READ_PAGES + employeeId, pages.map { it.toString() }.toSet()).apply()
    }

    private companion object {
        const val AVAILABILITY_HINT_DISPLAYED = "availability_hint_displayed"
        const val LOCATION_WARNING_SHOWED = "location_warning_showed"
        const val LAST_VERSION_PROMPTED = "last_version_prompted"
        const val READ_PAGES = "read_pages_"
    }
}
