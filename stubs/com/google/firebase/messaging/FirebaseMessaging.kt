// Stand-in for Firebase Cloud Messaging (firebase-messaging), written for this project: the token
// is made on the device and kept, and messages reach the app's service through a local intent.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** The device's token. The first call makes it, keeps it and hands it to the service's onNewToken. */
    fun getToken(): Task<String> {
        val context = application()
        val prefs = prefs(context)
        prefs.getString(KEY_TOKEN, null)?.let { return Tasks.forResult(it) }
        val token = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_TOKEN, token).apply()
        startService(context, Intent(ACTION_MESSAGING_EVENT).putExtra(EXTRA_TOKEN, token))
        // The task is already complete when returned, while Firebase's completes later, once the
        // server answers.
        return Tasks.forResult(token)
    }

    /** Keeps [topic] among the device's subscribed topics. */
    fun subscribeToTopic(topic: String): Task<Void> {
        val prefs = prefs(application())
        // Topic names are not checked here, while Firebase Messaging rejects names outside its
        // allowed pattern.
        val topics = prefs.getStringSet(KEY_TOPICS, emptySet())!! + topic
        prefs.edit().putStringSet(KEY_TOPICS, topics).apply()
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }

    companion object {
        internal const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        internal const val EXTRA_TOKEN = "token"
        internal const val EXTRA_MESSAGE = "message"
        private const val PREFS = "firebase_messaging"
        private const val KEY_TOKEN = "token"
        private const val KEY_TOPICS = "topics"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        /** Hands [message] to the app's messaging service, as a message that arrives from the server is. */
        @JvmStatic
        fun deliver(context: Context, message: RemoteMessage) {
            startService(context, Intent(ACTION_MESSAGING_EVENT).putExtra(EXTRA_MESSAGE, message))
        }

        /** Starts the app's service that declares the MESSAGING_EVENT action in its manifest. */
        private fun startService(context: Context, intent: Intent) {
            intent.setPackage(context.packageName)
            context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo?.let {
                intent.setClassName(it.packageName, it.name)
            }
            context.startService(intent)
        }

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        // The app never initialises Firebase with a context, so the running application is asked for.
        private fun application(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
