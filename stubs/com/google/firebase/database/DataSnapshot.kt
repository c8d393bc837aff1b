// Stand-in for Firebase Realtime Database's snapshot (firebase-database), written for this project.
package com.google.firebase.database

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class DataSnapshot internal constructor(val key: String?, private val value: JsonElement?) {

    fun exists(): Boolean = value != null

    val children: Iterable<DataSnapshot>
        get() = when (value) {
            is JsonObject -> value.entrySet().map { DataSnapshot(it.key, it.value) }
            is JsonArray -> value.mapIndexedNotNull { i, element ->
                if (element.isJsonNull) null else DataSnapshot(i.toString(), element)
            }
            else -> emptyList()
        }

    /**
     * Gson fills objects by their fields, whereas Firebase maps through public fields and getters
     * and setters.
     */
    fun <T> getValue(typeIndicator: GenericTypeIndicator<T>): T? =
        value?.let { FirebaseDatabase.gson.fromJson<T>(it, typeIndicator.type) }
}
