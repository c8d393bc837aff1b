// Stand-in for Firebase Realtime Database's reference (firebase-database), written for this
// project: a path, read and written in the running application's database.
package com.google.firebase.database

class DatabaseReference internal constructor(private val path: List<String>) {

    private val database: FirebaseDatabase
        get() = FirebaseDatabase.getInstance()

    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    fun push(): DatabaseReference = child(database.pushKey())

    /** Stores [value] converted to JSON; null removes the node. */
    fun setValue(value: Any?) {
        database.set(path, value?.let { FirebaseDatabase.gson.toJsonTree(it) })
    }

    fun removeValue() {
        database.set(path, null)
    }

    /** Every node is held in memory already. */
    fun keepSynced(keepSynced: Boolean) {}

    /** Calls [listener] now with the current value and again on every change of it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.unlisten(path, listener)
    }
}
