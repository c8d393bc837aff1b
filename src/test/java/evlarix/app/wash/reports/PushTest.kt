/*
 * Robolectric tests of push handling in MyFirebaseMessagingService. A message or token request
 * goes to FirebaseMessaging, which queues a service start. runService then builds the service from
 * that queued intent and runs its start command. The tests read the posted notifications, their
 * tap intents and the channel through the NotificationManager shadow.
 */
package evlarix.app.wash.reports

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import evlarix.app.wash.AppTest
import android.app.NotificationChannel
import evlarix.app.wash.firebase_utils.MyFirebaseMessagingService
import evlarix.app.wash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class PushTest : AppTest() {
    /**
     * The Robolectric application serves as the context for delivery and for the notification
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the messaging service on the intent the stand-in queued, as the system would. */
    private fun runService() {
        // nextStartedService takes the oldest queued intent, so each run consumes one delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    @Test
    fun messageShowsNotificationWhoseTapCarriesTheData() {
        FirebaseMessaging.deliver(app, RemoteMessage("server", mapOf("Id" to "3"),
            RemoteMessage.Notification("New incident", "INC-0003 reported", "OPEN_DETAILS", "default")))
        runService()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification has been posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New incident", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("INC-0003 reported", shown.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent wrapped in the PendingIntent, so the tap's action and extras
        // come from the message's click action and data.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("OPEN_DETAILS", tap.action)
        assertEquals("3", tap.getStringExtra("Id"))
        // One without a title or click action: its tap opens the app, and the channel keeps its name.
        FirebaseMessaging.deliver(app, RemoteMessage("server", mapOf(), RemoteMessage.Notification(null, "Reminder", null, "default")))
        runService()
        // The first notification is still posted, so this one is found by its text.
        val plain = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TEXT) == "Reminder" }
        assertEquals(SplashActivity::class.java.name, shadowOf(plain.contentIntent).savedIntent.component?.className)
        // Only one channel exists after both messages, and it is named Notifications.
        assertEquals("Notifications", (shadowOf(manager).notificationChannels.single() as NotificationChannel).name)
    }

    @Test
    fun newTokenSubscribesToTopic() {
        // Asking for the token queues the service start that runService then handles; the service
        // keeps the token in its companion field.
        val token = FirebaseMessaging.getInstance().getToken().result
        runService()
        assertEquals(token, MyFirebaseMessagingService.token)
        // A successful topic subscription is visible only as this log line under the service's
        // tag.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").any { it.msg == "subscribe onComplete" })
    }
}
