/*
 * Opens the Room database for AppModule's single entry, so one RoomDB is shared.
 */
package com.selleria.worktracker.di

import android.content.Context
import androidx.room.Room
import com.selleria.worktracker.io.db.room.RoomDB
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RoomDbDefinition(private val context: Context) :
    (Scope, DefinitionParameters) -> RoomDB {
    /**
     * Without a migration path for a schema change, Room rebuilds the tables and stored rows are
     * lost.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RoomDB =
        Room.databaseBuilder(context, RoomDB::class.java, "roomDB.db")
            .fallbackToDestructiveMigration().build()
}
