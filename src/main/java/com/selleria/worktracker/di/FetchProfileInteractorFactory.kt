/*
 * Assembles a FetchProfileInteractor for Koin from eight scope-resolved dependencies: the network
 * Api, auth and FCM preferences, the Room database, substatus mapping and loading, and Firebase
 * analytics and crash reporting.
 */
package com.selleria.worktracker.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.mapper.SubstatusMapper
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchProfileInteractorFactory:
        (Scope, DefinitionParameters) -> FetchProfileInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchProfileInteractor {
        // This factory never creates the Firebase instances; it only looks them up, so they must
        // already be defined in the scope. Arguments are positional in constructor order, and the
        // two prefs types must not be swapped.
        return FetchProfileInteractor(
            scope.get<Api>(),
            scope.get<AuthPrefs>(),
            scope.get<FcmPrefs>(),
            scope.get<RoomDB>(),
            scope.get<SubstatusMapper>(),
            scope.get<LoadSubstatusInteractor>(),
            scope.get<FirebaseAnalytics>(),
            scope.get<FirebaseCrashlytics>(),
        )
    }
}
