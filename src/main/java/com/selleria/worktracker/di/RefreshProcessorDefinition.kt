/*
 * Gives each lookup a new RefreshProcessor with a fresh coroutine scope on the IO dispatcher.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.retrofit.RefreshProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshProcessorDefinition : (Scope, DefinitionParameters) -> RefreshProcessor {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshProcessor =
        RefreshProcessor(CoroutineScope(SupervisorJob() + Dispatchers.IO))
}
