/*
 * Supplies FirebaseAnalytics from the captured context; although registered as a factory,
 * getInstance hands back the library's shared instance on each lookup.
 */
package com.selleria.worktracker.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FirebaseAnalyticsDefinition(private val context: Context) :
    (Scope, DefinitionParameters) -> FirebaseAnalytics {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
