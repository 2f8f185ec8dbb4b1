package com.mobile.whitelabel.presentation.main.application

import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J13: the tenant applies to a listing and the application screen opens on it: the draft is
 * loaded from the server and the apply-now screen shows it, with the fee still to pay and submit
 * held back until every section is filled.
 */
class ApplyNowTest : ApplicationFlowSupport() {

    @Test
    fun applyingOpensTheDraftOnApplyNow() {
        val token = signIn()
        val applicationId = apply(token)

        val activity = open(applicationId).get()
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
    }
}
