/*
 * Checks where StartActivity sends the user for each stored state, using its own server and only
 * the API URL property. routedTo builds StartActivity and reads the class of the first activity it
 * starts.
 */
package com.mobile.whitelabel.presentation

import android.app.Activity
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.onboarding.OnboardingActivity
import datastore.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The app starts (App, its modules) and StartActivity routes by the stored state. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
    }

    @After
    fun stop() {
        // Koin is stopped so the next test's Application can start it again.
        stopKoin()
        server.stop()
    }

    private fun store(): DataStore = KoinJavaComponent.get(DataStore::class.java)

    private fun routedTo(): String? {
        val activity: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Null when StartActivity started nothing.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun freshInstallGoesToOnboarding() {
        // Nothing stored: onboarding.
        assertEquals(OnboardingActivity::class.java.name, routedTo())
    }

    @Test
    fun savedTokenOrGuestGoesToMain() {
        store().saveToken("token-1")
        assertEquals(MainActivity::class.java.name, routedTo())
        // The session is cleared first, so guest mode alone must also lead to main.
        store().clearSession()
        store().setGuestMode(true)
        assertEquals(MainActivity::class.java.name, routedTo())
    }

    @Test
    fun onboardingDoneGoesToSignIn() {
        // Onboarding done, with no token and no guest mode: sign-in.
        store().setOnboardingComplete(true)
        assertEquals(AuthActivity::class.java.name, routedTo())
    }
}
