package com.mobile.whitelabel.presentation.main.applications.lanvozo

import android.content.Intent
import android.os.Looper
import applications2.ActionToApplicationDetails
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.mobile.whitelabel.presentation.main.more.mr.PickedMedia

/**
 * Income verification add-on: the landlord asked the application for an income verification
 * and the pay stub is in; from the application's details the tenant opens it and sees its documents;
 * once the verifier is done, its result and the report (a PDF opened in a viewer). Asked of the
 * tenant, it opens the form, where the pay stubs sent and the fee paid make the verifier's result.
 */
class LanvoZoTest : JobTest() {

    /** The texts of every row of [list], scrolled through as a user would. */
    private fun rows(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** A request whose answer is not a JSON object. */
    private fun raw(method: String, path: String, body: String, token: String) {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode < 400) { "$path: ${c.responseCode}" }
    }

    /**
     * A submitted application whose landlord asked for an income verification in [status] (pay stub
     * in), opened as the tenant does: the application's details, then its income verification row.
     * Gives the verification's id and the screen the row opens.
     */
    private fun openVerification(token: String, status: String, payStubs: String = "\"paystub-may.pdf\""): Pair<Int, androidx.fragment.app.Fragment> {
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2001"}""", token).get("application_id").asInt
        raw("PUT", "applications/$applicationId/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,iVBORw0KGgo="}""", token)
        raw("PUT", "applications/$applicationId/submit", "{}", token)
        val verificationId = call("POST", "testing/income_verifications",
            """{"application_id":"$applicationId","status":"$status","pay_stubs":[$payStubs]}""", token)
            .get("income_verification_id").asInt

        // As the applications list opens a row: the application's details.
        val details = Robolectric.buildActivity(ApplicationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
                .putExtras(ActionToApplicationDetails(applicationId).arguments)).setup().get()
        val title = details.getString(R.string.income_verification)
        lateinit var row: View
        waitUntil {
            val holder = details.findViewById<ViewGroup>(R.id.screening_report_holder)
            val found = holder?.let { h -> (0 until h.childCount).map { h.getChildAt(it) }.firstOrNull { title in texts(it) } }
            if (found != null) row = found
            found?.visibility == View.VISIBLE
        }
        row.performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(LanvoZoActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(LanvoZoActivity::class.java, next).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_income_verification) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment != null }
        return verificationId to host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun incomeVerificationOpensFromTheApplicationAndShowsItsDocuments() {
        val (verificationId, screen) = openVerification(signIn(), "in_process")
        assertTrue(screen is LanvoZoViewFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.documents_list)!!
        waitUntil { "paystub-may.pdf" in rows(list) }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /applications/income-verification/$verificationId") })
    }

    @Test
    fun readyVerificationShowsItsResultAndOpensTheReport() {
        val token = signIn()
        // The tenant's renter profile states the income the verifier finds.
        call("POST", "renter_profiles/incomes", """{"data":{"attributes":{"type":1,"name":"Acme","income":4200}}}""", token)
        // The files screen asks for media access, which the tenant has given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val (verificationId, screen) = openVerification(token, "ready")
        assertTrue(screen is LanvoZoViewFragment)
        val status = screen.requireView().findViewById<TextView>(R.id.status)!!
        waitUntil { status.text.toString() == screen.getString(R.string.clean) }
        // The documents list has its title.
        assertEquals(screen.getString(R.string.documents), screen.requireView().findViewById<TextView>(R.id.documents_title)!!.text.toString())
        assertTrue(texts(screen.requireView().findViewById(R.id.details)).toString(),
            texts(screen.requireView().findViewById(R.id.details)).any { "4,200" in it || "4200" in it })

        screen.requireView().findViewById<View>(R.id.download_report)!!.performClick()
        lateinit var viewer: Intent
        waitUntil { shadowOf(screen.requireActivity()).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertTrue(server.requests().toString(), server.requests().contains("GET /applications/income-verification/$verificationId/report"))
    }

    @Test
    fun requestedVerificationTakesPayStubsAndItsFeeAndShowsTheResult() {
        val token = signIn()
        // The tenant's renter profile states the income the verifier finds.
        call("POST", "renter_profiles/incomes", """{"data":{"attributes":{"type":1,"name":"Acme","income":3100}}}""", token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val (_, screen) = openVerification(token, "requested_tenant", "")
        assertTrue(screen.toString(), screen is com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment)
        // The pay stubs' section, whose add button picks the files.
        val payStubs = screen.getString(com.mobile.whitelabel.enums.AttachmentsSections.INCOME_VERIFICATION_PAY_STUBS.resourceId)
        waitUntil { payStubs in texts(screen.requireView()) && screen.requireView().findViewById<View>(R.id.add_item)?.isShown == true }
        // No pay stub yet (the settings ask for one): nothing to continue with.
        val form = screen as com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
        assertEquals(false, form.requireBinding().bottomNavigation.continueButton.isEnabled)

        // Two pay stubs picked from the library; Continue sends them and the verifier's result shows.
        repeat(2) { n ->
            screen.requireView().findViewById<View>(R.id.add_item)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.library)!!.performClick()
            val pick = shadowOf(screen.requireActivity()).nextStartedActivityForResult
            shadowOf(screen.requireActivity()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(PickedMedia.photo()))
            waitUntil { form.requireViewModel().uploadedFiles.size == n + 1 }
        }
        waitUntil { form.requireBinding().bottomNavigation.continueButton.isEnabled }
        val host = screen.requireParentFragment() as NavHostFragment
        form.requireBinding().bottomNavigation.continueButton.performClick()
        // The fee is the tenant's to pay: Continue opens its checkout; paid, the verification is
        // submitted and its result shows.
        lateinit var pay: Intent
        waitUntil {
            generateSequence { shadowOf(screen.requireActivity()).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == CheckoutActivity::class.java.name }?.also { pay = it.intent } != null
        }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, pay).setup().get()
        waitUntil { checkout.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(20.0.formattedPrice(), checkout.findViewById<TextView>(R.id.total_value)!!.text.toString())
        checkout.findViewById<View>(R.id.pay_now)!!.performClick()
        val success = checkout.getString(R.string.success_checkout_text)
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> success in texts(d.window!!.decorView) } == true }
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it.hasOnClickListeners() && texts(it) == listOf(checkout.getString(R.string.ok)) }.performClick()
        waitUntil { checkout.isFinishing }
        shadowOf(screen.requireActivity()).receiveResult(pay, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? LanvoZoViewFragment)?.view != null }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PUT /applications/income-verification/") && it.endsWith("/submit") })
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil { view.findViewById<TextView>(R.id.status)!!.text.toString() == screen.getString(R.string.clean) }
        assertTrue(texts(view.findViewById(R.id.details)).toString(), texts(view.findViewById(R.id.details)).any { "3,100" in it })
    }
    /** The verifier found the pay stubs edited: the warning shows its words instead of the income rows. */
    @Test
    fun editedPayStubsShowTheWarning() {
        val token = signIn()
        server.setPayStubsEdited(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val (_, screen) = openVerification(token, "ready")
        val warning = screen.requireView().findViewById<View>(R.id.warning)!!
        waitUntil { warning.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.documents_edited), screen.requireView().findViewById<TextView>(R.id.status)!!.text.toString())
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.details)!!.visibility)
        assertEquals(listOf(screen.getString(R.string.warning_pay_stubs_title), screen.getString(R.string.warning_pay_stubs_reason)), texts(warning))
    }
}
