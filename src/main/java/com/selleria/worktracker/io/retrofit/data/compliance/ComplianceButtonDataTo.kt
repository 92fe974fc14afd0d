/*
 * Carries the optional payload of a compliance button: photo content, the texts for a confirm
 * popup, and a success message.
 */
package com.selleria.worktracker.io.retrofit.data.compliance

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key that is missing from the JSON.
 */
data class ComplianceButtonDataTo(
    @SerializedName("take_photo_content")
    val takePhotoContent: String?,

    @SerializedName("co_compliance_id")
    val complianceId: Long?,

    @SerializedName("popup_title")
    val popupTitle: String?,

    @SerializedName("popup_message")
    val popupMessage: String?,

    @SerializedName("popup_confirm")
    val popupConfirm: String?,

    @SerializedName("popup_cancel")
    val popupCancel: String?,

    @SerializedName("success_message")
    val successMessage: String?
)
