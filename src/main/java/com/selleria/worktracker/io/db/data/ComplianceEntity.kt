/*
 * Immutable compliance record linked to a requirement by requirementId; its dates and buttons may
 * be null.
 */
package com.selleria.worktracker.io.db.data

import java.util.Date

data class ComplianceEntity(
    val id: Long,
    val requirementId: Long,
    val isActive: Boolean,
    val isApproved: Boolean,
    val period: String,
    val activeDate: Date?,
    val expiryDate: Date?,
    val buttons: List<ComplianceButtonEntity>?
)
