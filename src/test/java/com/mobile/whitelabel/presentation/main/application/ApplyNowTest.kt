package com.mobile.whitelabel.presentation.main.application

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.applicant.view.ApplicantInfoViewFragment
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.TimeZone

/**
 * The tenant applies to a listing from its details and the application screen opens on it: the draft is
 * loaded from the server and the apply-now screen shows it, with the fee still to pay and submit
 * held back until every section is filled. Its personal-information row opens the applicant's information and its form.
 */
class ApplyNowTest : ApplicationFlowSupport() {

    @Test
    fun applyingOpensTheDraftOnApplyNow() {
        signIn()
        // The tenant taps Apply on the listing's details; the new application opens.
        val app = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("listingId", 2001)).setup().get()
        val apply = details.findViewById<View>(R.id.apply_now_back_style)!!
        waitUntil { apply.visibility == View.VISIBLE }
        apply.performClick()
        lateinit var next: Intent
        waitUntil { shadowOf(details).nextStartedActivity?.also { next = it } != null }
        assertEquals(ApplicationActivity::class.java.name, next.component?.className)
        val applicationId = next.getIntExtra("applicationId", 0)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST") && it.endsWith("applications/apply") })

        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, next).setup().get()
        val host = navHost(activity)
        waitUntil { host.navController.currentDestination?.id == R.id.application_apply_now }
        val fragment = host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment
        waitUntil { fragment.requireViewModel().applicationDetailsLiveData.value != null }

        assertEquals(applicationId.toString(), activity.requireViewModel().applicationDataViewModel.application?.id)
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
        val binding = fragment.requireBinding()
        assertEquals(activity.getString(R.string.pay_and_submit), binding.buttonAction.text.toString())
        assertFalse(binding.buttonAction.isEnabled)
        assertEquals(activity.getString(R.string.personal_info), binding.options.personalInfo.optionTitle.text.toString())
        // The description, the sections in the application's order, then the terms and the button.
        assertReadsDown(binding.infoBlock.root, binding.optionsHolder, binding.checkBoxAgreement, binding.buttonAction)
        with(binding.options) { assertReadsDown(personalInfo.root, additionalOccupants.root, pets.root, vehicles.root, residentialHistory.root) }

        // The personal information reads the avatar, name and e-mail, then each label above its value.
        binding.options.personalInfo.root.performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicantInfoViewFragment)?.view != null }
        with((host.childFragmentManager.primaryNavigationFragment as ApplicantInfoViewFragment).requireBinding()) {
            assertReadsDown(imageAvatar, name, email, dateOfBirthTitle.root, dateOfBirthBody.root, phoneNumberTitle.root, phoneNumberBody.root)
            // Back, title and Edit stand in one toolbar row.
            assertTrue(listOf(toolbar.title, toolbar.option).all { it.top < toolbar.backButton.bottom })
            // The form scrolls: its last row (the short bio) keeps its height on a small screen.
            with(shortBioBody.bodyText) {
                requestRectangleOnScreen(Rect(0, 0, width, height), true)
                val shown = Rect()
                assertTrue(seen() && getGlobalVisibleRect(shown) && shown.height() == height && height >= lineHeight)
            }
            toolbar.option.performClick()
        }
        // Its form scrolls: the company name typed under the switch is shown.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicantInfoEditFragment)?.view != null }
        with((host.childFragmentManager.primaryNavigationFragment as ApplicantInfoEditFragment).requireBinding()) {
            displayAsCompanySwitch.isChecked = true
            companyName.setText("Tenner Holdings")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            companyName.requestRectangleOnScreen(Rect(0, 0, companyName.width, companyName.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val seen = Rect()
            assertTrue(companyName.getGlobalVisibleRect(seen) && seen.height() == companyName.height && companyName.height >= companyName.lineHeight)
        }
    }

    /**
     * The date of birth and the move-in date keep their day on the view, the form and a save (the tenant's zone is
     * Pacific/Pago_Pago, the JVM's UTC). A move-in date picked on a device a day ahead (Pacific/Kiritimati) too.
     */
    @Test
    fun personalInfoDatesKeepTheirDay() {
        val token = signIn()
        patch("common/account", """{"time_zone":"Pacific/Pago_Pago"}""", token)
        store().saveUser(store().getUser().value!!.copy(timeZone = "Pacific/Pago_Pago"))
        val id = apply(token)
        val profile = call("GET", "applications/$id", null, token).getAsJsonObject("data").getAsJsonObject("relationships").getAsJsonObject("profile").getAsJsonObject("data").get("id").asString
        patch("renter_profiles/$profile", """{"data":{"type":"renter_profile","id":"$profile","attributes":{"birthday":"1991-04-12T00:00:00.000000Z"}}}""", token)
        patch("applications/$id", """{"data":{"type":"application","id":"$id","attributes":{"preferred_move_in_date":"2025-07-01T00:00:00.000000Z"}}}""", token)
        val host = navHost(open(id).get())
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        (host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment).requireBinding().options.personalInfo.root.performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicantInfoViewFragment)?.view != null }
        with((host.childFragmentManager.primaryNavigationFragment as ApplicantInfoViewFragment).requireBinding()) {
            assertEquals(listOf("Apr 12, 1991", "Jul 01, 2025"), listOf(dateOfBirthBody.bodyText.text.toString(), preferredMoveInDateBody.bodyText.text.toString()))
            toolbar.option.performClick()
        }
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicantInfoEditFragment)?.view != null }
        with((host.childFragmentManager.primaryNavigationFragment as ApplicantInfoEditFragment).requireBinding()) {
            assertEquals(listOf("Apr 12, 1991", "Jul 01, 2025"), listOf(dateOfBirth.text.toString(), preferredMoveInDate.text.toString()))
            val deviceZone = TimeZone.getDefault()
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
            try {
                preferredMoveInDate.performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2025, 7, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
                shadowOf(Looper.getMainLooper()).idle()
            } finally { TimeZone.setDefault(deviceZone) }
            assertEquals("Aug 15, 2025", preferredMoveInDate.text.toString())
            bottomNavigation.save.performClick()
        }
        waitUntil { host.childFragmentManager.primaryNavigationFragment !is ApplicantInfoEditFragment }
        val app = call("GET", "applications/$id", null, token)
        val birthday = app.getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == "renter_profile" }.getAsJsonObject("attributes").get("birthday").asString
        assertEquals(listOf("1991-04-12", "2025-08-15"), listOf(birthday, app.getAsJsonObject("data").getAsJsonObject("attributes").get("preferred_move_in_date").asString).map { it.take(10) })
    }
}
