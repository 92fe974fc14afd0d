/*
 * Checks that the preference stores keep their values across fresh instances on one Robolectric
 * application context. Values are written through one set of instances and read back through new
 * ones, so they must have reached storage rather than staying in memory fields. The test then
 * clears the auth store and checks that only the auth values reset, while the read pages kept by
 * the global store survive. Koin's global context is stopped after each test so it does not carry
 * into the next one.
 */
package com.selleria.worktracker.io.db

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.retrofit.data.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun profileTokensAndReadPagesSurviveNewInstancesAndLogoutKeepsReadPages() {
        val profile = ProfileData(employeeId = 7, forename = "Ann", mapLat = 51.5f, locationReadonly = true,
            complianceExpiryDate = Date(1_700_000_000_000))
        AuthPrefs(context).apply {
            profileData = profile
            saveTokens(TokenResponse("Bearer", 3600, "access", "refresh"))
            isSubstatusesLoaded = true
        }
        // Pages 3 and 5 are marked read for employee 7 only, so a read for employee 8 must come
        // back as an empty set rather than null.
        GlobalPrefs(context).apply { readPage(7, 3); readPage(7, 5) }
        FcmPrefs(context).token = "fcm"

        val auth = AuthPrefs(context)
        assertEquals(profile, auth.profileData)
        // isProfileLocationReadonly follows the stored profile's locationReadonly = true, and
        // isLoggedIn holds because saveTokens ran.
        assertTrue(auth.isProfileLocationReadonly && auth.isLoggedIn && auth.isSubstatusesLoaded)
        assertEquals(listOf("Bearer", "access", "refresh"), listOf(auth.tokenType, auth.accessToken, auth.refreshToken))
        assertEquals(setOf(3L, 5L), GlobalPrefs(context).getReadPages(7))
        assertEquals(emptySet<Long>(), GlobalPrefs(context).getReadPages(8))
        assertEquals("fcm", FcmPrefs(context).token)

        // clear() runs on one instance and is checked through a new one, so the reset must reach
        // storage.
        auth.clear()
        val loggedOut = AuthPrefs(context)
        assertFalse(loggedOut.isLoggedIn || loggedOut.isSubstatusesLoaded)
        // After clear, getProfileData gives a default ProfileData rather than null, so it compares
        // equal to ProfileData().
        assertEquals(ProfileData(), loggedOut.getProfileData())
        assertEquals(setOf(3L, 5L), GlobalPrefs(context).getReadPages(7))
    }
}
