/*
 * Sets up the process once at launch: Stripe gets the public key, night mode follows the system,
 * ApplicationOptionsUtils gets the asset manager, Koin starts with four modules, and Intercom is
 * initialized and styled. Edge-to-edge callbacks are then registered so they apply to every
 * activity created afterwards.
 */
package com.mobile.whitelabel

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate as CompatDelegate
import app.di3.repositoryModule
import app.di3.retrofitModule
import app.di3.useCaseModule
import app.di3.viewModelModule
import ui.edgetoedge.EdgeToEdgeActivityCallbacks
import com.bumptech.glide.ApplicationOptionsUtils
import com.mobile.whitelabel.base.config.Config
import com.stripe.android.PaymentConfiguration
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.ui.theme.ThemeMode
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // Stripe is configured before any activity exists, so payment screens opened later already
        // have the key.
        PaymentConfiguration.init(applicationContext, Config.stripePublicKey)
        // Reset the default night mode to follow the system; this re-applies it to every active
        // delegate.
        CompatDelegate.setDefaultNightMode(CompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ApplicationOptionsUtils.assetManager = applicationContext.assets

        // Koin must be running before any activity's inject or viewModelForClass call asks it for
        // a dependency.
        startKoin {
            androidContext(this@App)
            modules(
                retrofitModule,
                repositoryModule,
                useCaseModule,
                viewModelModule,
            )
        }

        Intercom.initialize(this, Config.intercomApiKey, Config.intercomAppId)

        // The client is taken only after initialize, so styling is applied to an initialized
        // Intercom instance.
        Intercom.client().apply {
            setThemeMode(ThemeMode.LIGHT)
            setBottomPadding(240)
        }

        registerActivityLifecycleCallbacks(EdgeToEdgeActivityCallbacks())
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
