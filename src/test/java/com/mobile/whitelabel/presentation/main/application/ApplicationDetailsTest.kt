package com.mobile.whitelabel.presentation.main.application

import android.view.View
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Application details: an application opened on its details shows the server's status and
 * property; a draft offers Continue, which takes the tenant to apply-now on the same application.
 */
class ApplicationDetailsTest : ApplicationFlowSupport() {

    @Test
    fun draftDetailsContinueToApplyNow() {
        val token = signIn()
        val applicationId = apply(token)
        val activity = open(applicationId, details = true).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicationDetailsFragment)?.requireBinding()?.status?.text?.isNotEmpty() == true }
        val details = (host.childFragmentManager.primaryNavigationFragment as ApplicationDetailsFragment).requireBinding()

        assertEquals(activity.getString(R.string.draft), details.status.text.toString())
        assertEquals("$1,450", details.listingBlock.price.text.toString())
        // The 850 sq ft unit (the server gives units' sizes in square metres).
        assertEquals("850 sqft", details.listingBlock.info.text.toString().substringAfterLast("\u2022").trim())
        assertEquals(activity.getString(R.string.continue_text), details.actionButton.text.toString())
        details.actionButton.performClick()

        waitUntil { host.navController.currentDestination?.id == R.id.application_apply_now && (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.view != null }
        val applyNow = host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment
        waitUntil { applyNow.requireBinding().optionsHolder.visibility == View.VISIBLE && applyNow.requireBinding().progressHolder.root.visibility == View.GONE }
        assertEquals(applicationId.toString(), applyNow.requireViewModel().applicationDataViewModel.application?.id)
    }

    /** A draft's details read property, status, landlord, then Continue; no section rows (all without words). The landlord is labelled. */
    @Test
    fun draftDetailsReadDownToContinue() {
        val token = signIn()
        val activity = open(apply(token), details = true).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicationDetailsFragment)?.requireBinding()?.actionButton?.isShown == true }
        val details = (host.childFragmentManager.primaryNavigationFragment as ApplicationDetailsFragment).requireBinding()
        assertEquals(View.GONE, details.options.root.visibility)
        assertReadsDown(details.listingBlock.root, details.status, details.contactPersonBlock.root, details.actionButton)
        assertEquals(activity.getString(R.string.landlord), details.contactPersonBlock.role.text.toString())
    }

    /** A submitted application's sections read as they are, also after a draft was opened. */
    @Test
    fun submittedDetailsAfterADraftKeepTheirSections() {
        val token = signIn()
        val submitted = apply(token, 2002)
        call("PUT", "applications/$submitted/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,AAAA"}""", token)
        patch("applications/$submitted/submit", "{}", token, "PUT")
        // A draft opened on apply-now and left.
        val draft = open(apply(token))
        waitUntil { (navHost(draft.get()).childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        draft.pause().stop().destroy()
        val host = navHost(open(submitted, details = true).get())
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplicationDetailsFragment)?.requireBinding()?.options?.root?.isShown == true }
        val details = (host.childFragmentManager.primaryNavigationFragment as ApplicationDetailsFragment).requireBinding()
        assertTrue(details.options.pets.root.isEnabled)
        assertEquals("Pets (0)", details.options.pets.optionTitle.text.toString())
    }
}
