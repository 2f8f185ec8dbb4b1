package com.mobile.whitelabel.presentation.main.application

import android.content.Intent
import android.view.View
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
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

/**
 * J13: the tenant applies to a listing from its details and the application screen opens on it: the draft is
 * loaded from the server and the apply-now screen shows it, with the fee still to pay and submit
 * held back until every section is filled.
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
        // Issue 43: the description, the sections in the application's order, then the terms and the button.
        assertReadsDown(binding.infoBlock.root, binding.optionsHolder, binding.checkBoxAgreement, binding.buttonAction)
        with(binding.options) { assertReadsDown(personalInfo.root, additionalOccupants.root, pets.root, vehicles.root, residentialHistory.root) }
    }
}
