/*
 * Lists the computed compliance states and maps each one to a drawable and a badge colour for
 * display.
 */
package com.selleria.worktracker.domain.model

import com.selleria.worktracker.R

/**
 * Calculated compliance states
 */
enum class ComplianceState {
    NOT_APPLICABLE,
    PENDING,
    EXPIRING_SOON,
    EXPIRING_SOON_URGENT,
    EXPIRED,
    VALID,
    EXTENDED,
    EXTENDED_URGENT;

    /**
     * The expiring and extended states share one icon, so the icon alone can't tell them apart.
     * The when is exhaustive, so a new state must be given an icon.
     */
    val icon: Int
        get() = when (this) {
            NOT_APPLICABLE -> R.drawable.ic_compliance_not_applicable
            PENDING -> R.drawable.ic_compliance_pending
            EXPIRING_SOON,
            EXPIRING_SOON_URGENT,
            EXTENDED,
            EXTENDED_URGENT -> R.drawable.ic_compliance_extended

            EXPIRED -> R.drawable.ic_compliance_expired
            VALID -> R.drawable.ic_compliance_compliant
        }

    /**
     * Red marks states that need action now, pending approval among them.
     */
    fun isRedBadge() = when (this) {
        PENDING,
        EXPIRING_SOON_URGENT,
        EXTENDED_URGENT,
        EXPIRED -> true

        else -> false
    }

    /**
     * Never overlaps with red, and NOT_APPLICABLE and VALID get neither badge.
     */
    fun isOrangeBadge() = when (this) {
        EXPIRING_SOON,
        EXTENDED -> true

        else -> false
    }
}
