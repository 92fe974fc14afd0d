/*
 * Turns raw action strings into a closed set of button actions, so callers can branch on an enum
 * instead of on strings.
 */
package com.selleria.worktracker.domain.model

/**
 * Action performed by a [ComplianceButton], parsed from its action name.
 */
enum class ComplianceButtonAction {
    WEB_LINK,
    ATTACHMENT_UPLOAD,
    TAKE_SELFIE,
    APPROVE,
    DUMMY,
    UNKNOWN;

    companion object {
        private const val ACTION_WEBSITE_LINK = "website_link"
        private const val ACTION_WEB_LINK = "weblink"
        private const val ACTION_ATTACHMENT_UPLOAD = "compliance_attachment_upload"
        private const val ACTION_TAKE_SELFIE = "compliance_take_face_photo"
        private const val ACTION_APPROVE = "compliance_approve"
        private const val ACTION_DUMMY = "dummy"

        /**
         * Matching is exact and case-sensitive. Both "website_link" and "weblink" map to WEB_LINK,
         * and any unrecognised string yields UNKNOWN instead of throwing.
         */
        fun fromAction(action: String): ComplianceButtonAction = when (action) {
            ACTION_WEBSITE_LINK, ACTION_WEB_LINK -> WEB_LINK
            ACTION_ATTACHMENT_UPLOAD -> ATTACHMENT_UPLOAD
            ACTION_TAKE_SELFIE -> TAKE_SELFIE
            ACTION_APPROVE -> APPROVE
            ACTION_DUMMY -> DUMMY
            else -> UNKNOWN
        }
    }
}
