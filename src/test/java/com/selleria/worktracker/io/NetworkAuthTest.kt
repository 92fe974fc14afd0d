package com.selleria.worktracker.io

import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkAuthTest : BackendTest() {

    /**
     * The profile fetch takes a push token to store, which the first test checks in FcmPrefs.
     */
    private fun fetchProfile() = get<FetchProfileInteractor>().single(FetchProfileInteractor.Params("push-token")).blockingGet()

    @Test
    fun loginStoresTheTokenPairAndTheProfileFetchUsesIt() {
        assertTrue(login().isSuccessful())
        assertTrue(authPrefs.isLoggedIn)

        val result = fetchProfile()

        assertTrue(result.isSuccessful())
        assertEquals("Alex", authPrefs.profileData.forename)
        assertEquals("Northwind Staffing", authPrefs.profileData.companyName)
        assertEquals("push-token", FcmPrefs(context).token)
        assertTrue(authPrefs.isSubstatusesLoaded)
        // take(3) checks only the first three handles in DAO order, so extra substatuses do not
        // break the test.
        assertEquals(listOf("morning", "evening", "night"), db.substatusDao().getAllSubstatuses().blockingFirst().map { it.handle }.take(3))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        login()
        val oldToken = authPrefs.accessToken
        // After every issued access token is expired, a successful fetch and a changed stored
        // token together show that the refresh ran and the call was repeated.
        backend.expireAccessTokens()

        assertTrue(fetchProfile().isSuccessful())
        assertNotEquals(oldToken, authPrefs.accessToken)
    }

    @Test
    fun errorBodiesBecomeTheResultsError() {
        val wrongPassword = login(password = "wrong")
        assertEquals(400, wrongPassword.code)
        assertEquals("Invalid username or password", wrongPassword.error?.errorMessage)
        // A failed login must leave no access token behind.
        assertNull(authPrefs.accessToken)

        val severalCompanies = login("multi")
        assertTrue(severalCompanies.isBadRequest())
        assertTrue(severalCompanies.error!!.errorData!!.loginsAvailable!!.size > 1)

        // In this raw JSON, refresh_required maps me to the no-parameter Me request and timesheet
        // 12 to a TimesheetRequest carrying 12.
        val refused = NetworkResult.NetworkError(
            """{"result":"error","message":"Refused","display_delete_popup":true,"refresh_required":{"me":true,"timesheet":12}}"""
        )
        assertEquals("Refused", refused.errorMessage)
        assertEquals(true, refused.errorData?.displayDeletePopup)
        assertEquals(listOf(NetworkResult.RequestNoParam.Me, NetworkResult.TimesheetRequest(12)), refused.errorData?.requestsToRefresh)
        // text that is no JSON stays the message
        assertEquals("Bad gateway", NetworkResult.NetworkError("Bad gateway").errorMessage)
    }
}
