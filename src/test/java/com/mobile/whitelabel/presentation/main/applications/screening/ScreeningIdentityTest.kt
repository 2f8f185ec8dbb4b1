/*
 * Drives three screening payment and identity flows end to end: activities are built with
 * Robolectric and run against the test server from JobTest, state is seeded over HTTP, and the
 * views and the server's recorded request log are checked. Each test signs in first and sends that
 * bearer token on every seeding call. One activity leads to the next by taking the intent the
 * previous one started and building the next activity from it, so each waitUntil must succeed
 * before the following screen exists. The order of entries in the request log is what shows that
 * identity checks came before payment authorization.
 */
package com.mobile.whitelabel.presentation.main.applications.screening

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screening.ScreeningActivityArgs

/**
 * A screening the tenant pays for goes to its checkout; paying the landlord who asked for it
 * first verifies the tenant's identity (the payment provider's identity sheet, a stand-in here),
 * then the payment is made and the screening is paid. Too many wrong answers to the bureau's
 * identity questions send the tenant to support; once verified there, the report opens.
 */
class ScreeningIdentityTest : JobTest() {

    /**
     * Seeds a submitted application with a tenant-paid screening, walks from the applications tab
     * through its details to checkout, pays, then checks the order of verification and payment
     * requests and the screening's paid flag.
     */
    @Test
    fun payingTheScreeningVerifiesTheTenantsIdentityFirst() {
        val token = signIn()
        // The application id from this response keys the sign, submit and screening calls below;
        // linking the screening to it is what lets the details screen list a screening row.
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2001"}""", token).get("application_id").asInt
        // Signing comes before submission; the submit goes through a raw connection whose body is
        // never read, only its status checked to be below 400.
        call("PUT", "applications/$applicationId/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,iVBORw0KGgo="}""", token)
        (java.net.URL(server.url() + "applications/$applicationId/submit").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = "PUT"; setRequestProperty("Authorization", "Bearer $token"); check(responseCode < 400) }
        // Status 1 with payment_responsible tenant is the case where ScreeningActivity is expected
        // to start CheckoutActivity; id is kept to read the paid flag at the end.
        val id = call("POST", "testing/screenings", """{"status":1,"payment_responsible":"tenant","application_id":$applicationId}""", token).get("screening_id").asInt

        // From the applications tab: the application's details list the screening; its row opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before the applications tab is selected.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_applications
        lateinit var list: RecyclerView
        // The list fills asynchronously; the also captures the RecyclerView inside the wait so it
        // is used only once it holds exactly the one seeded application.
        waitUntil { main.findViewById<RecyclerView>(R.id.application_list)?.also { list = it }?.childCount == 1 }
        list.getChildAt(0).performClick()
        // nextStartedActivity hands over the intent MainActivity started on the click, so
        // ApplicationActivity receives that application's arguments.
        val details = Robolectric.buildActivity(ApplicationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        lateinit var rows: ViewGroup
        // Precedence reads this as (childCount ?: 0) > 0, so a missing holder keeps the wait going
        // instead of failing.
        waitUntil { details.findViewById<ViewGroup>(R.id.screening_report_holder)?.also { rows = it }?.childCount ?: 0 > 0 }
        rows.getChildAt(0).performClick()
        lateinit var screeningIntent: Intent
        waitUntil { shadowOf(details).nextStartedActivity?.also { screeningIntent = it } != null }
        val screening = Robolectric.buildActivity(ScreeningActivity::class.java, screeningIntent).setup().get()
        lateinit var checkoutIntent: Intent
        waitUntil { shadowOf(screening).nextStartedActivity?.also { checkoutIntent = it } != null }
        // Comparing the component's class name confirms the screening screen chose checkout rather
        // than any other destination.
        assertEquals(CheckoutActivity::class.java.name, checkoutIntent.component?.className)

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutIntent).setup().get()
        val pay = checkout.findViewById<View>(R.id.pay_now)!!
        // Pay is pressed only when it is enabled and the number field reads 4242, meaning the
        // checkout has finished loading.
        waitUntil { pay.isEnabled && checkout.findViewById<TextView>(R.id.number)?.text?.toString() == "4242" }
        pay.performClick()

        // Waiting for the capture request ensures the whole payment ran before the log is read.
        waitUntil { server.requests().any { it.contains("/capture") } }
        // The identity was verified (the provider's session presented, the verification started) before the payment.
        val asked = server.requests()
        val session = asked.indexOfFirst { it.startsWith("POST /verification/sessions") }
        val verified = asked.indexOfFirst { it.startsWith("POST /verification?") }
        // indexOfFirst gives -1 when no entry matches, so session in 0 until verified requires the
        // session to exist and come first. Example: session 3, verification 5, authorize 7 passes;
        // a missing session (-1) or authorize at 4 fails. The "?" keeps the sessions request from
        // matching the verified prefix.
        assertTrue(asked.toString(), session in 0 until verified && verified < asked.indexOfFirst { it.contains("/authorize") })
        val meta = call("GET", "v2/screenings/$id", null, token).getAsJsonObject("data").getAsJsonObject("meta")
        assertEquals(true, meta.get("paid").asBoolean)
        // The finished verification leaves the tenant verified: the next check lets them pass.
        assertEquals(true, call("GET", "verification/check", null, token).get("denied").asBoolean)
    }

    /** A tenant the server holds as verified pays the next screening without the identity sheet again. */
    @Test
    fun aVerifiedTenantPaysWithoutVerifyingAgain() {
        val token = signIn()
        // The signed-in user's id is needed to mark that user verified through the testing
        // endpoint before the screening is created.
        val me = call("GET", "auth/user", null, token).getAsJsonObject("user").get("id").asInt
        (java.net.URL(server.url() + "testing/verification/$me/status").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = "PUT"; setRequestProperty("Authorization", "Bearer $token"); check(responseCode < 400) }
        val id = call("POST", "testing/screenings", """{"status":1,"payment_responsible":"tenant"}""", token).get("screening_id").asInt
        // Without an application the screening is opened straight from its args bundle instead of
        // through the main and details screens.
        val screening = Robolectric.buildActivity(ScreeningActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScreeningActivity::class.java)
            .putExtras(ScreeningActivityArgs(screeningId = id).toBundle())).setup().get()
        lateinit var checkoutIntent: Intent
        waitUntil { shadowOf(screening).nextStartedActivity?.also { checkoutIntent = it } != null }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutIntent).setup().get()
        val pay = checkout.findViewById<View>(R.id.pay_now)!!
        waitUntil { pay.isEnabled && checkout.findViewById<TextView>(R.id.number)?.text?.toString() == "4242" }
        pay.performClick()
        waitUntil { server.requests().any { it.contains("/capture") } }
        assertTrue(server.requests().any { it.startsWith("GET /verification/check") })
        // The POST /verification prefix covers both the session and the verification request, so
        // neither may appear.
        assertTrue(server.requests().toString(), server.requests().none { it.startsWith("POST /verification") })
    }

    /**
     * Seeds two failed identity attempts over HTTP, fails a third in the app, checks the support
     * screen's text and layout, then marks the tenant verified and opens the report.
     */
    @Test
    fun tooManyWrongAnswersSendTheTenantToSupportThenTheReportOpens() {
        val token = signIn()
        // Status 10 with a landlord-paying screening skips checkout; submitting the applicant next
        // is what lets identity questions be requested.
        val id = call("POST", "testing/screenings", """{"status":10,"payment_responsible":"landlord"}""", token).get("screening_id").asInt
        call("PUT", "tenant/screenings/$id/submit", """{"applicant":{"first_name":"Tess","last_name":"Tenant",
            "date_of_birth":"04/12/1991","ssn":"123456789","phone":"8015550111","employment_status":"employed","monthly_income":4200}}""", token)
        // These choice keys differ from the y1/c1 answers ScreeningTest submits to pass
        // verification.
        val wrong = """{"answers":[{"key":"birth_year","choice_key":"y0"},{"key":"city","choice_key":"c0"}]}"""
        val questions = call("POST", "tenant/screenings/$id/trans_union/renter_verifications", "{}", token).get("id").asInt
        // Two failed submissions made here leave the in-app attempt below as the third.
        repeat(2) { call("PUT", "tenant/trans_union/renter_verifications/$questions/submit", wrong, token) }

        // The third wrong try (made in the app) leads to the identity issue: call support.
        val activity = Robolectric.buildActivity(ScreeningActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScreeningActivity::class.java)
                .putExtras(ScreeningActivityArgs(screeningId = id).toBundle())).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_screening) as NavHostFragment
        // Because the screening still awaits identity questions, the activity is expected to open
        // on the question destination.
        waitUntil { host.navController.currentDestination?.id == R.id.question }
        val list = activity.findViewById<RecyclerView>(R.id.questions_list)!!
        waitUntil { list.childCount == 2 }
        for (row in 0..1) {
            list.getChildAt(row).findViewById<View>(R.id.answer)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView!!
            // Each row takes the first choice listed; the Looper is idled first so the choice
            // dialog is showing, and getView builds a view only to satisfy performItemClick.
            choices.performItemClick(choices.adapter.getView(0, null, choices), 0, 0L)
        }
        activity.findViewById<View>(R.id.button_continue)!!.performClick()
        // The wait also requires the agreement checkbox, because the destination can change before
        // the fragment's view is inflated.
        waitUntil { host.navController.currentDestination?.id == R.id.screening_issue_verify && activity.findViewById<View>(R.id.checkBox_agreement) != null }

        assertTrue(activity.findViewById<TextView>(R.id.error_message)!!.text.contains(activity.getString(R.string.verify_identity_support_phone)))
        // The message has its title above it.
        assertEquals(activity.getString(R.string.verify_identity_error_title), activity.findViewById<TextView>(R.id.error_title)!!.text.toString())
        assertReadsDown(activity.findViewById(R.id.error_title), activity.findViewById(R.id.error_message))
        // The toolbar says Screening, the agreement beside "I agree" has its words, and View screening comes last.
        val screen = host.childFragmentManager.fragments.single().requireView()
        assertEquals(listOf(R.string.screening, R.string.label_terms_of_agreement).map { activity.getString(it) },
            listOf(R.id.title, R.id.textView_agreement).map { screen.findViewById<TextView>(it)!!.text.toString() })
        assertReadsDown(*listOf(R.id.title, R.id.error_title, R.id.error_message, R.id.checkBox_agreement, R.id.textView_agreement, R.id.button_view_screening)
            .map { screen.findViewById<View>(it)!! }.toTypedArray())

        // Support verified the tenant; the tenant agrees and views the screening, which is ready.
        call("PUT", "testing/screenings/$id/identity_verified", "{}", token)
        // The identity is marked verified on the server before the tenant agrees, so the report
        // can load; View screening must stay disabled until the agreement row is tapped.
        assertFalse("View screening before I agree", activity.findViewById<View>(R.id.button_view_screening)!!.isEnabled)
        activity.findViewById<View>(R.id.root_agreement)!!.performClick()
        activity.findViewById<View>(R.id.button_view_screening)!!.performClick()
        // While the screening loads, the progress dialog says so.
        assertEquals(activity.getString(R.string.progress_loading), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_text)!!.text.toString())
        waitUntil { host.navController.currentDestination?.id == R.id.screening_info }
        // Exactly two GETs of this screening are expected; startsWith also counts requests that
        // carry a query string such as ?include=.
        assertEquals(2, server.requests().count { it.startsWith("GET /v2/screenings/$id") })
    }
}
