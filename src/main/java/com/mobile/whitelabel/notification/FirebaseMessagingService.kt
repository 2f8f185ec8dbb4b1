/*
 * Receives push messages and turns selected ones into a system notification that opens
 * MainActivity. onMessageReceived routes on the data payload's action value. Chat messages show
 * only on the tenant_chat channel and only when their thread differs from the one held in
 * ActiveThreadState. Internet reminders always show, and messages without data show only if they
 * carry a notification block. showNotification puts the message data into the launch intent, makes
 * sure the default channel exists and posts under a fixed ID, while onNewToken forwards a
 * refreshed token through DeviceTokenViewModel based on DataStore flags.
 */
package com.mobile.whitelabel.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import chat.ActiveThreadState
import com.google.firebase.messaging.RemoteMessage
import com.mobile.whitelabel.models.NotificationMessageData
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import datastore.DataStore
import app.ratings.DeviceTokenViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Firebase service used to receive push notifications
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService(), KoinComponent {
    /**
     * Koin's inject() is lazy, so each dependency is resolved on first use rather than when the
     * service starts.
     */
    private val sessionStore: DataStore by inject()

    private val activeThreadState: ActiveThreadState by inject()

    private val tokenRepository: DeviceTokenViewModel by inject()

    fun showNotification(
        title: String?,
        message: String?,
        extra: Bundle?
    ) {
        // CLEAR_TOP reuses an existing MainActivity in the task and drops activities above it
        // instead of stacking another copy.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (extra != null) {
                putExtras(extra)
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so it always carries the latest message data; FLAG_IMMUTABLE stops other apps
        // from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationChannelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, notificationChannelId)
                .apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(title)
                    setContentText(message)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    setContentIntent(pendingIntent)
                }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8 and later the channel must exist before notify, and re-creating it with the
        // same ID keeps its importance, so calling this before every post is harmless.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                notificationChannelId,
                getString(R.string.default_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        // The fixed ID 0 makes each new notification replace the one shown before instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data

        // Check if message contains a data payload.
        if (data.isNotEmpty()) {
            // Data messages with any other action value, or none, show nothing even if they also
            // carry a notification block.
            when {
                // Received chat message.
                data["action"] == "App\\Notifications\\Messages\\NewMessageReceived" -> {
                    val title = remoteMessage.notification?.title
                    val body = remoteMessage.notification?.body
                    val messageData = NotificationMessageData
                        .fromMap(data)

                    // Example: while thread 42 is active, a message for thread 42 is suppressed,
                    // and a tenant_chat message for thread 7 is shown.
                    if (activeThreadState.threadId != messageData.threadId &&
                        messageData.channel == "tenant_chat"
                    ) {
                        showNotification(title, body, messageData.toBundle())
                    }
                }

                // Received internet reminder.
                data["action"] == "Modules\\Utilities\\Notifications\\InternetReminderNotification" -> {
                    val title = remoteMessage.notification?.title
                    val body = remoteMessage.notification?.body
                    val messageData = NotificationMessageData
                        .fromMap(data)

                    showNotification(title, body, messageData.toBundle())
                }
            }
        } else {
            // Received regular message.
            val notification = remoteMessage.notification

            if (notification != null) {
                showNotification(notification.title, notification.body, null)
            }
        }
    }

    override fun onNewToken(token: String) {
        with(sessionStore) {
            // The token is sent only when hasToken() is true and either the current token has not
            // been sent yet or the new token differs from the stored device token.
            if (hasToken() && (!isTokenSent || getDeviceToken() != token)) {
                tokenRepository.sendToken(token)
            }
        }
    }
}
