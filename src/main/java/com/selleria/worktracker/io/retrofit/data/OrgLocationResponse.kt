/*
 * Describes one organization location: its address, optional coordinates, optional break-minute
 * entries and nested sublocations, each of which also carries this location's id.
 */
package com.selleria.worktracker.io.retrofit.data

data class OrgLocationResponse(
    val org_location_id: Long,
    val organization_id: Long,
    val name: String,
    val street_name: String,
    val town: String,
    val post_code: String,
    val country: String,
    val county: String?,
    val location_type: String?,
    val map_lat: Double?,
    val map_lng: Double?,
    val min_break_mins: List<MinBreakMinsCompleteResponse>?,
    val org_sublocations: List<OrgSubLocationResponse>?
)
