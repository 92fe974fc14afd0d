/*
 * Supplies the ComplianceDao by asking the scope's RoomDB for it, so the DAO is tied to whichever
 * database instance the scope provides.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.dao.ComplianceDao
import com.selleria.worktracker.io.db.room.RoomDB
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComplianceDaoDefinition : Function2<Scope, DefinitionParameters, ComplianceDao> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplianceDao {
        return scope.get<RoomDB>().compliance()
    }
}
