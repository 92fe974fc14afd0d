/*
 * Holds one organisation location's address, its optional map coordinates and a raw JSON string of
 * minimum-break settings.
 */
package com.selleria.worktracker.io.db.data

data class OrgLocation(
    val id: Long,
    val organizationId: Long,
    val name: String,
    val streetName: String,
    val town: String,
    val postCode: String,
    val country: String,
    val county: String?,
    val locationType: String?,
    val mapLat: Double?,
    val mapLng: Double?,
    val minBreakMinsJson: String?,
)
