/*
 * Logs out: tells the server, then forgets the session and every stored row whatever it answered,
 * and calls onDone on a background thread. The location warning is shown again to the next user.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.schedulers.Schedulers

class LogoutInteractor(
    private val api: Api,
    private val authPrefs: AuthPrefs,
    private val globalPrefs: GlobalPrefs,
    private val db: RoomDB
) {

    fun logout(onDone: () -> Unit) {
        api.logout()
            .map { Unit }
            .onErrorReturnItem(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe { _ ->
                authPrefs.clear()
                globalPrefs.isLocationWarningShowed = false
                db.clearAllTables()
                onDone()
            }
    }
}
