package com.selleria.worktracker.io

import android.net.Uri
import com.selleria.worktracker.domain.model.ComplianceState
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.interactor.LogoutInteractor
import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.usecase.ShouldShowNewAppVersionDialogUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkSourcesTest : BackendTest() {

    @Test
    fun complianceIsRefreshedWithItsStatusesAndTakesAnAttachment() {
        login()
        val source = get<ComplianceDataSource>()
        val file = File(context.cacheDir, "certificate.pdf").apply { writeText("certificate") }

        // refresh stores the server's items locally, and observe().first() reads them once, keyed
        // by requirement id.
        val statuses = runBlocking {
            source.refresh()
            source.observe().first().associate { it.requirementId to it.status }
        }
        val sent = runBlocking { source.sendAttachment(12, Uri.fromFile(file)) }

        assertEquals(mapOf(1L to ComplianceState.VALID, 2L to ComplianceState.EXPIRED, 3L to ComplianceState.PENDING,
            4L to ComplianceState.PENDING, 5L to ComplianceState.NOT_APPLICABLE), statuses)
        assertTrue(sent is Result.Success)
        val attachment = synchronized(backend.state()) { backend.state().compliance.first { it.co_compliance_id == 12L }.attachments.single() }
        assertEquals("certificate.pdf", attachment.filename)
    }

    @Test
    fun aNewerVersionIsOfferedOnce() {
        login()
        val useCase = get<ShouldShowNewAppVersionDialogUseCase>()

        // The first call offers the newer version, and the second call finds it was already
        // offered.
        assertTrue(runBlocking { useCase() })
        assertFalse(runBlocking { useCase() })
    }

    @Test
    fun logoutForgetsTheSessionAndTheStoredRows() {
        login()
        db.availabilityDao().insertAvailabilityList(listOf(Availability(1, 1, 1)))
        // logout reports completion through a callback, so a latch with a five-second timeout
        // waits for it.
        val done = CountDownLatch(1)

        get<LogoutInteractor>().logout { done.countDown() }

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertFalse(authPrefs.isLoggedIn)
        // The row inserted before logout shows that the tables were cleared, not only the session.
        assertTrue(db.availabilityDao().getAllAvailability().blockingFirst().isEmpty())
    }
}
