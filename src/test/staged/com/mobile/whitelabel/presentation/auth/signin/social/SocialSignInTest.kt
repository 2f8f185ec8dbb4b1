package com.mobile.whitelabel.presentation.auth.signin.social

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** J05: a Google account (sign-in service stand-in) with no account yet signs up through the social-info screen. */
class SocialSignInTest : JobTest() {

    @After
    fun clearAccount() {
        System.clearProperty("standin.google.account")
    }

    @Test
    fun newGoogleAccountSignsUpThroughSocialInfo() {
        // The Google account the credential stand-in hands out: e-mail, given and family name.
        System.setProperty("standin.google.account", "$EMAIL:Gina:Green")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Robolectric's API 35 has the system credential service but no provider behind it; without
        // it the credential library asks the Play-services provider (stand-in), as before API 34.
        Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        activity.findViewById<View>(R.id.sign_in_google)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.social_info }

        // The provider gave every field, so the form is complete: continue creates the account.
        waitUntil { activity.findViewById<View>(R.id.button_continue)!!.isEnabled }
        activity.findViewById<View>(R.id.button_continue)!!.performClick()
        waitUntil { activity.isFinishing }

        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(EMAIL, me.getAsJsonObject("user").get("email").asString)
        assertEquals("Green", me.getAsJsonObject("user").get("last_name").asString)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    private companion object {
        const val EMAIL = "gina@stand-in.test"
    }
}
