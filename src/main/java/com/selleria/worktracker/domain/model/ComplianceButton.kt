/*
 * Describes one action button on a compliance item: its parsed action, label, link, owning
 * compliance id, and optional popup and success texts.
 */
package com.selleria.worktracker.domain.model

data class ComplianceButton(
    val action: ComplianceButtonAction,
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
