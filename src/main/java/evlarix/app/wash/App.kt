package evlarix.app.wash

import android.app.Application
import com.renralor.Snackat.modules.appModule
import evlarix.app.wash.common.DomainIntegration
import evlarix.app.wash.ui.base.BaseActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Application: hands itself to DomainIntegration before PrefManager or Common are touched, starts
 * Koin and keeps the resumed screen for code without a Context of its own.
 */
class App : Application() {

    companion object {
        /**
         * Set in BaseActivity.onResume, and cleared in onDestroy only while it still points to
         * that screen.
         */
        var currentActivity: BaseActivity? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Comes before startKoin so that the modules can use DomainIntegration.
        DomainIntegration.with(this)
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
