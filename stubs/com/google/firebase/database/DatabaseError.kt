// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database), written for this
// project. The in-memory tree never cancels a listener, so none is made.
package com.google.firebase.database

class DatabaseError internal constructor(val message: String)
