package com.mobile.whitelabel.presentation.auth.reset.email

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A forgotten password is reset with the e-mailed code (a wrong one is refused); the new password signs in. An unknown address is not revealed. */
class ResetPasswordTest : JobTest() {

    /** From the sign-in screen's reset link, asks for the code for [email]; ends on the code screen. */
    private fun askForCode(email: String): Pair<AuthActivity, NavController> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // Sign-in starts with e-mail, then the social accounts, then the reset and sign-up links.
        assertReadsDown(activity.findViewById(R.id.sign_in_with_email)!!, activity.findViewById(R.id.sign_in_google)!!,
            activity.findViewById(R.id.reset_password)!!, activity.findViewById(R.id.create_account)!!)
        activity.findViewById<View>(R.id.reset_password)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.reset_password_email }
        assertReadsDown(activity.findViewById(R.id.email_holder)!!, activity.findViewById(R.id.button_reset_password)!!, activity.findViewById(R.id.sign_in)!!)
        activity.findViewById<EditText>(R.id.email)!!.setText(email)
        waitUntil { activity.findViewById<View>(R.id.button_reset_password)!!.isEnabled }
        activity.findViewById<View>(R.id.button_reset_password)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.verification }
        assertFalse(activity.findViewById<View>(R.id.close)!!.isShown) // Close is only the please-verify screen's
        return activity to nav
    }

    @Test
    fun resetPasswordWithEmailedCode() {
        val (activity, nav) = askForCode(TENANT_EMAIL)

        // A wrong code is refused with the wrong-code label; the e-mailed one goes on.
        val code = server.lastCode(TENANT_EMAIL)
        activity.findViewById<EditText>(R.id.code)!!.setText(if (code == "000000") "111111" else "000000")
        val error = activity.findViewById<TextView>(R.id.error)!!
        waitUntil { error.isShown }
        assertEquals("Wrong code", error.text.toString())
        activity.findViewById<EditText>(R.id.code)!!.setText(code)
        waitUntil { nav.currentDestination?.id == R.id.reset_password_new_pass }
        assertEquals("Create password", activity.findViewById<TextView>(R.id.text_view_create_password)!!.text.toString())
        // Without two-factor no code boxes are asked for.
        assertFalse(activity.findViewById<View>(R.id.pin)!!.isShown)

        activity.findViewById<EditText>(R.id.new_password)!!.setText(NEW_PASSWORD)
        activity.findViewById<EditText>(R.id.new_confirm_password)!!.setText(NEW_PASSWORD)
        waitUntil { activity.findViewById<View>(R.id.button_save_new_password)!!.isEnabled }
        activity.findViewById<View>(R.id.button_save_new_password)!!.performClick()
        waitUntil { activity.isFinishing }

        // The stored session and user are the tenant's, and the new password now signs in.
        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(TENANT_EMAIL, me.getAsJsonObject("user").get("email").asString)
        assertEquals(TENANT_EMAIL, store().getUserDataFlow().value?.email)
        signIn(TENANT_EMAIL, NEW_PASSWORD)
    }

    @Test
    fun twoFactorAccountEntersTheCodeUnderItsLabel() {
        val (activity, nav) = askForCode(SECURE_EMAIL)
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode(SECURE_EMAIL))
        waitUntil { nav.currentDestination?.id == R.id.reset_password_new_pass }

        val label = activity.findViewById<TextView>(R.id.text_view_two_factor_auth)!!
        assertTrue(label.isShown)
        assertEquals("Enter the code we sent to your email.", label.text.toString())
        activity.findViewById<EditText>(R.id.new_password)!!.setText(NEW_PASSWORD)
        activity.findViewById<EditText>(R.id.new_confirm_password)!!.setText(NEW_PASSWORD)
        val pin = activity.findViewById<View>(R.id.pin)!!.findViewById<EditText>(R.id.code)!!
        // A code short of a digit does not enable saving.
        pin.setText(server.lastCode(SECURE_EMAIL)!!.dropLast(1))
        waitUntil { !activity.findViewById<View>(R.id.button_save_new_password)!!.isEnabled }
        pin.setText(server.lastCode(SECURE_EMAIL))
        waitUntil { activity.findViewById<View>(R.id.button_save_new_password)!!.isEnabled }
        activity.findViewById<View>(R.id.button_save_new_password)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(SECURE_EMAIL, store().getUserDataFlow().value?.email)
    }

    @Test
    fun unknownEmailGoesOnWithoutTellingAndSendsNoCode() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        activity.findViewById<View>(R.id.reset_password)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.reset_password_email }
        activity.findViewById<EditText>(R.id.email)!!.setText("nobody@stand-in.test")
        waitUntil { activity.findViewById<View>(R.id.button_reset_password)!!.isEnabled }
        activity.findViewById<View>(R.id.button_reset_password)!!.performClick()

        // The screen does not tell whether the address has an account.
        waitUntil { nav.currentDestination?.id == R.id.verification }
        assertTrue(server.requests().contains("POST /auth/password/forgot"))
        assertNull(server.lastCode("nobody@stand-in.test"))
    }

    private companion object {
        const val NEW_PASSWORD = "NewSecret9"
        const val SECURE_EMAIL = "secure@stand-in.test"
    }
}
