/*
 * Groups app-wide helpers in a singleton, most of which reach Android through
 * DomainIntegration.application. That application must already be set when Common is first
 * touched, because the shake animation is loaded during initialization. Field validators mark a
 * failing EditText with an error and the shared shake, and return true for invalid input.
 * Navigation helpers start activities from the application context with FLAG_ACTIVITY_NEW_TASK,
 * and failure paths report through Log and a Toast. Number formatting, coroutine error handling
 * and locale switching complete the set.
 */
package com.renralor.Snackat.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import evlarix.app.wash.R
import evlarix.app.wash.common.DomainIntegration

object Common {
    /**
     * Loaded once and shared by every validator, so all fields get the same Animation instance.
     */
    val shake: Animation = AnimationUtils.loadAnimation(DomainIntegration.application, R.anim.shake)

    /**
     * Empty text is rejected before the pattern runs.
     */
    fun String.isValidEmail(): Boolean {
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    fun calculateDiscount(oldPrice : Double, offerPrice: Double) : String{
        // Percentage drop from oldPrice to offerPrice, e.g. 200 and 150 give "25.0%". An oldPrice
        // of zero gives no discount.
        if (oldPrice == 0.0) return "0.0%"
        return "${roundOffDecimal(((oldPrice - offerPrice) / oldPrice)*100)}%"
    }

    fun roundOffDecimal(number: Double): Double? {

        val symbol = DecimalFormatSymbols(Locale.ENGLISH)
        val df = DecimalFormat("##.#", symbol)
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }


      /**
       * Both keyboard helpers call toggleSoftInput on the application-wide InputMethodManager,
       * which flips the keyboard's current state instead of setting it.
       */
      fun showKeyboard() {
          val imm: InputMethodManager = DomainIntegration.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun closeKeyboard() {
        val imm: InputMethodManager = DomainIntegration.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    fun showThrowableToast(context: Context, throwable: Throwable) {
        showThrowableLog(throwable)
        // The toast is skipped when the message mentions "java"; a throwable without a message
        // gets it.
        if (throwable.message?.contains("java") != true) {
            Toast.makeText(
                context,
                context.getString(R.string.onFailure),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A null message is logged as the text null.
     */
    fun showThrowableLog(throwable: Throwable) {

        Log.d("#####", throwable.message.toString())

    }
    /**
     * Logs one Base64 SHA-1 digest per signing signature of this app. The declared exceptions come
     * from getPackageInfo and MessageDigest.getInstance.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun createKeyHash(activity: Activity) {
        val info =
            activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
        for (signature in info.signatures) {
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
        }
    }

    /**
     * Only Exception subclasses are handled: onError runs first, then a long toast shows the raw
     * message, and other Throwables propagate to the scope. The Job is discarded, so the caller
     * cannot wait for or cancel this launch.
     */
    fun CoroutineScope.launchSafe(
        onError: (Throwable) -> Unit = {},
        onSuccess: suspend () -> Unit
    ) {
        // A cancelled scope is not a failure: its CancellationException goes on, without onError
        // or a toast.
        launch {
            try {
                onSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
                Toast.makeText(DomainIntegration.application, e.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Returns true when the field is invalid, and whitespace-only text counts as empty. The shake
     * is assigned as the view's next animation, not started here.
     */
    fun checkEmpty(editText: EditText): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            editText.animation = shake
            editText.error = DomainIntegration.application.getString(R.string.passreq)
            return true
        }
        return false
    }

    /**
     * Same check and same passreq message as checkEmpty.
     */
    fun checkPassword(editText: EditText): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            editText.animation = shake
            editText.error = DomainIntegration.application.getString(R.string.passreq)
            return true
        }
        return false
    }
    /**
     * Trims first, so surrounding spaces are accepted. An empty field also fails, with the
     * emailval message.
     */
    fun checkEmailFormat(editText: EditText): Boolean {
        if (!editText.text.toString().trim().isValidEmail()) {
            editText.animation = shake
            editText.error = DomainIntegration.application.getString(R.string.emailval)
            return true
        }
        return false
    }

    /**
     * The target class is the runtime class of the passed object, so the caller must pass an
     * instance of the activity to open. Starting from the application context needs
     * FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    fun goToActivity(activity: Context) {
        val intent = Intent(DomainIntegration.application, activity.javaClass)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        DomainIntegration.application.startActivity(intent)
    }

    /**
     * Any failure, such as no app handling the URI, is caught, logged and shown as a short toast
     * instead of propagating.
     */
    fun goToUrl(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            DomainIntegration.application.startActivity(intent)
        } catch (e: Exception) {
            Log.v("#### ee ", e.message.toString())
            Toast.makeText(DomainIntegration.application, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, e.g. 123 becomes tel:123. It does
     * not place the call.
     */
    fun goToCall(phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            DomainIntegration.application.startActivity(intent)
        } catch (e: Exception) {
            Log.v("#### ee ", e.message.toString())
            Toast.makeText(DomainIntegration.application, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tries the com.instagram.android package first. If that app is absent,
     * ActivityNotFoundException switches to a plain view of url2 in whatever app handles it.
     */
    fun goToInstagram(url: String, url2: String) {
        val uri: Uri = Uri.parse(url)
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
        instagramIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        instagramIntent.setPackage("com.instagram.android")

        try {
            DomainIntegration.application.startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            DomainIntegration.application.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url2)
                )
            )
        }
    }

    /**
     * Every toast also goes to the debug log under a fixed tag.
     */
    fun makeToast(string: String) {
        Log.d("UAE.MALL -> ", string)
        Toast.makeText(DomainIntegration.application, string, Toast.LENGTH_LONG).show()
    }




    /**
     * A null context throws at once. The language changes only when lang_code is non-empty and
     * differs from the current language. For example, a current en with ar gives a new context,
     * while en or an empty code wraps the original unchanged. Only the language is compared, so a
     * current en-US with en also keeps it.
     */
    fun changeLang(context: Context?, lang_code: String): ContextWrapper? {
        var ctx = context!!
        val res = ctx.resources
        val configuration = res.configuration
        var newLocale: Locale
        newLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {

            configuration.locale
        }
        if (!lang_code.equals("") && !newLocale.language.equals(lang_code)) {
            newLocale = Locale(lang_code)
            Locale.setDefault(newLocale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(newLocale)
            } else {
                configuration.locale = newLocale
            }
            // From API 17 a new context carrying the configuration is created. Older versions
            // update the existing resources in place and keep ctx.
            ctx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ctx.createConfigurationContext(configuration)
            } else {
                ctx.resources
                    .updateConfiguration(configuration, ctx.resources.displayMetrics)
                ctx
            }
        }
        return ContextWrapper(ctx)
    }


    /**
     * Changes the process default locale and the application resources' configuration in place, so
     * later lookups through the application context use it. A null code makes the Locale
     * constructor throw.
     */
    fun setLocale(languageCode: String?) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config: Configuration = DomainIntegration.application.resources.configuration
        config.setLocale(locale)
        DomainIntegration.application.resources.updateConfiguration(
            config,
            DomainIntegration.application.resources.displayMetrics
        )
        // Updating Resources
        DomainIntegration.application.resources.updateConfiguration(
            config,
            DomainIntegration.application.resources.displayMetrics
        )
    }


}
