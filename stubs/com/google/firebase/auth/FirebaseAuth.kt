// Stand-in for Firebase Authentication (firebase-auth), written for this project. The app signs
// nobody in to Firebase, so there is never a current user.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser?
        get() = null

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
