/*
 * Immutable description of one action button tied to a compliance record by complianceId; the
 * popup and photo fields are optional.
 */
package com.selleria.worktracker.io.db.data

data class ComplianceButtonEntity(
    val action: String,
    val name: String,
    val type: List<String>,
    val url: String?,
    val complianceId: Long,
    val takePhotoContent: String?,
    val popupTitle: String?,
    val popupMessage: String?,
    val popupApprove: String?,
    val popupCancel: String?,
    val successMessage: String?,
)
