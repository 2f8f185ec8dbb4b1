package com.mobile.whitelabel

import android.app.Application
import appcompat.CompatDelegate
import appcompat.CompatDelegateImpl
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

        PaymentConfiguration.init(applicationContext, Config.stripePublicKey)
        // Reset the default night mode and re-apply it to every active delegate
        if (CompatDelegate.defaultNightMode != -1) {
            CompatDelegate.defaultNightMode = -1
            // The delegate set is iterated under its lock so it cannot change during the loop.
            synchronized(CompatDelegate.activeDelegatesLock) {
                for (delegateReference in CompatDelegate.activeDelegates) {
                    val delegate = delegateReference.get()
                    // Entries are weak references; a delegate already collected yields null and is
                    // skipped.
                    if (delegate != null) {
                        (delegate as CompatDelegateImpl).applyDayNight(true, true)
                    }
                }
            }
        }
        ApplicationOptionsUtils.assetManager = applicationContext.assets

        startKoin {
            androidContext(this@App)
            modules(
                retrofitModule,
                repositoryModule,
                useCaseModule,
                viewModelModule,
            )
        }

        // The Intercom client is configured only after initialize, so these two steps must stay in
        // this order.
        Intercom.initialize(this, Config.intercomApiKey, Config.intercomAppId)

        Intercom.client().apply {
            setThemeMode(ThemeMode.LIGHT)
            setBottomPadding(240)
        }

        // Registered last, so every activity created after startup gets the edge-to-edge
        // callbacks.
        registerActivityLifecycleCallbacks(EdgeToEdgeActivityCallbacks())
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
