/*
 * Stores a compliance row's buttons in one TEXT column as a JSON array; null stays null.
 */
package com.selleria.worktracker.io.db.converter

import com.google.gson.Gson
import com.selleria.worktracker.io.db.data.ComplianceButtonEntity

class ComplianceButtonListConverter {
    private val gson = Gson()

    fun fromList(list: List<ComplianceButtonEntity>?): String? = list?.let { gson.toJson(it) }

    fun fromString(value: String?): List<ComplianceButtonEntity>? =
        value?.let { gson.fromJson(it, Array<ComplianceButtonEntity>::class.java).toList() }
}
