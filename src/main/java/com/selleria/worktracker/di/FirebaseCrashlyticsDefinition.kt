/*
 * Registers Firebase Crashlytics with Koin by returning the library's shared instance, so nothing
 * is resolved from the scope.
 */
package com.selleria.worktracker.di

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseCrashlyticsDefinition :
    Function2<Scope, DefinitionParameters, FirebaseCrashlytics> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FirebaseCrashlytics {
        // Relies on the default Firebase app already being initialised when Koin first requests
        // this type.
        return FirebaseCrashlytics.getInstance()
    }
}
