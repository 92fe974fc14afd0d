/*
 * Creates a new TimesheetMapper on each call and takes nothing from the scope or the definition
 * parameters.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.TimesheetMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimesheetMapperDefinition : Function2<Scope, DefinitionParameters, TimesheetMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimesheetMapper = TimesheetMapper()
}
