/*
 * True once per published version newer than this app: the newest version is remembered as
 * prompted, so the dialog is not shown again for it.
 */
package com.selleria.worktracker.io.usecase

import com.selleria.worktracker.BuildConfig
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.Version
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.FetchAppVersionsInteractor

class ShouldShowNewAppVersionDialogUseCase(
    private val globalPrefs: GlobalPrefs,
    private val fetchAppVersionsInteractor: FetchAppVersionsInteractor
) {

    suspend operator fun invoke(): Boolean {
        val versions = (fetchAppVersionsInteractor.fetch() as? Result.Success)?.data ?: return false
        val newest = versions.maxByOrNull { it.version } ?: return false
        if (newest.version <= Version(BuildConfig.VERSION_NAME) || globalPrefs.lastVersionPrompted == newest.name) return false
        globalPrefs.lastVersionPrompted = newest.name
        return true
    }
}
