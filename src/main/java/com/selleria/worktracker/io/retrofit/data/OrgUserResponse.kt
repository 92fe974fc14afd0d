/*
 * Holds one organization user as parsed from JSON; the snake_case property names are the JSON
 * keys, and is_active is kept as an Int.
 */
package com.selleria.worktracker.io.retrofit.data

data class OrgUserResponse(
    val org_user_id: Long,
    val organization_id: Long,
    val company_id: Long,
    val forename: String,
    val surname: String,
    val email: String,
    val org_user_type: String,
    val position: String,
    val is_active: Int
)
