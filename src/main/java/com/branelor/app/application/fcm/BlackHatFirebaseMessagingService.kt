/*
 * Turns incoming push data messages into system notifications that open MainActivity with the
 * message's content fields as extras, and forwards each refreshed push token to the login
 * repository (only while logged in) and to the school notification repository. onMessageReceived
 * picks title, body and extras from the data map and hands them to sendNotification, which builds
 * the launch intent, the channel and the notification. The two lateinit repositories are injected
 * in onCreate, before the service's callbacks run.
 */
package com.branelor.app.application.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.auth4.AuthRepository
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.di3.Resource
import app.galrorix.SchoolNotificationRepository

class BlackHatFirebaseMessagingService : FirebaseMessagingService() {
    
    @Inject
    lateinit var schoolApplicationRepository: SchoolNotificationRepository
    
    @Inject
    lateinit var authRepository: AuthRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
      // Only messages whose data map is non-empty are handled; a notification-only message with an
      // empty data map shows nothing from here.
      remoteMessage.data.takeIf { it.isNotEmpty() }?.let { data ->
          
          // Data payload first, then the notification payload, then the app name
          val title = data["title"] ?: remoteMessage.notification?.title ?: getString(R.string.app_name)
          // Body can end up null when none of the three sources has it; the notification is then
          // shown without text.
          val body = data["message"]  ?: data["body"] ?: remoteMessage.notification?.body
          // A missing key gives null, which reaches MainActivity as the open_notifications_section
          // extra.
          val secondaryOrganizationId = data["secondary_organization_id"]?.toLong()
          val content = data["content"]
          val contentType = data["content_type"]
          sendNotification(title, body, secondaryOrganizationId, content, contentType)
      }
    }

    override fun onNewToken(newFCMToken: String) {
        // The token goes to the auth repository only when login state is a success, together with
        // the current session value.
        if(authRepository.loginState.value is Resource.ResourceSuccess) 
        {
            authRepository.registerPushToken(authRepository.session.value,newFCMToken)
        }
        // The repository is read here, on the calling thread, so the coroutine captures the
        // repository object itself.
        val repository = schoolApplicationRepository
        // GlobalScope is not tied to the service, so the upload can keep running after the service
        // stops.
        GlobalScope.launch(Dispatchers.IO) {
            sendSchoolToken(newFCMToken, repository)
        }
    }

    private fun sendNotification(
        title: String,
        body: String?,
        secondaryOrganizationId: Long?,
        content: String?,
        contentType: String?
    ) {
        val data = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing MainActivity, so the tap lands on
            // MainActivity with the new extras.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("open_notifications_section", secondaryOrganizationId)
            putExtra("content", content)
            putExtra("content_type", contentType)
        }

        // The millisecond clock truncated to Int gives each notification its own request code, so
        // earlier pending intents keep their own extras; ONE_SHOT allows one use.
        val pending =
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), data, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; recreating the same id does not reset the user's
        // channel settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "Default",
                    "Primary channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val imageResId =  R.drawable.firebase_default_icon_background
        // The channel id must match the one created above.
        val builder = NotificationCompat.Builder(this, "Default").run {
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setSmallIcon(imageResId)
            setLargeIcon(BitmapFactory.decodeResource(resources,imageResId) )
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(pending)
            // BigTextStyle lets the expanded notification show the whole body rather than one
            // line.
            setStyle(
                NotificationCompat.BigTextStyle().bigText(body)
            )
        }
        // A time-based id makes each message a separate notification instead of replacing the
        // previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    override fun onCreate() {
        // Injection must happen before super.onCreate so the repositories are set before any
        // callback uses them.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
