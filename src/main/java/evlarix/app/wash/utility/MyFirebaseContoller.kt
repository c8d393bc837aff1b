/*
 * Lazily creates and caches the Firebase database root reference and the auth instance. getDBRef
 * and getFirebaseCurrentUser build on these cached objects.
 */
package evlarix.app.wash.utility

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object MyFirebaseContoller {

    private var databaseReference: DatabaseReference? = null
    private var mAuth: FirebaseAuth? = null
    private val currentUser: FirebaseUser? = null


    private val currentUserUID: String? = null

    fun getDatabaseReference(): DatabaseReference? {
        if (databaseReference == null) {
            // Persistence must be enabled before the first database reference is taken, so it sits
            // inside the null check and runs once.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
            databaseReference = FirebaseDatabase.getInstance().reference
        }
        return databaseReference
    }

    fun getFirebaseAuthInstance(): FirebaseAuth? {
        if (mAuth == null) {
            mAuth = FirebaseAuth.getInstance()
        }
        return mAuth
    }

    fun getFirebaseCurrentUser(): FirebaseUser? {
        return getFirebaseAuthInstance()!!.currentUser
    }

    /**
     * Reads the user straight from FirebaseAuth and throws if nobody is signed in.
     */
    fun getCurrentUID(): String {
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    fun getDBRef(childName: String?): DatabaseReference = getDatabaseReference()!!.child(childName!!)


    interface GetFirbaseDataListener {
        fun OnSuccess(result: String)
    }
}
