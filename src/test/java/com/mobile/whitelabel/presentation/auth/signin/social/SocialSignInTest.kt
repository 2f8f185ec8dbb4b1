package com.mobile.whitelabel.presentation.auth.signin.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** Social sign-in (sign-in services are stand-ins): a new Google account signs up through the social-info screen; a known Facebook account signs in. */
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
        // The title and the buttons say what they do.
        assertEquals("Sign in", activity.findViewById<TextView>(R.id.label_sign_in)!!.text.toString())
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Sign in with Facebook", "Sign in with Google")))
        activity.findViewById<View>(R.id.sign_in_google)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.social_info }
        assertEquals("Just a few more details and your account is ready.", activity.findViewById<TextView>(R.id.text_view_social_more_details)!!.text.toString())

        // The provider gave every field, so the form is complete: continue creates the account.
        waitUntil { activity.findViewById<View>(R.id.button_continue)!!.isEnabled }
        activity.findViewById<View>(R.id.button_continue)!!.performClick()
        waitUntil { activity.isFinishing }

        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(EMAIL, me.getAsJsonObject("user").get("email").asString)
        assertEquals("Green", me.getAsJsonObject("user").get("last_name").asString)
        assertEquals(EMAIL, store().getUser().value?.email)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun knownFacebookAccountSignsIn() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sign_in_facebook)!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // Facebook's sign-in screen (a stand-in here) answers with the account's token, which the
        // server stand-in reads as the account's e-mail.
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(TENANT_EMAIL, request.applicationId, "fb-101", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer)
        waitUntil { activity.isFinishing }

        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(TENANT_EMAIL, me.getAsJsonObject("user").get("email").asString)
        assertEquals("facebook", store().prefs.getString("auth_provider", null))
    }

    private companion object {
        const val EMAIL = "gina@stand-in.test"
    }
}
