/*
 * Drives sign-up from AuthActivity opened with the isSignUp extra. Both cases start in
 * openSignUpEmail, which checks the sign-up choice screen and moves to the e-mail form. One case
 * fills the form, lets the typed e-mail reach the server's validation call, continues to the
 * verification screen, enters the code the server recorded, and checks the resulting session
 * through auth/user. The other fills everything but the password and checks that Continue opens
 * only for a password meeting every listed rule.
 */
package com.mobile.whitelabel.presentation.auth.signup.email

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign up with e-mail, full name and password, confirm the e-mailed code; the new account is signed in. The password rules gate the form. */
class SignUpEmailTest : JobTest() {

    @Test
    fun signUpWithEmailThenVerificationCode() {
        val activity = openSignUpEmail()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        activity.findViewById<EditText>(R.id.email)!!.setText(NEW_EMAIL)
        // The e-mail typed is checked with the server.
        waitUntil { server.requests().any { it.startsWith("POST /auth/signup/validation") } }
        activity.findViewById<EditText>(R.id.first_name)!!.setText("Nora")
        activity.findViewById<EditText>(R.id.last_name)!!.setText("Newman")
        activity.findViewById<EditText>(R.id.new_password)!!.setText("Secret123")
        // Continue opens only once every field is accepted, so the click waits for it rather than
        // following the typing at once.
        waitUntil { activity.findViewById<View>(R.id.button_continue)!!.isEnabled }
        activity.findViewById<View>(R.id.button_continue)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.verification }
        // The verification screen gets the typed address as its email argument, which is how it
        // knows whose code to check.
        assertEquals(NEW_EMAIL, nav.currentBackStackEntry?.arguments?.getString("email"))
        assertFalse(activity.findViewById<View>(R.id.close)!!.isShown) // Close is only the please-verify screen's

        // Entering the code is the only step; no button is pressed, and the wait below expects
        // that to finish the flow.
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode(NEW_EMAIL))
        waitUntil { activity.isFinishing }

        // The stored session is the new account's.
        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(NEW_EMAIL, me.getAsJsonObject("user").get("email").asString)
        assertEquals("Newman", me.getAsJsonObject("user").get("last_name").asString)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun passwordRulesGateContinue() {
        // Every field but the password is filled first, so the password alone decides whether
        // Continue opens.
        val activity = openSignUpEmail()
        activity.findViewById<EditText>(R.id.email)!!.setText(NEW_EMAIL)
        activity.findViewById<EditText>(R.id.first_name)!!.setText("Nora")
        activity.findViewById<EditText>(R.id.last_name)!!.setText("Newman")
        val continueButton = activity.findViewById<View>(R.id.button_continue)!!
        // The form reads name, e-mail, password, then Continue; the password rules are spelled out.
        assertReadsDown(activity.findViewById(R.id.first_name_holder)!!, activity.findViewById(R.id.last_name_holder)!!,
            activity.findViewById(R.id.email_holder)!!, activity.findViewById(R.id.new_password_holder)!!, continueButton)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("At least 8 characters", "At least one number", "Lowercase and uppercase letters")))
        // Only the new password is asked for, and it is masked.
        assertFalse(activity.findViewById<View>(R.id.current_password_holder)!!.isShown)
        // An exact match, so a visible-password variation or any other added flag fails here.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, activity.findViewById<EditText>(R.id.new_password)!!.inputType)
        // Each rule in turn: length, a digit, a lower-case and an upper-case letter.
        for (weak in listOf("Sec1", "Secretpass", "SECRET123", "secret123")) {
            // Each weak value breaks one rule: "Sec1" has 4 characters, "Secretpass" no digit,
            // "SECRET123" no lower-case letter and "secret123" no upper-case letter.
            activity.findViewById<EditText>(R.id.new_password)!!.setText(weak)
            // The expected state, disabled, may already hold before the new text is handled, so
            // there is nothing to wait for; the condition is simply true and the assertion
            // follows.
            waitUntil { true }
            // The weak value is the failure message, naming the rule that did not hold.
            assertFalse(weak, continueButton.isEnabled)
        }
        // "Secret123" has 9 characters, a digit, and both letter cases, so it meets all four
        // rules.
        activity.findViewById<EditText>(R.id.new_password)!!.setText("Secret123")
        waitUntil { continueButton.isEnabled }
    }

    private fun openSignUpEmail(): AuthActivity {
        // The isSignUp extra makes the activity open on sign-up, as the labels checked next
        // confirm.
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java).putExtra("isSignUp", true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // The title, the line between the buttons and the Google button's words.
        assertEquals(listOf("Sign up", "Or sign up with", "Sign up with Google"),
            listOf(R.id.label_sign_up, R.id.lineTitleText, R.id.text_sign_up_google).map { activity.findViewById<TextView>(it)!!.text.toString() })
        activity.findViewById<View>(R.id.sign_up_with_email)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.sign_up_with_email }
        assertEquals("Create account", activity.findViewById<TextView>(R.id.label_create_an_account)!!.text.toString())
        return activity
    }

    private companion object {
        const val NEW_EMAIL = "nora@stand-in.test"
    }
}
