/*
 * Stores a list of strings in one TEXT column as a JSON array; null or empty text reads back as an
 * empty list.
 */
package com.selleria.worktracker.io.db.converter

import com.google.gson.Gson

class ListConverter {
    private val gson = Gson()

    fun fromList(list: List<String>): String? = gson.toJson(list)

    fun fromString(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, Array<String>::class.java).toList()
}
