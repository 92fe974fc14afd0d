/*
 * Gives Koin a new LocalTakeSelfieDataSource each time it is invoked; nothing is looked up in the
 * scope because the constructor takes no arguments.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.LocalTakeSelfieDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalTakeSelfieDataSourceFactory : Function2<Scope, DefinitionParameters, LocalTakeSelfieDataSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalTakeSelfieDataSource = LocalTakeSelfieDataSource()
}
