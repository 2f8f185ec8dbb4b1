package com.mobile.whitelabel.presentation.main.application

import android.os.SystemClock
import android.view.MotionEvent
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J13 (apply now, offline fee): with every section filled the tenant accepts the landlord's terms,
 * taps "Pay and submit", signs, and, the landlord taking no card payments in the property's
 * currency, is shown the offline fee: the amount, the address and whom to pay. The signature is
 * on the application on the server; the application is not submitted before the fee is paid.
 */
class OfflineFeeTest : ApplicationFlowSupport() {

    @Test
    fun signingWithAFeeDueShowsTheOfflineFee() {
        val token = signIn()
        val applicationId = apply(token)
        val done = "applicant,additional_occupants,pets,vehicles,residences,incomes,emergency_contacts,references,background_questions,attachments"
            .split(",").joinToString(",") { "\"$it\"" }
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":[$done]}}}""", token)
        val activity = open(applicationId).get()
        val host = navHost(activity)
        fun <T> screen(type: Class<T>): T? = type.cast(host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) })
        waitUntil { screen(ApplyNowFragment::class.java)?.requireViewModel()?.applicationDetailsLiveData?.value != null }

        // The landlord's terms, the last section: accepted, back on apply-now.
        host.navController.navigate(R.id.action_to_disclaimer_agreement)
        waitUntil { screen(LandlordDisclaimerAgreementFragment::class.java) != null }
        screen(LandlordDisclaimerAgreementFragment::class.java)!!.requireBinding().preAcceptedActionButtonHolder.save.performClick()
        waitUntil { screen(ApplyNowFragment::class.java)?.view != null }
        val applyNow = screen(ApplyNowFragment::class.java)!!.requireBinding()
        applyNow.checkBoxAgreement.isChecked = true
        assertTrue(applyNow.buttonAction.isEnabled)
        applyNow.buttonAction.performClick()

        // The e-signature: a stroke on the pad, then "Pay and submit".
        waitUntil { screen(ApplicationSignatureFragment::class.java)?.view != null }
        val signature = screen(ApplicationSignatureFragment::class.java)!!.requireBinding()
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> signature.pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x / 2, 0)) }
        assertEquals(activity.getString(R.string.pay_and_submit), signature.bottomNavigation.save.text.toString())
        signature.bottomNavigation.save.performClick()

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
}
