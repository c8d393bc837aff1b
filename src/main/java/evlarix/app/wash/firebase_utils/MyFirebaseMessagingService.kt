package evlarix.app.wash.firebase_utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import evlarix.app.wash.R
import evlarix.app.wash.ui.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object{
        /**
         * Set by onNewToken; stays null until a token is delivered in this process.
         */
        var token: String? = null
        private const val TAG = "MyFirebaseMsgService"
        /**
         * Notification id counter. It lives only in memory, so ids restart at 0 when the process
         * restarts.
         */
        private var count = 0
    }

    /**
     * Called when message is received.
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // Only messages with a notification block are shown; data-only messages are logged but
            // not displayed.
            sendNotification(remoteMessage.notification!!, remoteMessage.data)
        }

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            Log.d(TAG, "Message data getClickAction: ${it.clickAction}")
            Log.d(TAG, "Message data getSound: ${it.sound}")
        }
    }

    /**
     * Builds and posts a notification that opens notification.clickAction, passing every data
     * entry as an intent extra.
     */
    private fun sendNotification(notification: RemoteMessage.Notification, data: Map<String, String>) {

        val intent: Intent
        val intent2: Intent
        // The click action is used as the intent action, so the target activity must declare a
        // matching intent filter. A message without one opens the app at its start screen.
        intent = notification.clickAction?.let { Intent(it) } ?: Intent(this, SplashActivity::class.java)
        for (datum in data.entries) {
            intent.putExtra(datum.key, datum.value)
        }

        // NEW_TASK is required to start an activity from a non-Activity context such as this
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification overwrites the
        // extras of earlier pending intents with the same intent.
        val pendingIntent = PendingIntent.getActivity(this,
                0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        // intent2 is the same object as intent, not a copy, so these extras and flags also apply
        // to intent.
        intent2 = intent
        intent2.putExtra("notification", true)
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent2 = PendingIntent.getActivity(this,
                0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
                )
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(resources.getColor(R.color.colorPrimary))
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent2)
        // When non-null, pendingIntent replaces pendingIntent2 as the content intent.
        pendingIntent?.let {
            notificationBuilder.setContentIntent(it)
        }

        // Channels exist only from API 26. On older versions, the builder's sound and other
        // settings apply directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence? = getString(R.string.notifications)
            val description = notification.body
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The fixed id "MyApp" means every message reuses one channel. The system keeps the
            // importance and sound the channel had when first created, while its description
            // follows the latest body.
            val mChannel = NotificationChannel("MyApp", name, importance)
            mChannel.description = description

            val att = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            mChannel.setSound(defaultSoundUri, att)
            notificationManager.createNotificationChannel(mChannel)
            notificationBuilder.setChannelId("MyApp")
        }

        // Using count as the id lets each message show as a separate notification instead of
        // replacing the previous one.
        notificationManager.notify(count /* ID of notification */, notificationBuilder.build())
        count++
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d("New_token", "onNewToken: " + newToken)
        token = newToken
        // Subscribes on each token refresh so this install keeps receiving messages for the
        // "android_user" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("android_user")
                .addOnCompleteListener {
                    if (!it.isSuccessful)
                        Log.d(TAG, "subscribeFailed")
                    else
                        Log.d(TAG, "subscribe onComplete")
                }
    }

}
