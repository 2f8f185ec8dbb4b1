package com.mobile.whitelabel.presentation.main.rent.leases.details.documents

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import bridge.JsInterface
import com.github.gcacace.signaturepad.views.SignaturePad
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.dialog.SignatureDialogFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rent.ActionToLeaseDetails

/** The tenant signs the lease agreement, then the landlord's notice (initials, signature dialog); the server keeps each signed. */
@Config(qualifiers = "w400dp-h2400dp")
class LeaseSigningTest : JobTest() {
    /**
     * Opens the lease's documents from its details, taps [card] (agreements or notices), signs the field [fieldToken]
     * (initials, then the pad) and sends the document; gives back the lease as the server has it then. With [turned],
     * the screen turns while the pad is open, and the field is tapped again on the document shown then.
     */
    private fun sign(card: Int, fieldToken: String, request: String, turned: Boolean = false): com.google.gson.JsonObject {
        val token = signIn()
        // The lease details' Documents row (the last) opens the documents of the lease it loaded.
        val details = Robolectric.buildActivity(LeaseDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java).putExtras(ActionToLeaseDetails("6001").arguments)).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.list_items)!!
        fun documentsRow() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> texts(r).contains(details.getString(R.string.documents)) }
        waitUntil { rows.scrollToPosition((rows.adapter?.itemCount ?: 1) - 1); documentsRow() != null }
        documentsRow()!!.performClick()
        val documents = Robolectric.buildActivity(LeaseDocumentsActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        var activity = documents.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        waitUntil { activity.findViewById<View>(card)?.isShown == true }
        activity.findViewById<View>(card)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.lease_agreements }
        fun openThePad(): View {
            val page = activity.findViewById<WebView>(R.id.web_view)!!
            waitUntil { shadowOf(page).lastLoadDataWithBaseURL?.data?.contains(fieldToken) == true }

            // The page's script reports a tap on the tenant's signature field.
            (shadowOf(page).getJavascriptInterface("Android") as JsInterface).sendWithCallBack("""{"token":"$fieldToken"}""")
            // The tenant's initials first, then the signature pad.
            waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.input) != null } == true }
            val initials = ShadowDialog.getLatestDialog()
            initials.findViewById<EditText>(R.id.input)!!.setText("TT")
            initials.findViewById<View>(R.id.button)!!.performClick()
            waitUntil { activity.supportFragmentManager.fragments.any { it is SignatureDialogFragment } }
            return activity.supportFragmentManager.fragments.first { it is SignatureDialogFragment }.requireView()
        }
        var dialog = openThePad()
        if (turned) {
            // The pad the system restores closes (it could not hand the signature on): the document shows again.
            activity = documents.recreate().get()
            waitUntil { activity.supportFragmentManager.fragments.none { it is SignatureDialogFragment } }
            dialog = openThePad()
        }
        val pad = dialog.findViewById<SignaturePad>(R.id.pad)!!
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (20f to 20f), MotionEvent.ACTION_MOVE to (80f to 60f), MotionEvent.ACTION_MOVE to (160f to 40f), MotionEvent.ACTION_UP to (220f to 70f))
            .forEachIndexed { i, (action, p) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, p.first, p.second, 0)) }
        dialog.findViewById<View>(R.id.button_done)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /tenant/settings/signature") } }
        // The progress shown while the signature is saved goes once it fills the field.
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }

        // One document: its button signs and sends it.
        val send = activity.findViewById<View>(R.id.button)!!
        waitUntil { !activity.isFinishing && send.isEnabled && send.isShown }
        send.performClick()
        waitUntil { server.requests().any { it.startsWith(request) } }
        return call("GET", "leases/6001", null, token)
    }

    private fun com.google.gson.JsonObject.included(type: String, id: String) =
        getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == type && (id.isEmpty() || it.get("id").asString == id) }

    /** The signed field keeps the tenant's saved signature. */
    private fun assertSignedWithSignature(lease: com.google.gson.JsonObject, fieldToken: String) {
        val field = lease.getAsJsonArray("included").map { it.asJsonObject }
            .first { it.get("type").asString == "document_element" && it.getAsJsonObject("attributes").get("token").asString == fieldToken }
        assertTrue(field.getAsJsonObject("attributes").get("prefilled_value").toString().contains("signatures/101/signature.png"))
    }

    @Test
    fun signsLeaseAgreement() {
        val lease = sign(R.id.agreements, "sig-6201", "POST /tenant/rentals/6001/sign")
        assertEquals("signed", lease.included("lease_agreement", "6201").getAsJsonObject("attributes").get("status").asString)
        assertSignedWithSignature(lease, "sig-6201")
    }

    @Test
    fun signsLeaseAgreementAfterTheScreenTurnsWithThePadOpen() {
        val lease = sign(R.id.agreements, "sig-6201", "POST /tenant/rentals/6001/sign", turned = true)
        assertEquals("signed", lease.included("lease_agreement", "6201").getAsJsonObject("attributes").get("status").asString)
        assertSignedWithSignature(lease, "sig-6201")
    }

    @Test
    fun signsNotice() {
        val lease = sign(R.id.notices, "sig-6301", "POST /rentals/6001/notices/sign")
        assertEquals("signed", lease.included("notice", "6301").getAsJsonObject("attributes").get("status").asString)
        assertTrue(lease.included("notice_recipient", "").getAsJsonObject("meta").get("was_signed").asBoolean)
        assertSignedWithSignature(lease, "sig-6301")
    }
}
