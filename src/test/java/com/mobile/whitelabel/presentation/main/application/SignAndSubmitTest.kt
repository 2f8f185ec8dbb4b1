package com.mobile.whitelabel.presentation.main.application

import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * J13 (apply now, offline fee) and J14 (disclaimer, signature): with every section filled the
 * tenant accepts the landlord's terms, taps the apply-now button and signs. With a fee due and the
 * landlord taking no card payments in the property's currency, the offline fee is shown (amount,
 * address, whom to pay) and the application stays a draft; with no fee, signing submits it.
 */
class SignAndSubmitTest : ApplicationFlowSupport() {

    private lateinit var host: NavHostFragment

    private fun <T> screen(type: Class<T>): T? = type.cast(host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) })

    private fun activity() = host.requireActivity()

    /** Every section but the terms done; opens apply-now, accepts the terms, taps the button, signs and taps the signature's button. */
    private fun acceptAndSign(applicationId: Int, token: String, buttonText: Int) {
        val done = "applicant,additional_occupants,pets,vehicles,residences,incomes,emergency_contacts,references,background_questions,attachments"
            .split(",").joinToString(",") { "\"$it\"" }
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":[$done]}}}""", token)
        val activity = open(applicationId).get()
        host = navHost(activity)
        waitUntil { screen(ApplyNowFragment::class.java)?.requireViewModel()?.applicationDetailsLiveData?.value != null }

        host.navController.navigate(R.id.action_to_disclaimer_agreement)
        waitUntil { screen(LandlordDisclaimerAgreementFragment::class.java) != null }
        screen(LandlordDisclaimerAgreementFragment::class.java)!!.requireBinding().preAcceptedActionButtonHolder.save.performClick()
        waitUntil { screen(ApplyNowFragment::class.java)?.view != null }
        val applyNow = screen(ApplyNowFragment::class.java)!!.requireBinding()
        applyNow.checkBoxAgreement.isChecked = true
        assertTrue(applyNow.buttonAction.isEnabled)
        assertEquals(activity.getString(buttonText), applyNow.buttonAction.text.toString())
        applyNow.buttonAction.performClick()

        // The e-signature: a stroke on the pad, then the button.
        waitUntil { screen(ApplicationSignatureFragment::class.java)?.view != null }
        val signature = screen(ApplicationSignatureFragment::class.java)!!.requireBinding()
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> signature.pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x / 2, 0)) }
        assertEquals(activity.getString(buttonText), signature.bottomNavigation.save.text.toString())
        signature.bottomNavigation.save.performClick()
    }

    @Test
    fun signingWithAFeeDueShowsTheOfflineFee() {
        val token = signIn()
        val applicationId = apply(token)
        acceptAndSign(applicationId, token, R.string.pay_and_submit)

        waitUntil { screen(OfflineFeeFragment::class.java)?.view != null }
        val fee = screen(OfflineFeeFragment::class.java)!!.requireBinding()
        assertEquals("$35.00", fee.applicationFeeItem.price.text.toString())
        assertEquals("415 E 300 S, Salt Lake City, UT 84111", fee.propertyAddressItem.price.text.toString())
        assertEquals("Lena Lindqvist", fee.payToItem.price.text.toString())

        val app = call("GET", "applications/$applicationId", null, token).getAsJsonObject("data")
        assertNotNull(app.getAsJsonObject("relationships").getAsJsonObject("tenantSignature"))
        assertEquals("draft", app.getAsJsonObject("attributes").get("status").asString)
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun signingWithNoFeeSubmits() {
        val token = signIn()
        val applicationId = apply(token)
        // The landlord asks no fee for this one.
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"fee_amount":0}}}""", token)
        acceptAndSign(applicationId, token, R.string.submit_application)

        // Submitted: the success dialog.
        val success = activity().getString(R.string.success_application_submit_message)
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }?.contains(success) == true }
        val app = call("GET", "applications/$applicationId", null, token).getAsJsonObject("data")
        assertEquals("submitted", app.getAsJsonObject("attributes").get("status").asString)
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
