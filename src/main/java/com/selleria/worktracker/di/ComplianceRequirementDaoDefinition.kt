/*
 * Supplies the ComplianceRequirementDao by asking the RoomDB from the scope for it, so the DAO is
 * tied to the same database the scope provides.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.dao.ComplianceRequirementDao
import com.selleria.worktracker.io.db.room.RoomDB
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComplianceRequirementDaoDefinition : Function2<Scope, DefinitionParameters, ComplianceRequirementDao> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplianceRequirementDao {
        return scope.get<RoomDB>().complianceRequirement()
    }
}
