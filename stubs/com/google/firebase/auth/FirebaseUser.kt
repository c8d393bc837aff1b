// Stand-in for Firebase Authentication's user (firebase-auth), written for this project.
package com.google.firebase.auth

abstract class FirebaseUser {
    abstract val uid: String
}
