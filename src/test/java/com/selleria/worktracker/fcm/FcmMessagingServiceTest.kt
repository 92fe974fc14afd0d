package com.selleria.worktracker.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.fcm.data.NotificationJson
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.dashboard.DashboardActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.pages.PagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest : AppTest() {

    /**
     * This is a getter, so each use sets up a fresh service through Robolectric's service
     * lifecycle.
     */
    private val service get() = Robolectric.setupService(FcmMessagingService::class.java)

    @Test
    fun aMessageIsAcknowledgedStoredAndShownAndItsTapOpensTheEvent() {
        loginWorker()
        // Notification 1 is the backend's notification that the first wait expects to see marked
        // received, and the event and shift ids travel as strings in the data map.
        service.onMessageReceived(RemoteMessage(
            mapOf("notification_id" to "1", "act" to "", "tm_event_id" to "6", "tm_shift_id" to "61"),
            RemoteMessage.Notification("New shift offer", "Gala Dinner needs bar staff")))

        waitFor { synchronized(backend.state()) { backend.state().notifications.single { it.notification_id == 1L }.received } }
        // blockingFirst takes the DAO's current list, and polling until it holds id 1 covers the
        // asynchronous insert.
        waitFor { get<RoomDB>().notificationDao().getAllNotifications().blockingFirst().any { it.id == 1L } }

        // single() fails if the service posted no notification or more than one.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New shift offer", posted.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped by the PendingIntent, and its component must equal the
        // launcher's, so a tap starts the app at its entry screen.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, tap.component)
        // the dashboard the tap opens goes on to the event (after the introduction the profile asks for)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, tap).setup().get()
        // generateSequence drains every started activity until null, because the dashboard also
        // starts the introduction, and the test does not rely on their order.
        val opened = generateSequence { shadowOf(dashboard).nextStartedActivity }.toList()
        val open = opened.single { it.component?.className == EventDetailActivity::class.java.name }
        // Event id 6 from the message data arrives as a long extra.
        assertEquals(6L, open.getLongExtra(EventDetailActivity.EVENT_ID_TAG, 0))
    }

    @Test
    fun aNewTokenIsStoredAndSentWithTheProfile() {
        loginWorker()
        // onNewToken stores the token before the prefs assertion runs, but the upload to the
        // employee record is asynchronous and so is polled.
        service.onNewToken("token-1")

        assertEquals("token-1", get<FcmPrefs>().token)
        waitFor { synchronized(backend.state()) { backend.state().employees.single { it.tm_employee_id == 1L }.fcmToken == "token-1" } }
    }

    @Test
    fun eachActionOpensItsScreen() {
        // Each notification carries requirement 2 and page 3, so each act can be checked against
        // the id it should pass on.
        fun open(act: String, url: String? = null) = FcmMessagingService.getIntentFromNotification(
            NotificationJson(coRequirementId = 2, tmEventId = null, apiPageId = 3, tmShiftId = null, act = act, url = url, notificationId = 0), context)

        val compliance = open("file_rejected")!!
        assertEquals(ComplianceActivity::class.java.name, compliance.component!!.className)
        assertEquals(2L, compliance.getLongExtra("requirement_id", 0))
        assertEquals(3L, open("api_page")!!.getLongExtra(PagesActivity.KEY_PAGE_ID, 0))
        val link = open("weblink", "https://example.com/handbook")!!
        assertEquals(Intent.ACTION_VIEW to "https://example.com/handbook", link.action to link.dataString)
        // Acts with no screen, including an empty act, give a null intent.
        assertNull(open("employee_availability"))
        assertNull(open(""))
    }
}
