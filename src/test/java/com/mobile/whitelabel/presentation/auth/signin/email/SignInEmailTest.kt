package com.mobile.whitelabel.presentation.auth.signin.email

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** E-mail and password sign-in, confirmed by the new-device code or, on a device confirmed before, the two-factor code; the user is saved; a wrong password is refused. */
class SignInEmailTest : JobTest() {

    @Test
    fun newDeviceCodeConfirmsSignIn() {
        val activity = signInUntilCode()
        assertEquals(R.string.auth_new_device, nav(activity).currentBackStackEntry?.arguments?.getInt("screen_id"))
        enterCodeAndCheckSession(activity)
    }

    @Test
    fun knownDeviceAsksTwoFactorCode() {
        // This device was confirmed at the first sign-in; the main screen opened after it.
        enterCodeAndCheckSession(signInUntilCode())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        store().clearSession()

        val activity = signInUntilCode()
        assertEquals(R.string.two_factor_auth, nav(activity).currentBackStackEntry?.arguments?.getInt("screen_id"))
        // After a wrong code, the backup-code screen and back, the field is empty and nothing is sent again.
        activity.findViewById<EditText>(R.id.code)!!.setText(if (server.lastCode(SECURE) == "000000") "111111" else "000000")
        shownDialogTexts(); ShadowDialog.getLatestDialog()!!.dismiss()
        activity.findViewById<View>(R.id.bottom_button)!!.performClick()
        waitUntil { nav(activity).currentBackStackEntry?.arguments?.getInt("screen_id") == R.string.backup_code }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { nav(activity).currentBackStackEntry?.arguments?.getInt("screen_id") == R.string.two_factor_auth }
        assertEquals("", activity.findViewById<EditText>(R.id.code)!!.text.toString())
        assertEquals(1, server.requests().count { it == "POST /auth/2fa" })
        enterCodeAndCheckSession(activity)
        assertTrue(server.requests().toString(), server.requests().contains("POST /auth/2fa"))
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        store().setOnboardingComplete(true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sign_in_with_email)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.sign_in_with_email }
        activity.findViewById<EditText>(R.id.email)!!.setText(TENANT_EMAIL)
        activity.findViewById<EditText>(R.id.password)!!.setText("Wrong-password1")
        activity.findViewById<View>(R.id.button_sign_in)!!.performClick()
        assertTrue(shownDialogTexts().contains("These credentials do not match our records."))
        assertEquals(R.id.sign_in_with_email, nav(activity).currentDestination?.id)
        assertFalse(store().hasToken())
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = signInUntilCode()
        val wrong = if (server.lastCode(SECURE) == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.code)!!.setText(wrong)
        assertTrue(shownDialogTexts().contains("The code is not valid."))
        assertEquals(R.id.verification, nav(activity).currentDestination?.id)
        assertFalse(store().hasToken())
    }

    @Test
    fun ownerAccountWarningStaysOnBack() {
        call("POST", "auth/signup", """{"email":"$OWNER","password":"$TENANT_PASSWORD","password_confirmation":"$TENANT_PASSWORD","first_name":"Olga","role":"owner"}""", null)
        call("POST", "auth/verify", """{"email":"$OWNER","confirmation_code":"${server.lastCode(OWNER)}"}""", null)
        val activity = signInUntilCode(OWNER)
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode(OWNER))
        // The owner is told to use the owners' app; the warning waits for its button, Back leaves it open.
        assertTrue(shownDialogTexts().any { it.startsWith("This is a Owner account.") })
        ShadowDialog.getLatestDialog()!!.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun closingTheProgressAndASheetTogetherRunsTheCloseCallbackOnce() {
        store().setOnboardingComplete(true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The progress shows over the sign-in screen while an information sheet is open.
        activity.dialog.showProgress()
        activity.dialog.showTitledSheet("Sign in", android.text.SpannableString("With your e-mail and password."))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        var closed = 0
        activity.dialog.dismissDialogs { closed++ }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertEquals(1, closed)
    }

    /** The texts of the dialog on screen, once one other than the progress dialog shows. */
    private fun shownDialogTexts(): List<String> {
        var shown = emptyList<String>()
        waitUntil { ShadowDialog.getLatestDialog()?.let { shown = texts(it.window!!.decorView); it.isShowing && it.findViewById<View>(R.id.loading_text) == null && shown.any { t -> t.isNotBlank() } } == true }
        return shown
    }

    private fun nav(activity: AuthActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    private fun signInUntilCode(email: String = SECURE): AuthActivity {
        store().setOnboardingComplete(true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sign_in_with_email)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.sign_in_with_email }
        activity.findViewById<EditText>(R.id.email)!!.setText(email)
        activity.findViewById<EditText>(R.id.password)!!.setText(TENANT_PASSWORD)
        activity.findViewById<View>(R.id.button_sign_in)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.verification }
        // The wrong-code label waits until a code is refused; Close is only the please-verify screen's.
        assertFalse(activity.findViewById<View>(R.id.error)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.close)!!.isShown)
        return activity
    }

    private fun enterCodeAndCheckSession(activity: AuthActivity) {
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode(SECURE))
        waitUntil { activity.isFinishing }
        val me = call("GET", "auth/user", null, store().getToken().value!!.removePrefix("Bearer "))
        assertEquals(SECURE, me.getAsJsonObject("user").get("email").asString)
        assertEquals(SECURE, store().getUser().value?.email)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    private companion object {
        /** The seeded tenant whose account asks for a two-factor code. */
        const val SECURE = "secure@stand-in.test"
        /** An owner account, made at the case's start: the app is for tenants. */
        const val OWNER = "owner@stand-in.test"
    }
}
