/*
 * Stores the Application weakly; call with before reading application, which throws if unset or
 * already collected.
 */
package evlarix.app.wash.common

import android.app.Application
import java.lang.ref.WeakReference

object DomainIntegration {
    private lateinit var applicationReference: WeakReference<Application>

    fun with(application: Application) {
        applicationReference = WeakReference(application)
    }

    val application: Application get() = applicationReference.get()!!

}
