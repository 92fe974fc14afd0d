package com.selleria.worktracker.feature.introduction

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.feature.introduction.view.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest : AppTest() {

    @Before
    fun loginWithACamera() {
        loginWorker()
        // Registering a camera with the CameraManager shadow gives the selfie page a device to
        // open its preview on.
        shadowOf(context.getSystemService(CameraManager::class.java))
            .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    /**
     * Reads the NavController's current destination id, which is null until the graph has one; the
     * waits compare it against the graph's ids.
     */
    private fun IntroActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun IntroActivity.view(id: Int): View = findViewById(id)

    @Test
    fun theSeedsIntroductionWalksThroughItsPagesToTheFinish() {
        // Granting the permission up front skips the request that the second test answers by hand.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // This precondition comes from the seed profile that loginWorker stored, and the final
        // assertion expects it to be cleared.
        assertTrue(authPrefs.profileData.isIntroAvailable)
        val activity = Robolectric.buildActivity(IntroActivity::class.java, IntroActivity.getIntent(context)).setup().get()

        waitFor { activity.destination() == R.id.intro_html }
        activity.view(R.id.button).performClick()

        // The wait also requires the preview to be laid out with a non-zero width, so the capture
        // runs against a measured view.
        waitFor { activity.destination() == R.id.take_selfie && activity.findViewById<View>(R.id.preview_view)?.width ?: 0 > 0 }
        activity.view(R.id.button_take_photo).performClick()
        waitFor { activity.view(R.id.button_done).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.view(R.id.image_photo).visibility)
        activity.view(R.id.button_done).performClick()

        waitFor { activity.destination() == R.id.intro_signature && activity.view(R.id.signature).width > 0 }
        val ink = activity.view(R.id.signature)
        val time = SystemClock.uptimeMillis()
        // Down, move and up form one stroke from (10,10) through (40,40) to (80,80), with event
        // times 10, 40 and 80 ms after the start.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f).forEach { (action, at) ->
            ink.dispatchTouchEvent(MotionEvent.obtain(time, time + at.toLong(), action, at, at, 0))
        }
        activity.view(R.id.button_sign).performClick()

        waitFor { activity.destination() == R.id.intro_terms }
        activity.view(R.id.button).performClick()

        // Once the activity is finishing, the backend is read under its lock, because server
        // threads share that state.
        waitFor { activity.isFinishing }
        synchronized(backend.state()) {
            val worker = backend.state().employees.first { it.username == "worker" }
            assertNotNull(worker.introSignature)
            assertEquals(1, backend.state().compliance.first { it.co_compliance_id == 14L }.attachments.size)
            assertTrue(worker.introTermsApproved)
            assertTrue(worker.introFinished)
        }
        // authPrefs.profileData is read again here, so the finish must have updated the stored
        // profile.
        assertFalse(authPrefs.profileData.isIntroAvailable)
    }

    @Test
    fun refusingTheCameraPermissionShowsTheNoPermissionPage() {
        // No permission is granted in this test, so pressing the first page's button leads to a
        // runtime request.
        val activity = Robolectric.buildActivity(IntroActivity::class.java, IntroActivity.getIntent(context)).setup().get()
        waitFor { activity.destination() == R.id.intro_html }
        activity.view(R.id.button).performClick()

        // lastRequestedPermission stays null until the activity asks for a permission, hence the
        // wait before reading it.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // The denial is delivered through the activity's own callback, as the system would deliver
        // it after the user refuses.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        waitFor { activity.destination() == R.id.no_camera_permission }
        // isShown also requires every ancestor to be visible, not only the button.
        assertTrue(activity.view(R.id.button_open_settings).isShown)
    }
}
