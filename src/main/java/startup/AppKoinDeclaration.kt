/*
 * Serves as the function App hands to Koin's start: it registers the application as Koin's Android
 * context, then loads one module. Both definitions call a ModuleFactory with the scope and
 * parameters and cast the result. single builds one shared instance on first request, and
 * viewModel builds one per ViewModel owner.
 */
package startup

import app.billing.BillingController
import app.wiring.AdsSettingsViewModel
import app.wiring.ModuleFactory
import com.nordevo.stopwatch.App
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * The app's Koin start: the app context, and ModuleFactory's two definitions, the single
 * BillingController (the ads' billing state) and the AdsSettingsViewModel. kind is the shrunk
 * build's lambda selector; App passes 1.
 */
class AppKoinDeclaration(private val app: App, @Suppress("UNUSED_PARAMETER") kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(module {
            single { ModuleFactory(0).invoke(this, it) as BillingController }
            viewModel { ModuleFactory(1).invoke(this, it) as AdsSettingsViewModel }
        })
    }
}
