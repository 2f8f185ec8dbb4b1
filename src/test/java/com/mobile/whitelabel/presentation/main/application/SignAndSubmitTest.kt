package com.mobile.whitelabel.presentation.main.application

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.more.mr.PickedMedia
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Apply now, offline fee, disclaimer and signature: with every section filled the
 * tenant accepts the landlord's terms, taps the apply-now button and signs. With a fee due and the
 * landlord taking no card payments in the property's currency, the offline fee is shown (amount,
 * address, whom to pay) and the application stays a draft; with no fee, signing submits it.
 * Documents to fill out: the landlord's blank document is listed, the filled-out one is
 * uploaded and saved on the application.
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
        // Nothing to send before a stroke.
        assertFalse(signature.bottomNavigation.save.isEnabled)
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
        // Shown once: on a dialog of its own, not on the one the progress showed.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && success in texts(it.window!!.decorView) })
        val app = call("GET", "applications/$applicationId", null, token).getAsJsonObject("data")
        assertEquals("submitted", app.getAsJsonObject("attributes").get("status").asString)
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun documentsRowOpensTheDocumentsToFillOut() {
        val token = signIn()
        // The house's landlord asks for a pet agreement; every section before it is done.
        val applicationId = apply(token, 2002)
        val done = listOf("applicant", "additional_occupants", "pets", "vehicles", "residences", "incomes", "emergency_contacts", "references", "background_questions")
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":${done.map { "\"$it\"" }}}}}""", token)
        val activity = open(applicationId).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        val row = (host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment).requireBinding().options.documents
        assertEquals(activity.getString(R.string.documents_to_fill_out), row.optionTitle.text.toString())
        row.root.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is DocumentsToFillOutViewFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as DocumentsToFillOutViewFragment
        val list = fragment.requireBinding().dataList
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // The blank agreement to download, then the upload of the filled-out one.
        waitUntil { layOut(); row(3) != null }
        assertTrue(texts(row(2)).toString(), "pet-agreement.pdf" in texts(row(2)))
        // Nothing uploaded yet ("At least 1 file required"): nothing to save.
        assertFalse(fragment.requireBinding().bottomNavigation.save.isEnabled)
        row(3)!!.findViewById<View>(R.id.add_item)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.library)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PickedMedia.photo()))
        waitUntil { fragment.requireViewModel().getFileList.value.any { it is AttachmentData.LocalFileUploaded } }
        assertTrue(fragment.requireBinding().bottomNavigation.save.isEnabled)
        fragment.requireBinding().bottomNavigation.save.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.attachments_edit }

        val app = call("GET", "applications/$applicationId", null, token).getAsJsonObject("data")
        assertEquals(1, app.getAsJsonObject("relationships").getAsJsonObject("filled_documents").getAsJsonArray("data").size())
        assertTrue(app.getAsJsonObject("attributes").getAsJsonArray("completed_sections").map { it.asString }.contains("documents_to_fill_out"))
    }

    @Test
    fun attachmentsRowOpensTheAttachments() {
        val token = signIn()
        // Every section before the attachments is done (listing 2001 asks for no documents to fill out).
        val applicationId = apply(token)
        val done = listOf("applicant", "additional_occupants", "pets", "vehicles", "residences", "incomes", "emergency_contacts", "references", "background_questions")
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":${done.map { "\"$it\"" }}}}}""", token)
        host = navHost(open(applicationId).get())
        waitUntil { screen(ApplyNowFragment::class.java)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        screen(ApplyNowFragment::class.java)!!.requireBinding().options.attachments.root.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.attachments_edit }
    }
}
