/*
 * Keeps the token, the login flag and the user data in one private SharedPreferences file, opened
 * through DomainIntegration's application. The shared companion instance is used, and every setter
 * commits at once.
 */
package evlarix.app.wash.utility

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import evlarix.app.wash.common.DomainIntegration
import evlarix.app.wash.models.userData.UserData

class PrefManager {
    var pref: SharedPreferences
    var editor: SharedPreferences.Editor
    private var PRIVATE_MODE = Context.MODE_PRIVATE
    /**
     * Only fields marked with Gson's Expose annotation are written to or read from the stored user
     * JSON.
     */
    var gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Returns the string "Null", not null, when no token was saved.
     */
    var token: String?
        get() = pref.getString(TOKEN_REF, "Null")
        set(token) {
            editor.putString(TOKEN_REF, token)
            // commit writes synchronously, so the value is saved before the setter returns.
            editor.commit()
        }
    var isLogin: Boolean
        get() = pref.getBoolean(IS_LOGIN_REF, false)
        set(isLogin) {
            editor.putBoolean(IS_LOGIN_REF, isLogin)
            editor.commit()
        }

    companion object {
        private const val PREF_TOKEN_REF = "MY_TOKEN_REF"
        private const val TOKEN_REF = "TOKEN_REF"
        private const val USER_DATA = "userData"
        private const val IS_LOGIN_REF = "IS_LOGIN_REF"
        val prefManager = PrefManager()
    }

    init {
        pref = DomainIntegration.application.getSharedPreferences(PREF_TOKEN_REF, PRIVATE_MODE)
        editor = pref.edit()
    }

    var userData: UserData?
        get() = gson.fromJson<UserData>(
            pref.getString(
                USER_DATA,
                "Null"
            ), UserData::class.java
        )
        set(userData){
            editor.putString(USER_DATA,gson.toJson(userData))
            editor.commit()
        }

}
