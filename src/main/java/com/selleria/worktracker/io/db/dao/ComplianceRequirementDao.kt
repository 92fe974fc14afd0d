/*
 * Declares bulk insert, full clear and a coroutine Flow of every ComplianceRequirement row.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.ComplianceRequirementEntity
import kotlinx.coroutines.flow.Flow

interface ComplianceRequirementDao {
    fun insertAll(list: List<ComplianceRequirementEntity>)
    fun clear()
    fun observeAll(): Flow<List<ComplianceRequirementEntity>>
}
