/*
 * Assembles the interactor that uploads filled timesheets. It resolves the post-timesheet
 * interactor, the Room database, the auth preferences and an Android Context from the Koin scope.
 * Each dependency is first held in a typed local, then passed to the constructor.
 */
package com.selleria.worktracker.di

import android.content.Context

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.PostFillTimesheetInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadFilledTimesheetsInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        UploadFilledTimesheetsInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UploadFilledTimesheetsInteractor {
        // The locals are resolved in a different order from the one the constructor takes. Only
        // the argument order below has to match the constructor.
        val interactor: PostFillTimesheetInteractor = scope.get(PostFillTimesheetInteractor::class, null, null)
        val db: RoomDB = scope.get(RoomDB::class, null, null)
        val prefs: AuthPrefs = scope.get(AuthPrefs::class, null, null)
        val context: Context = scope.get(Context::class, null, null)
        // Positional: the database comes first, then the post interactor, the prefs and the
        // context, in the constructor's parameter order.
        return UploadFilledTimesheetsInteractor(
            db,
            interactor,
            prefs,
            context,
        )
    }
}
