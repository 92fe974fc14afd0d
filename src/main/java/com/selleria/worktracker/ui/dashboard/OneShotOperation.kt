/*
 * Lists one-time dashboard events, and a request to show the update dialog is the only one.
 */
package com.selleria.worktracker.ui.dashboard

sealed class OneShotOperation {
    object ShowUpdateDialog : OneShotOperation()
}
