/*
 * Shows the splash, starts the update and document checks, then routes to main, onboarding or auth
 * based on DataStore flags.
 */
package com.mobile.whitelabel.presentation

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityStartBinding
import com.mobile.whitelabel.presentation.onboarding.OnboardingActivity
import kotlinx.coroutines.launch
import startup.StartupViewModel

class StartActivity : BaseActivity<ActivityStartBinding, StartupViewModel>(StartupViewModel::class) {
    private fun applyTheme() {
        installSplashScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash theme is replaced
        // correctly.
        applyTheme()
        super.onCreate(savedInstanceState)
        requireViewModel().launchInAppUpdate(inAppUpdate::checkUpdate)
        // The document check runs in lifecycleScope, so it is cancelled once this activity is
        // destroyed, including after the finish() below.
        lifecycleScope.launch {
            requireViewModel().checkDocuments(this@StartActivity)
        }
        // A stored token or guest mode both lead to main; only when neither holds does the
        // onboarding flag choose between onboarding and auth.
        if (requireViewModel().dataStore.hasToken()) {
            navigateToMain()
        } else if (requireViewModel().dataStore.isGuestMode) {
            navigateToMain()
        } else if (!requireViewModel().dataStore.isOnboardingComplete) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        } else {
            navigateToAuthScreen(isSignUp = requireViewModel().dataStore.isGuestMode)
        }
    }

    override fun onViewReady(
        savedInstanceState: Bundle?
    ) { }
}
