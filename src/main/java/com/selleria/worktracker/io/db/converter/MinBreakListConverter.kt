/*
 * Stores a role's minimum breaks in one TEXT column as a JSON array.
 */
package com.selleria.worktracker.io.db.converter

import com.google.gson.Gson
import com.selleria.worktracker.io.db.data.MinBreak

class MinBreakListConverter {
    private val gson = Gson()

    fun fromList(list: List<MinBreak>): String? = gson.toJson(list)

    fun fromString(value: String?): List<MinBreak> =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, Array<MinBreak>::class.java).toList()
}
