/*
 * Builds an OrganizationMapper for Koin around the Gson resolved from the scope, so it uses
 * whatever Gson the scope supplies instead of creating its own.
 */
package com.selleria.worktracker.di

import com.google.gson.Gson
import com.selleria.worktracker.io.mapper.OrganizationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrganizationMapperDefinition : Function2<Scope, DefinitionParameters, OrganizationMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrganizationMapper = OrganizationMapper(scope.get<Gson>())
}
