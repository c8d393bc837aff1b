// Stand-in for Firebase Realtime Database (firebase-database), written for this project: one
// in-memory JSON tree per running application (so per process; under Robolectric, per test).
// Listeners are called synchronously on the writer's thread.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class FirebaseDatabase private constructor() {

    private class Registration(val path: List<String>, val listener: ValueEventListener, var last: JsonElement?)

    // Nodes are never changed once in the tree: a write copies the objects along its path, so
    // snapshots already handed out stay as they were.
    private var root: JsonElement? = null
    private val registrations = ArrayList<Registration>()
    private var dispatching = false
    private var pushCount = 0

    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    /** The tree stays in memory while the application runs, so there is nothing more to keep. */
    fun setPersistenceEnabled(isEnabled: Boolean) {}

    internal fun get(path: List<String>): JsonElement? {
        var node = root
        for (key in path) node = child(node, key) ?: return null
        return node
    }

    internal fun set(path: List<String>, value: JsonElement?) {
        val stored = value?.takeUnless { it.isJsonNull || isEmpty(it) }
        if (get(path) == stored) return
        root = replaced(root, path, 0, stored)
        dispatch()
    }

    internal fun listen(path: List<String>, listener: ValueEventListener) {
        val value = get(path)
        registrations.add(Registration(path, listener, value))
        listener.onDataChange(DataSnapshot(path.lastOrNull(), value))
    }

    internal fun unlisten(path: List<String>, listener: ValueEventListener) {
        registrations.removeAll { it.path == path && it.listener === listener }
    }

    // Chronological, so children added with push() keep their order.
    internal fun pushKey(): String = String.format("-%012x%04x", System.currentTimeMillis(), pushCount++ and 0xffff)

    /**
     * Calls every listener whose value differs from the one it last got. A write made inside a
     * listener is not delivered in the middle of that listener: the loop goes round again once it
     * has returned.
     */
    private fun dispatch() {
        if (dispatching) return
        dispatching = true
        try {
            do {
                var delivered = false
                for (registration in registrations.toList()) {
                    val value = get(registration.path)
                    if (value == registration.last || registration !in registrations) continue
                    registration.last = value
                    delivered = true
                    registration.listener.onDataChange(DataSnapshot(registration.path.lastOrNull(), value))
                }
            } while (delivered)
        } finally {
            dispatching = false
        }
    }

    private fun replaced(node: JsonElement?, path: List<String>, index: Int, value: JsonElement?): JsonElement? {
        if (index == path.size) return value
        val copy = JsonObject()
        when (node) {
            is JsonObject -> node.entrySet().forEach { copy.add(it.key, it.value) }
            is JsonArray -> node.forEachIndexed { i, element -> if (!element.isJsonNull) copy.add(i.toString(), element) }
        }
        val key = path[index]
        val child = replaced(copy.get(key), path, index + 1, value)
        if (child == null) copy.remove(key) else copy.add(key, child)
        return if (copy.size() == 0) null else copy
    }

    private fun isEmpty(element: JsonElement) =
        (element is JsonObject && element.size() == 0) || (element is JsonArray && element.size() == 0)

    companion object {
        internal val gson = Gson()
        private var instance: FirebaseDatabase? = null
        private var application: Any? = null

        /** The database of the running application: a new application starts with an empty tree. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase {
            // Needs no initialised FirebaseApp, while Firebase's getInstance throws
            // IllegalStateException without one.
            val current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            if (instance == null || current !== application) {
                instance = FirebaseDatabase()
                application = current
            }
            return instance!!
        }

        internal fun child(node: JsonElement?, key: String): JsonElement? = when (node) {
            is JsonObject -> node.get(key)
            is JsonArray -> key.toIntOrNull()?.takeIf { it in 0 until node.size() }?.let { node.get(it) }
            else -> null
        }?.takeUnless { it.isJsonNull }
    }
}
