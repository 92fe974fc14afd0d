/*
 * Turns a server location into an OrgLocation row, keeping its minimum-break rules as JSON.
 */
package com.selleria.worktracker.io.mapper

import com.google.gson.Gson
import com.selleria.worktracker.io.db.data.OrgLocation
import com.selleria.worktracker.io.retrofit.data.OrgLocationResponse

class OrgLocationMapper(private val gson: Gson) {

    fun map(response: OrgLocationResponse): OrgLocation = with(response) {
        OrgLocation(
            org_location_id, organization_id, name, street_name ?: "", town ?: "", post_code ?: "", country ?: "",
            county, location_type, map_lat, map_lng, min_break_mins?.let { gson.toJson(it) }
        )
    }
}
