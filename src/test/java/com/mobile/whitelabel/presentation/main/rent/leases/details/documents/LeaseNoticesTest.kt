package com.mobile.whitelabel.presentation.main.rent.leases.details.documents

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

/** J24: the tenant signs the landlord's notice (initials, signature dialog); the server keeps the signed notice. */
@Config(qualifiers = "w400dp-h2400dp")
class LeaseNoticesTest : JobTest() {
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signsNotice() {
        val token = signIn()
        // The lease details' Documents row (the last) opens the documents of the lease it loaded.
        val details = Robolectric.buildActivity(LeaseDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java).putExtras(ActionToLeaseDetails("6001").arguments)).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.list_items)!!
        fun documentsRow() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> texts(r).contains(details.getString(R.string.documents)) }
        waitUntil { rows.scrollToPosition((rows.adapter?.itemCount ?: 1) - 1); documentsRow() != null }
        documentsRow()!!.performClick()
        val activity = Robolectric.buildActivity(LeaseDocumentsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        waitUntil { activity.findViewById<View>(R.id.notices)?.isShown == true }
        activity.findViewById<View>(R.id.notices)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.lease_agreements }
        val page = activity.findViewById<WebView>(R.id.web_view)!!
        waitUntil { shadowOf(page).lastLoadDataWithBaseURL?.data?.contains("sig-6301") == true }

        // The page's script reports a tap on the tenant's signature field.
        (shadowOf(page).getJavascriptInterface("Android") as JsInterface).sendWithCallBack("""{"token":"sig-6301"}""")
        // The tenant's initials first, then the signature pad.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.input) != null } == true }
        val initials = ShadowDialog.getLatestDialog()
        initials.findViewById<EditText>(R.id.input)!!.setText("TT")
        initials.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is SignatureDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is SignatureDialogFragment }.requireView()
        val pad = dialog.findViewById<SignaturePad>(R.id.pad)!!
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (20f to 20f), MotionEvent.ACTION_MOVE to (80f to 60f), MotionEvent.ACTION_MOVE to (160f to 40f), MotionEvent.ACTION_UP to (220f to 70f))
            .forEachIndexed { i, (action, p) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, p.first, p.second, 0)) }
        dialog.findViewById<View>(R.id.button_done)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /tenant/settings/signature") } }
        // The progress shown while the signature is saved goes once it fills the field.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

        // One notice: its button signs and sends it.
        val sign = activity.findViewById<View>(R.id.button)!!
        waitUntil { !activity.isFinishing && sign.isEnabled && sign.isShown }
        sign.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /rentals/6001/notices/sign") } }
        val lease = call("GET", "leases/6001", null, token)
        val notice = lease.getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == "notice" }
        assertEquals("signed", notice.getAsJsonObject("attributes").get("status").asString)
        assertTrue(lease.getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == "notice_recipient" }.getAsJsonObject("meta").get("was_signed").asBoolean)
        val field = lease.getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == "document_element" && it.getAsJsonObject("attributes").get("token").asString == "sig-6301" }
        assertTrue(field.getAsJsonObject("attributes").get("prefilled_value").toString().contains("signatures/101/signature.png"))
    }
}
