/*
 * Builds the one AnalyzeBitmap that the single entry keeps, together with the coroutine scope it
 * runs on.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.utils.bitmap.AnalyzeBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyzeBitmapDefinition : (Scope, DefinitionParameters) -> AnalyzeBitmap {
    /**
     * Work runs on the IO dispatcher, and SupervisorJob keeps one failure from cancelling sibling
     * jobs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyzeBitmap =
        AnalyzeBitmap(CoroutineScope(Dispatchers.IO + SupervisorJob()))

}
