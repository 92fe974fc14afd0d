/*
 * Assembles a ComplianceDataSource from four scope lookups, passed in constructor order: the Api,
 * ComplianceDao, ComplianceRequirementDao and a ContentResolver, which ContentResolverFactory can
 * supply from the Android context. The observe and refresh compliance use case factories resolve
 * this data source.
 */
package com.selleria.worktracker.di

import android.content.ContentResolver
import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.source.ComplianceDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComplianceDataSourceFactory : Function2<Scope, DefinitionParameters, ComplianceDataSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ComplianceDataSource = ComplianceDataSource(scope.get(Api::class, null, null), scope.get(ComplianceDao::class, null, null), scope.get(ComplianceRequirementDao::class, null, null), scope.get(ContentResolver::class, null, null))
}
