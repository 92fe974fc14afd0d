/*
 * Creates a new ShiftMapper on each call, taking nothing from the scope or the definition
 * parameters.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.ShiftMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShiftMapperDefinition : Function2<Scope, DefinitionParameters, ShiftMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShiftMapper = ShiftMapper()
}
