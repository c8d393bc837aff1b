// Stand-in for Firebase Cloud Messaging's message (firebase-messaging), written for this project.
package com.google.firebase.messaging

import java.io.Serializable

class RemoteMessage(val from: String?, data: Map<String, String>, val notification: Notification?) : Serializable {

    val data: Map<String, String> = HashMap(data)

    class Notification(
        val title: String?,
        val body: String?,
        val clickAction: String?,
        val sound: String?
    ) : Serializable
}
