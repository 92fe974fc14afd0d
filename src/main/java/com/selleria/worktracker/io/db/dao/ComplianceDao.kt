/*
 * Declares bulk insert, full clear and a coroutine Flow of every Compliance row.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.ComplianceEntity
import kotlinx.coroutines.flow.Flow

interface ComplianceDao {
    fun insertAll(list: List<ComplianceEntity>)
    fun clear()
    fun observeAll(): Flow<List<ComplianceEntity>>
}
