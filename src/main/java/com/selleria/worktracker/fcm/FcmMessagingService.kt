/*
 * Receives the push service's tokens and messages. A new token is stored and sent with the profile.
 * A message is acknowledged to the server, the notifications are fetched again so the bell sheet
 * shows it, and it is shown as a system notification whose tap opens the launcher with the
 * message's data as String extras; the dashboard reads them into a NotificationJson and opens the
 * screen getIntentFromNotification gives.
 */
package com.selleria.worktracker.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.data.NotificationJson
import com.selleria.worktracker.io.db.data.NotificationAction
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.interactor.FetchNotificationsInteractor
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.SendNotificationReceivedInteractor
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.pages.PagesActivity
import org.koin.android.ext.android.inject

class FcmMessagingService : FirebaseMessagingService() {

    companion object {
        private const val CHANNEL_ID = "notifications"

        /**
         * The screen a tapped notification opens, routed as the notification sheet routes a tap; an
         * availability notification opens the dashboard's edit mode itself, so it gives null.
         */
        fun getIntentFromNotification(data: NotificationJson, context: Context): Intent? =
            when (NotificationAction.fromAction(data.act)) {
                NotificationAction.WEB_LINK -> Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                NotificationAction.API_PAGE -> PagesActivity.getIntent(context, data.apiPageId)
                NotificationAction.COMPLIANCE -> ComplianceActivity.getIntent(context, data.coRequirementId)
                NotificationAction.EMPLOYEE_AVAILABILITY -> null
                NotificationAction.UNKNOWN -> data.tmEventId?.let { EventDetailActivity.getIntent(context, it) }
            }
    }

    private val fcmPrefs: FcmPrefs by inject()
    private val fetchProfileInteractor: FetchProfileInteractor by inject()
    private val sendNotificationReceivedInteractor: SendNotificationReceivedInteractor by inject()
    private val fetchNotificationsInteractor: FetchNotificationsInteractor by inject()

    override fun onNewToken(token: String) {
        fcmPrefs.token = token
        fetchProfileInteractor.single(FetchProfileInteractor.Params(token)).subscribe()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        data["notification_id"]?.toLongOrNull()?.let { id ->
            sendNotificationReceivedInteractor.single(SendNotificationReceivedInteractor.Params(id))
                .flatMap { fetchNotificationsInteractor.single(FetchNotificationsInteractor.Params(null)) }
                .subscribe()
        }
        showNotification(message.notification?.title ?: data["title"], message.notification?.body ?: data["body"], data)
    }

    private fun showNotification(title: String?, body: String?, data: Map<String, String>) {
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.title_notifications)).build()
        )
        val id = data["notification_id"]?.toIntOrNull() ?: 0
        val tap = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(tap?.let {
                PendingIntent.getActivity(this, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            })
            .build()
        manager.notify(id, notification)
    }
}
