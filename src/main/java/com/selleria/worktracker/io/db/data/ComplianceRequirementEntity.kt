/*
 * Immutable compliance requirement with a repeat period and an optional expiry extension.
 */
package com.selleria.worktracker.io.db.data

data class ComplianceRequirementEntity(
    val id: Long,
    val name: String,
    val repeatPeriod: String,
    val expiryExtension: String?,
)
