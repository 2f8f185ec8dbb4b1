/*
 * Each test stores onboarding as done and guest mode on, then drives screens by clicks and text.
 * The first two show the main screen's sign-up button opening the auth screens on sign-up and the
 * close button leading on into main. The third opens the listing messages screen as a guest,
 * passes its sign-in step through the e-mail and verification screens, and checks that the screen
 * returns a result instead of starting main, and that the saved token works against the server.
 */
package com.mobile.whitelabel.presentation.auth.guest

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionToDetailsMessages
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.details.messages.DetailsMessagesActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A guest browses without an account, can close the sign-in screen, and is asked to sign in (or sign up) where an account is needed. */
class GuestSignInTest : JobTest() {

    @Test
    fun guestHomeOffersSignUp() {
        store().setOnboardingComplete(true)
        store().setGuestMode(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The button appears only after the main screen has loaded, so the looper is run until it
        // exists.
        waitUntil { main.findViewById<View>(R.id.create_account) != null }
        main.findViewById<View>(R.id.create_account)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)

        // The auth screens open on sign-up.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        val nav = (auth.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // The auth graph starts on social sign-up here; opening it leaves guest mode on.
        assertEquals(R.id.sign_up_with_social, nav.currentDestination?.id)
        assertTrue(store().isGuestMode())
    }

    @Test
    fun guestClosesSignInAndGoesOnIntoTheApp() {
        store().setOnboardingComplete(true)
        store().setGuestMode(true)
        // Built without an intent, as when sign-in is opened directly.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<View>(R.id.close)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity?.component?.className)
        // Finishing means back does not return to the sign-in screen.
        assertTrue(auth.isFinishing)
    }

    @Test
    fun guestIsAskedToSignInBeforeMessagingLandlord() {
        store().setOnboardingComplete(true)
        store().setGuestMode(true)
        // Opened as the listing details screen does for "send a message".
        val args = ActionToDetailsMessages("+18015550100", "pl-2001", "Lena Lindqvist", true, false).arguments
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsMessagesActivity::class.java).putExtras(args)
        val activity = Robolectric.buildActivity(DetailsMessagesActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // No token: the screen asks to sign in (or skip) first.
        assertEquals(R.id.base, nav.currentDestination?.id)
        // It says what signing in is for.
        assertEquals(activity.getString(R.string.auth_details_message), texts(activity.findViewById(R.id.nav_host_container)).first())

        activity.findViewById<View>(R.id.button_sign_in)!!.performClick()
        // Each click only navigates asynchronously, so the test waits for every destination in
        // turn: base, social sign-in, e-mail sign-in, then verification.
        waitUntil { nav.currentDestination?.id == R.id.sign_in_with_social }
        activity.findViewById<View>(R.id.sign_in_with_email)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.sign_in_with_email }
        activity.findViewById<EditText>(R.id.email)!!.setText(TENANT_EMAIL)
        activity.findViewById<EditText>(R.id.password)!!.setText(TENANT_PASSWORD)
        activity.findViewById<View>(R.id.button_sign_in)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.verification }
        // Only the code is entered, with no click; the screen finishes once the code is accepted.
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode(TENANT_EMAIL))
        waitUntil { activity.isFinishing }

        // Back to the listing it was opened from, not to the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // No activity was started: the result goes back to the screen that opened it.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(store().isGuestMode())
        // The token is stored with its type, e.g. "Bearer abc"; removing the prefix gives "abc",
        // and call adds "Bearer " itself.
        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(TENANT_EMAIL, me.getAsJsonObject("user").get("email").asString)
    }
}
