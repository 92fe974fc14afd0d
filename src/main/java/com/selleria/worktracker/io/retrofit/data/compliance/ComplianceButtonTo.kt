/*
 * Describes one action button on a compliance record, which Gson fills from the matching JSON
 * keys.
 */
package com.selleria.worktracker.io.retrofit.data.compliance

import com.google.gson.annotations.SerializedName

/**
 * complianceId is the only mutable field and has no SerializedName, so it can be set after
 * parsing.
 */
data class ComplianceButtonTo(
    @SerializedName("name")
    val name: String,

    @SerializedName("url")
    val url: String?,

    @SerializedName("act")
    val act: String,

    @SerializedName("type")
    val type: List<String>,

    @SerializedName("data")
    val data: ComplianceButtonDataTo?,

    var complianceId: Long?
)
