/*
 * Answers whether a user is logged in, from AuthPrefs; BaseActivity asks it before building any
 * view.
 */
package com.selleria.worktracker.ui.common

import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.db.prefs.AuthPrefs

open class BaseViewModel(protected val authPrefs: AuthPrefs) : ViewModel() {

    fun isLoggedIn() = authPrefs.isLoggedIn()
}
