/*
 * Works out a compliance item's display state from its active and approval flags and its dates,
 * measured against the current time. The status is computed once, when the object is built, by
 * calculateStatus. calculateStatus leans on addTo and on getExpiration for its dates. A copy made
 * later recomputes the status against the time of copying.
 */
package com.selleria.worktracker.domain.model

import com.selleria.worktracker.ui.common.calendar.utils.DateUtils
import java.util.Date

data class Compliance(
    val id: Long?,
    val requirementId: Long,
    val name: String,
    val isActive: Boolean,
    val isApproved: Boolean,
    val repeatPeriod: String,
    val expiryExtension: String?,
    val activeDate: Date?,
    val expiryDate: Date?,
    val buttons: List<ComplianceButton>?
) {
    val status: ComplianceState = calculateStatus()

    private fun calculateStatus(): ComplianceState {
        if (!isActive) return ComplianceState.NOT_APPLICABLE

        if (isApproved.not()) return ComplianceState.PENDING

        // Prefers the stored expiry date, or else activeDate plus repeatPeriod; with neither date
        // it is null and the past-due check is skipped.
        val expectedExpiryDate = expiryDate ?: activeDate?.let { repeatPeriod.addTo(it) }

        // Once past due, only an extension keeps the item from EXPIRED, and an extended date still
        // ahead gives EXTENDED_URGENT.
        if (expectedExpiryDate != null && DateUtils.timeIntervalSinceNow(expectedExpiryDate) < 0L) {
            expiryExtension?.let { expiryExtension ->
                val extendedExpiryDate = expiryExtension.addTo(expectedExpiryDate)
                return if (DateUtils.timeIntervalSinceNow(extendedExpiryDate) < 0L) ComplianceState.EXPIRED
                else ComplianceState.EXTENDED_URGENT

            } ?: return ComplianceState.EXPIRED
        }

        val expirationDate = getExpiration() ?: return ComplianceState.VALID
        val intervalSinceNow = DateUtils.timeIntervalSinceNow(expirationDate)
        // Example: an expiration 10 days ahead is under URGENT and gives EXPIRING_SOON_URGENT, 30
        // days gives EXPIRING_SOON, and 90 days gives VALID.
        return when {
            intervalSinceNow < 0L -> ComplianceState.EXPIRED
            intervalSinceNow < URGENT -> ComplianceState.EXPIRING_SOON_URGENT
            intervalSinceNow < SOON -> ComplianceState.EXPIRING_SOON
            else -> ComplianceState.VALID
        }
    }

    /**
     * Returns null for inactive or unapproved items; otherwise the extended expiry date, then the
     * plain expiry date, then activeDate plus repeatPeriod with any extension added.
     */
    fun getExpiration(): Date? {
        if (!isActive || !isApproved) return null
        expiryDate?.let { expiryDate ->
            var newExpiryDate = expiryExtension?.let { it.addTo(expiryDate) }
            if (newExpiryDate == null) {
                newExpiryDate = this.expiryDate
            }

            if (newExpiryDate != null) return newExpiryDate
        }

        activeDate?.let { activeDate ->
            var newExpiryDate = repeatPeriod.addTo(activeDate)
            expiryExtension?.let { extension ->
                extension.addTo(newExpiryDate).let { extendedExpiryDate ->
                    newExpiryDate = extendedExpiryDate
                }
            }
            return newExpiryDate
        }

        return null
    }

    companion object {
        // 14 days in milliseconds
        private const val URGENT = 1_209_600_000L
        // 60 days in milliseconds
        private const val SOON = 5_184_000_000L
    }
}
