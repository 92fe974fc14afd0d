/*
 * Describes one sublocation, tied to its location, organization and company by id, with two code
 * strings and an optional list of break-minute entries.
 */
package com.selleria.worktracker.io.retrofit.data

data class OrgSubLocationResponse(
 val org_sublocation_id: Long,
 val org_location_id: Long,
 val organization_id: Long,
 val company_id: Long,
 val name: String,
 val sublocation_cost_code: String,
 val sublocation_code: String,
 val min_break_mins: List<MinBreakMinsCompleteResponse>?
)
