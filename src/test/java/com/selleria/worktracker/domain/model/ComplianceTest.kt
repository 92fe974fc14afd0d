/*
 * Checks Compliance's expiry arithmetic and its status on approved items, built through one helper
 * that fixes all the other constructor arguments.
 */
package com.selleria.worktracker.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ComplianceTest {

    private fun approved(repeatPeriod: String, activeDate: Date? = null, expiryDate: Date? = null, extension: String? = null) =
        Compliance(1, 1, "Requirement", true, true, repeatPeriod, extension, activeDate, expiryDate, null)

    /**
     * Dates are relative to the current clock, so the status cases hold on whatever day the test
     * runs.
     */
    private fun daysFromNow(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time

    @Test
    fun theExpiryIsTheActiveDatePlusTheRepeatPeriod() {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val active = format.parse("2023-01-31")!!
        assertEquals(
            listOf("2023-02-07", "2023-07-31", "2024-01-31"),
            listOf("week", "6_months", "year").map { format.format(approved(it, active).getExpiration()!!) }
        )
    }

    @Test
    fun aPastDueItemIsExtendedOnlyWhileItsExtensionRuns() {
        assertEquals(
            listOf(ComplianceState.EXTENDED_URGENT, ComplianceState.EXPIRED, ComplianceState.EXPIRING_SOON_URGENT),
            listOf(
                approved("year", expiryDate = daysFromNow(-5), extension = "month"),
                approved("year", expiryDate = daysFromNow(-10), extension = "week"),
                approved("year", expiryDate = daysFromNow(10))
            ).map { it.status }
        )
    }
}
