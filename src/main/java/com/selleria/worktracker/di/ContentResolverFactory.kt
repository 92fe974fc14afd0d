/*
 * Exposes the ContentResolver of the Android context Koin was started with, so startup must
 * register an Android context before this definition is resolved.
 */
package com.selleria.worktracker.di

import android.content.ContentResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContentResolverFactory : Function2<Scope, DefinitionParameters, ContentResolver> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContentResolver = scope.androidContext().contentResolver
}
