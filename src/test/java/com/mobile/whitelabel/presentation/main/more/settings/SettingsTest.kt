/*
 * Drives the settings screens under Robolectric and checks every change against the test server's
 * own API, not just the UI. Each test signs in, builds SettingsActivity and waits for the
 * signed-in address to show before tapping anything. It then moves through Navigation
 * destinations, which it reads from the NavHostFragment through nav. Shared steps live in helpers:
 * refusalShown checks and closes an error dialog, startAccountDeletion walks from settings to a
 * chosen deletion reason, and agreeAndDelete finishes a deletion. Accounts without a password come
 * from signInWithoutPassword, which fills the store the way the app's sign-in does.
 */
package com.mobile.whitelabel.presentation.main.more.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.tenantcloud.tenant.R
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric

/** Settings show the signed-in tenant; the password is changed on the server. */
class SettingsTest : JobTest() {

    /**
     * agreeAndDelete compares this text with the class name of the next started activity's
     * component, so it must be AuthActivity's full name exactly.
     */
    private val AUTH = "com.mobile.whitelabel.presentation.auth.AuthActivity"

    /**
     * Looks the host up afresh on each call, so checks inside waitUntil read the current
     * destination each time; the cast throws if no NavHostFragment sits in nav_host_container.
     */
    private fun nav(activity: SettingsActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    @Test
    fun changePassword() {
        signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The address appearing shows the user data has loaded. The password row then opens
        // change_password here, but create_password for the account without a password in
        // createPassword.
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.password_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.change_password }
        activity.findViewById<EditText>(R.id.current_password)!!.setText(TENANT_PASSWORD)
        activity.findViewById<EditText>(R.id.new_password)!!.setText("Newpass22")
        activity.findViewById<EditText>(R.id.new_confirm_password)!!.setText("Newpass22")
        val update = activity.findViewById<View>(R.id.button_update_password)!!
        // The update button is enabled only once the three fields pass the form's checks, so the
        // test waits for it instead of clicking at once.
        waitUntil { update.isEnabled }
        update.performClick()
        // Matches any recorded request line that starts with "P" and contains "password", so it
        // passes whether the app uses POST, PUT or PATCH.
        waitUntil { server.requests().any { it.contains("password") && it.startsWith("P") } }
        // The new password signs in.
        waitUntil { call("POST", "auth/login", """{"email":"$TENANT_EMAIL","password":"Newpass22","fingerprint":"x"}""", null).has("access_token") }
        // unknownRequests holds the requests the server had no route for; printing that list as
        // the message shows which calls failed.
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun changeEmailAndConfirmWithTheCode() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        // The confirmed address is marked verified.
        assertEquals("Verified", activity.findViewById<TextView>(R.id.verified)!!.takeIf { it.isShown }?.text.toString())
        // The profile, then the "Email" label above its address, the other settings, the documents last.
        assertReadsDown(activity.findViewById(R.id.full_name)!!, activity.findViewById(R.id.email_holder)!!, activity.findViewById(R.id.email)!!,
            activity.findViewById(R.id.password_holder)!!, activity.findViewById(R.id.terms_and_condition)!!)
        activity.findViewById<View>(R.id.email_holder)!!.performClick()
        // The email row leads to change_email; the new address typed there moves on to
        // confirm_email after the server accepts it.
        waitUntil { nav(activity).currentDestination?.id == R.id.change_email }
        assertEquals("Enter your new email address. We will send a confirmation code to it.", activity.findViewById<TextView>(R.id.label_sign_in)!!.text.toString())
        activity.findViewById<EditText>(R.id.email)!!.setText("tom.new@stand-in.test")
        val change = activity.findViewById<View>(R.id.button_change_email)!!
        waitUntil { change.isEnabled }
        change.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.confirm_email }
        assertReadsDown(activity.findViewById(R.id.text_confirm_email_info)!!, activity.findViewById(R.id.code_holder)!!,
            activity.findViewById(R.id.password_holder)!!, activity.findViewById(R.id.button_confirm)!!)
        // The server refuses this code, and refusalShown checks the refusal text. The dialog must
        // be closed before the same confirm button is tapped again.
        activity.findViewById<EditText>(R.id.code)!!.setText("000000")
        activity.findViewById<EditText>(R.id.password)!!.setText(TENANT_PASSWORD)
        val confirm = activity.findViewById<View>(R.id.button_confirm)!!
        waitUntil { confirm.isEnabled }
        confirm.performClick()
        refusalShown("The code is not valid.")
        // lastCode gives the code the server sent to the new address, so the second tap on confirm
        // goes through.
        activity.findViewById<EditText>(R.id.code)!!.setText(server.lastCode("tom.new@stand-in.test"))
        confirm.performClick()
        // The server's user record now holds the new address, which proves the change was stored
        // and not only shown.
        waitUntil { call("GET", "auth/user", null, token).toString().contains("tom.new@stand-in.test") }
        // After the confirmation the app lands on main_fragment, the profile editor, and not back
        // on the e-mail screens.
        waitUntil { nav(activity).currentDestination?.id == R.id.main_fragment }
        // The used e-mail screens are gone: Back from Edit profile goes to settings, which show the new address.
        activity.onBackPressedDispatcher.onBackPressed(); waitUntil { true }
        // One Back from the profile editor reaches settings, so change_email and confirm_email
        // were removed from the back stack.
        assertEquals(R.id.settings, nav(activity).currentDestination?.id)
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == "tom.new@stand-in.test" }
    }

    @Test
    fun editProfileSavesTheName() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.profile_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.main_fragment }
        // Waits for the form to fill with the stored first name; until then, text typed into the
        // field could be overwritten by the load.
        waitUntil { activity.findViewById<EditText>(R.id.first_name)!!.text.toString() == "Tom" }
        assertReadsDown(activity.findViewById(R.id.toolbar)!!, activity.findViewById(R.id.first_name_holder)!!, activity.findViewById(R.id.last_name_holder)!!,
            activity.findViewById(R.id.phone_holder)!!, activity.findViewById(R.id.time_zone_holder)!!, activity.findViewById(R.id.button_update_profile)!!)
        val save = activity.findViewById<View>(R.id.button_update_profile)!!
        // The untouched form has nothing to update; a save keeps the stored phone's "+".
        assertFalse(save.isEnabled)
        activity.findViewById<EditText>(R.id.first_name)!!.setText("Thomas")
        waitUntil { save.isEnabled }
        save.performClick()
        waitUntil { call("GET", "auth/user", null, token).toString().contains("Thomas") }
        // The phone is read back exactly, leading "+" included, so a save that dropped or
        // reformatted it fails here.
        assertEquals("+18015550101", call("GET", "auth/user", null, token).getAsJsonObject("user").get("phone").asString)
    }

    @Test
    fun deleteAccountWithReasonAndPassword() {
        val token = signIn()
        val activity = startAccountDeletion(TENANT_EMAIL) {
            // A tap on the round box chooses the reason as a tap on the row does: its explanation opens.
            it.reasonTwo.reasonCheckBox.performClick()
            // Tapping the round box must open the reason's explanation just as a tap on the row
            // does (see deleteAccountWithoutPasswordByPhrase).
            assertTrue(it.reasonTwo.reasonExplain.expandableLayout.isExpanded)
            it.reasonTwo.reasonExplain.reasonText.setText("I need e-signatures")
        }
        waitUntil { nav(activity).currentDestination?.id == R.id.delete_account_password }
        activity.findViewById<EditText>(R.id.password)!!.setText("Wrongpass1")
        activity.findViewById<android.widget.CheckBox>(R.id.checkBox_agreement)!!.isChecked = true
        waitUntil { activity.findViewById<View>(R.id.button_delete_account)!!.isEnabled }
        activity.findViewById<View>(R.id.button_delete_account)!!.performClick()
        // A wrong password is refused with this text, and the token stays stored, so the session
        // survives the failed attempt.
        refusalShown("The password is incorrect.")
        assertTrue(store().hasToken())
        activity.findViewById<EditText>(R.id.password)!!.setText(TENANT_PASSWORD)
        // Same screen, now with the correct password; agreeAndDelete ticks the agreement again and
        // waits for the session to end.
        agreeAndDelete(activity, token)
        assertTrue(server.requests().any { it.startsWith("PUT /common/account/delete") })
    }

    /** The server's refusal shown in a dialog, closed again; the throttled button can be clicked again. */
    private fun refusalShown(message: String) {
        // getLatestDialog returns the most recently created dialog, so any earlier dialog that is
        // still open is not the one checked.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(message, ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog()!!.dismiss()
        // Advances the paused main-looper clock by 400 ms after closing, so the button's click
        // throttle lets the next tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Settings, profile, delete account: [pick] chooses a reason, then Continue. */
    private fun startAccountDeletion(
        email: String,
        pick: (com.mobile.whitelabel.databinding.FragmentDeleteAccountReasonBinding) -> Unit
    ): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The caller passes the account's address, so the walk works for both the password and the
        // password-less accounts.
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == email }
        activity.findViewById<View>(R.id.profile_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.main_fragment }
        activity.findViewById<View>(R.id.delete_account)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.delete_account_reason }
        // The reason screen is the primary navigation fragment of the host's child manager; the
        // cast throws if another destination is showing.
        val reason = navHost(activity).childFragmentManager.primaryNavigationFragment as
            com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
        val binding = reason.requireBinding() as com.mobile.whitelabel.databinding.FragmentDeleteAccountReasonBinding
        assertFalse(binding.buttonContinue.isEnabled) // no reason chosen yet
        // Cancel, the title and the (empty) option stand on one line, above the reasons.
        with(binding.toolbar) {
            // Takes each view's y position in the window (index 1 of getLocationInWindow). Tops of
            // 48, 48 and 48 collapse to one value and pass; 48, 48 and 52 give two and fail.
            val tops = listOf(cancel, title, root.findViewById<View>(R.id.option)!!).map { IntArray(2).also(it::getLocationInWindow)[1] }
            assertEquals("tops $tops", 1, tops.toSet().size)
            assertReadsDown(title, binding.reasonOne.root)
        }
        // No explanation field shows before its reason is chosen.
        val reasons = listOf(binding.reasonOne, binding.reasonTwo, binding.reasonThree, binding.reasonFour, binding.reasonFive)
        // getGlobalVisibleRect returns false for views that are collapsed or off screen, so every
        // explanation field must be hidden before any reason is picked.
        assertTrue(reasons.none { it.reasonExplain.reasonText.getGlobalVisibleRect(android.graphics.Rect()) })
        pick(binding)
        // Continue becomes enabled only after pick has chosen a reason, so its wait also checks
        // that pick did choose one.
        waitUntil { binding.buttonContinue.isEnabled }
        binding.buttonContinue.performClick()
        // Returns right after Continue is pressed; each caller then waits for the destination that
        // fits its account: the password screen or the confirm-phrase screen.
        return activity
    }

    /** Ticks the agreement and deletes: the server drops the session, the app forgets its token and sign-in opens. */
    private fun agreeAndDelete(activity: SettingsActivity, token: String) {
        activity.findViewById<android.widget.CheckBox>(R.id.checkBox_agreement)!!.isChecked = true
        val delete = activity.findViewById<View>(R.id.button_delete_account)!!
        waitUntil { delete.isEnabled }
        delete.performClick()
        // Both must hold: the server no longer returns an email for the old token, and the app's
        // store has forgotten the token.
        waitUntil { !call("GET", "auth/user", null, token).has("email") && !store().hasToken() }
        // nextStartedActivity removes the intent it returns. Because of the && the intent is read
        // only once the activity is finishing, so the check does not take it too early.
        waitUntil { activity.isFinishing && org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.component?.className == AUTH }
    }

    /** The check box a row is, or holds. */
    private fun checkBoxIn(row: View): android.widget.CheckBox = row as? android.widget.CheckBox
        ?: (0 until (row as android.view.ViewGroup).childCount).firstNotNullOf { i -> runCatching { checkBoxIn(row.getChildAt(i)) }.getOrNull() }

    /**
     * The same lookup as nav, but it returns the host itself so its childFragmentManager can be
     * reached.
     */
    private fun navHost(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

    @Test
    fun notificationSwitchIsSaved() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.notifications_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.notifications_settings_main }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Scrolls to the last row so the RecyclerView binds it; its toggle is not in the view tree
        // until it is bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // findViewById returns the first view with this id in the tree, and that view is the one
        // clicked next.
        waitUntil { activity.findViewById<android.widget.CompoundButton>(R.id.toggle) != null }
        // The tips-and-offers switch unsubscribes from marketing messages.
        activity.findViewById<android.widget.CompoundButton>(R.id.toggle)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("PATCH /notification_center") } }
        // The server's marketing section must now read unsubscribed, which proves the PATCH
        // carried the toggle's new state.
        waitUntil { call("GET", "notification_center", null, token).getAsJsonObject("marketing").get("is_unsubscribed").asBoolean }
    }

    @Test
    fun notificationChannelsOfASectionAreSaved() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.notifications_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.notifications_settings_main }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The first section (security) opens its channel editor; e-mail is switched off and saved.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Returns the latest dialog only while it is showing, so a closed earlier dialog reads as
        // null.
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitUntil { sheet()?.findViewById<View>(R.id.button_save) != null }
        // The sheet names its section and each channel.
        assertTrue(texts(sheet()!!.window!!.decorView).containsAll(listOf("Sign-ins and account security", "Email", "Push", "SMS")))
        // checkBoxIn returns the view itself if it is a CheckBox, otherwise the first CheckBox
        // found depth first among its children; it throws if none is found.
        checkBoxIn(sheet()!!.findViewById(R.id.checkbox_email)!!).isChecked = false
        sheet()!!.findViewById<View>(R.id.button_save)!!.performClick()
        // The security section's email action must now be false on the server; Push and SMS are
        // left as they were.
        waitUntil { !call("GET", "notification_center", null, token).getAsJsonObject("security").getAsJsonObject("actions").get("email").asBoolean }
    }

    @Test
    fun signOutFromTheProfile() {
        signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.profile_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.main_fragment }
        activity.findViewById<View>(R.id.sign_out)!!.performClick()
        // Read at once with no wait, so the sign-out confirmation must show during the click
        // itself.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        dialog.findViewById<View>(R.id.button_ok)!!.performClick()
        waitUntil { !store().hasToken() }
        waitUntil { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.component?.className == "com.mobile.whitelabel.presentation.auth.AuthActivity" }
    }

    @Test
    fun moreTabOpensSettings() {
        signIn()
        val main = Robolectric.buildActivity(com.mobile.whitelabel.presentation.main.MainActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_more
        waitUntil { main.findViewById<View>(R.id.settingsHolder)?.isShown == true }
        main.findViewById<View>(R.id.settingsHolder)!!.performClick()
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Takes intents from the application's queue until it is empty; true if any was
        // SettingsActivity. Intents taken in a failed round are gone for later rounds.
        waitUntil { generateSequence { app.nextStartedActivity }.any { it.component?.className == SettingsActivity::class.java.name } }
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndShown() {
        signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == TENANT_EMAIL }
        activity.findViewById<View>(R.id.password_holder)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.change_password }
        activity.findViewById<EditText>(R.id.current_password)!!.setText("Wrongpass1")
        activity.findViewById<EditText>(R.id.new_password)!!.setText("Newpass22")
        activity.findViewById<EditText>(R.id.new_confirm_password)!!.setText("Newpass22")
        val update = activity.findViewById<View>(R.id.button_update_password)!!
        waitUntil { update.isEnabled }
        update.performClick()
        // Only asks for a shown dialog with some message, not a particular text.
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true &&
            org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.message)?.text?.isNotEmpty() == true }
        // The old password still signs in; the new one does not.
        assertTrue(call("POST", "auth/login", """{"email":"$TENANT_EMAIL","password":"$TENANT_PASSWORD","fingerprint":"x"}""", null).has("access_token"))
        // The login call returns no access_token for the new password, so the refused change
        // stored nothing.
        assertTrue(!call("POST", "auth/login", """{"email":"$TENANT_EMAIL","password":"Newpass22","fingerprint":"x"}""", null).has("access_token"))
    }

    /** Signs up and in a tenant who came through a social account (no password). */
    private fun signInWithoutPassword(): String {
        // Signs up with a social profile and no password field, which gives an account without a
        // password.
        val answer = call("POST", "auth/signup", """{"email":"sam@stand-in.test","firstName":"Sam","lastName":"Social","socializer_profile":{"firstName":"Sam"},"fingerprint":"x"}""", null)
        val token = answer.get("access_token").asString
        store().saveToken(token)
        // As the app's sign-in does next: the user, fetched through the app's own use case.
        val useCase = org.koin.java.KoinJavaComponent.get<app.user.GetUserProfileUseCase>(app.user.GetUserProfileUseCase::class.java)
        var info: Result<com.mobile.whitelabel.models.user.UserInfoData>? = null
        // Runs the suspend call with runBlocking on a new thread, so the test thread is not
        // blocked and can keep looping in waitUntil until info is set.
        Thread { info = kotlinx.coroutines.runBlocking { useCase.execute("Bearer $token") } }.start()
        waitUntil { info != null }
        // getOrThrow rethrows the use case's failure, so a failed fetch stops the test here
        // instead of saving an empty user.
        store().saveUser(info!!.getOrThrow().user)
        store().saveAuthData(info!!.getOrThrow().authData)
        return token
    }

    @Test
    fun createPassword() {
        signInWithoutPassword()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.email)?.text?.toString() == "sam@stand-in.test" }
        activity.findViewById<View>(R.id.password_holder)!!.performClick()
        // With no password on the account, the password row opens create_password instead of
        // change_password.
        waitUntil { nav(activity).currentDestination?.id == R.id.create_password }
        activity.findViewById<EditText>(R.id.new_password)!!.setText("Samspass1")
        activity.findViewById<EditText>(R.id.new_confirm_password)!!.setText("Samspass1")
        val create = activity.findViewById<View>(R.id.button_create_password)!!
        waitUntil { create.isEnabled }
        create.performClick()
        waitUntil { call("POST", "auth/login", """{"email":"sam@stand-in.test","password":"Samspass1","fingerprint":"x"}""", null).has("access_token") }
    }

    @Test
    fun deleteAccountWithoutPasswordByPhrase() {
        val token = signInWithoutPassword()
        val activity = startAccountDeletion("sam@stand-in.test") {
            // This reason is chosen by tapping its row; deleteAccountWithReasonAndPassword taps
            // the round box instead.
            it.reasonOne.layout.performClick()
            it.reasonOne.reasonExplain.reasonText.setText("Not renting now")
        }
        // An account without a password confirms deletion with a typed phrase instead of a
        // password.
        waitUntil { nav(activity).currentDestination?.id == R.id.delete_account_confirm_phrase }
        // The screen names the phrase it accepts, in bold.
        val info = activity.findViewById<TextView>(R.id.info_panel_text)!!.text as android.text.Spanned
        // Exactly one ForegroundColorSpan must mark the phrase; single throws if there are none or
        // several.
        val bold = info.getSpans(0, info.length, android.text.style.ForegroundColorSpan::class.java).single()
        // The text under that span must be exactly "delete", the phrase typed below.
        assertEquals("delete", info.substring(info.getSpanStart(bold), info.getSpanEnd(bold)))
        assertReadsDown(activity.findViewById(R.id.info_panel_text)!!, activity.findViewById(R.id.confirm_phrase_holder)!!,
            activity.findViewById(R.id.checkBox_agreement)!!, activity.findViewById(R.id.button_delete_account)!!)
        activity.findViewById<EditText>(R.id.confirm_phrase)!!.setText("delete")
        agreeAndDelete(activity, token)
    }
}
