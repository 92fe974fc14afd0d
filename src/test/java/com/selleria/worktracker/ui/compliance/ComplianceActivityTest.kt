/*
 * Tests ComplianceActivity against the worker's compliance items from the backend. start() logs
 * in, opens the screen for an optional requirement id and waits until all five rows are complete.
 * Rows are found by their name text, icons are compared by drawable resource id, and each action
 * Button sits inside its own wrapper in a row's buttons container. Tests cover the state icons,
 * opening scrolled to a requirement, a web link, approving through a dialog, uploading a picked
 * file and taking a selfie. The h2000dp qualifier makes the screen tall enough for every row to be
 * laid out; one test overrides it with a short screen.
 */
package com.selleria.worktracker.ui.compliance

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ComplianceActivityTest : AppTest() {

    private lateinit var activity: ComplianceActivity

    /**
     * Looked up on each use, because activity is assigned only by start() or the scrolling test.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.list)

    private fun start(requirementId: Long? = null) {
        loginWorker()
        activity = Robolectric.buildActivity(ComplianceActivity::class.java, ComplianceActivity.getIntent(context, requirementId)).setup().get()
        // the refresh writes the requirements before the items: the rows are whole once the first has its button
        waitFor { list.childCount == 5 && row("Right to work").findViewById<ViewGroup>(R.id.buttons).childCount == 1 }
    }

    private fun row(name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.name).text == name }

    /**
     * The shadow of the icon's drawable reports the resource id it was created from.
     */
    private fun icon(name: String) = shadowOf(row(name).findViewById<ImageView>(R.id.icon).drawable).createdFromResId

    private fun click(name: String, button: String) {
        val buttons = row(name).findViewById<ViewGroup>(R.id.buttons)
        (0 until buttons.childCount).map { (buttons.getChildAt(it) as ViewGroup).getChildAt(0) as Button }
            .single { it.text == button }.performClick()
        // Idling runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSeedsRequirementsShowWithTheirStates() {
        start()
        assertEquals(
            listOf(R.drawable.ic_compliance_compliant, R.drawable.ic_compliance_expired, R.drawable.ic_compliance_pending,
                R.drawable.ic_compliance_pending, R.drawable.ic_compliance_not_applicable),
            listOf("Right to work", "First aid certificate", "Code of conduct", "Face photo", "Manual handling training").map(::icon)
        )
        // Only the row with an expiry shows the expiry field; Code of conduct hides it.
        assertEquals(View.VISIBLE, row("First aid certificate").findViewById<View>(R.id.expiry).visibility)
        assertEquals(View.GONE, row("Code of conduct").findViewById<View>(R.id.expiry).visibility)
    }

    @Test
    @Config(qualifiers = "h470dp")
    fun opensScrolledToTheGivenRequirement() {
        loginWorker()
        activity = Robolectric.buildActivity(ComplianceActivity::class.java, ComplianceActivity.getIntent(context, 4)).setup().get()
        // the list is taller than the screen: unscrolled, its first row shows
        waitFor { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0 }
    }

    @Test
    fun aWebLinkOpensInTheBrowser() {
        start()
        click("Right to work", "Read the guidance")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The guidance button starts ACTION_VIEW on the link.
        assertEquals("https://example.com/right-to-work", intent.dataString)
    }

    @Test
    fun approvingChangesTheStateOnTheStandInAndOnScreen() {
        start()
        click("Code of conduct", "I agree")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The agree button asks for confirmation first, and the positive button sends the
        // approval.
        assertEquals("Do you agree to follow the code of conduct?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { icon("Code of conduct") == R.drawable.ic_compliance_compliant }
        // Compliance 13 must now be stored as approved, and the row keeps a single button.
        synchronized(backend.state()) { assertEquals(1, backend.state().compliance.single { it.co_compliance_id == 13L }.is_approved) }
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast())
        assertEquals(1, row("Code of conduct").findViewById<ViewGroup>(R.id.buttons).childCount)
    }

    @Test
    fun aPickedAttachmentReachesTheStandIn() {
        start()
        click("First aid certificate", "Upload certificate")
        // The second child of the fragment's button container starts the file pick as
        // ACTION_GET_CONTENT.
        activity.supportFragmentManager.fragments.single().requireView().findViewById<ViewGroup>(R.id.buttonsContainer)
            .getChildAt(1).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // A real file is written to the cache directory and its file URI is returned as the picked
        // result.
        val file = File(context.cacheDir, "certificate.pdf").apply { writeText("certificate") }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        waitFor { ShadowToast.getTextOfLatestToast() == "Certificate uploaded" }
        synchronized(backend.state()) {
            assertEquals("certificate.pdf", backend.state().compliance.single { it.co_compliance_id == 12L }.attachments.single().filename)
        }
        // The attachment fragment is gone once the upload finishes.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aSelfieIsTakenAndReachesTheStandIn() {
        // The camera permission is granted and a camera is registered with the camera manager's
        // shadow, so the selfie screen has a camera to open.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        start()
        click("Face photo", "Take photo")
        // The photo button is pressed only after the preview has a nonzero width.
        waitFor { activity.findViewById<View>(R.id.preview_view)?.width ?: 0 > 0 }
        activity.findViewById<View>(R.id.button_take_photo).performClick()
        waitFor { activity.findViewById<View>(R.id.button_done).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.button_done).performClick()

        waitFor { activity.findViewById<View>(R.id.selfie_container).visibility == View.GONE }
        // Closing the selfie container follows the upload: compliance 14 holds exactly one
        // attachment.
        synchronized(backend.state()) { assertEquals(1, backend.state().compliance.single { it.co_compliance_id == 14L }.attachments.size) }
        assertEquals("Photo uploaded", ShadowToast.getTextOfLatestToast())
    }
}
