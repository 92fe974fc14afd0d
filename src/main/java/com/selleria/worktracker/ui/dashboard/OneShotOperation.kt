/*
 * Lists one-time dashboard events: showing the update dialog, a required login, the count of
 * available shifts found, and a page to open.
 */
package com.selleria.worktracker.ui.dashboard

sealed class OneShotOperation {
    object ShowUpdateDialog : OneShotOperation()
    object LoginRequired : OneShotOperation()
    data class AvailableShifts(val shiftCount: Int) : OneShotOperation()
    data class OpenPageUrl(val pageId: Long, val url: String?) : OneShotOperation()
}
