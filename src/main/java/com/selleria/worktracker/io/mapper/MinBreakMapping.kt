/*
 * Minimum-break rules: a server rule as a MinBreak, and the JSON that Organization and OrgLocation
 * rows keep of their rules read back.
 */
package com.selleria.worktracker.io.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selleria.worktracker.io.db.data.MinBreak
import com.selleria.worktracker.io.retrofit.data.MinBreakMinsCompleteResponse
import com.selleria.worktracker.io.retrofit.data.MinBreakResponse

fun MinBreakResponse.toDomain(): MinBreak = MinBreak(minBreak = minBreakMins, timeInWork = minsFrom)

fun String.parseMinBreakMinsFromJson(): List<MinBreakMinsCompleteResponse> =
    Gson().fromJson(this, object : TypeToken<List<MinBreakMinsCompleteResponse>>() {}.type) ?: emptyList()
