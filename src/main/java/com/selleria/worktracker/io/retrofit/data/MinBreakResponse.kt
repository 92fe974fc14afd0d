/*
 * Carries a minimum break length in minutes and the minute count it applies from, both read as
 * JSON integers.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

data class MinBreakResponse(
    @SerializedName("min_break_mins") val minBreakMins: Int,
    @SerializedName("mins_from") val minsFrom: Int
)
