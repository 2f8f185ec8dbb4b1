package com.mobile.whitelabel.presentation.main.applications.screening

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screening.ScreeningActivityArgs

/**
 * J17: a screening the tenant pays for goes to its checkout; paying the landlord who asked for it
 * first verifies the tenant's identity (the payment provider's identity sheet, a stand-in here),
 * then the payment is made and the screening is paid.
 */
class ScreeningIdentityTest : JobTest() {

    @Test
    fun payingTheScreeningVerifiesTheTenantsIdentityFirst() {
        val token = signIn()
        val id = call("POST", "testing/screenings", """{"status":1,"payment_responsible":"tenant"}""", token).get("screening_id").asInt

        val screening = Robolectric.buildActivity(ScreeningActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScreeningActivity::class.java)
                .putExtras(ScreeningActivityArgs(screeningId = id).toBundle())).setup().get()
        lateinit var checkoutIntent: Intent
        waitUntil { shadowOf(screening).nextStartedActivity?.also { checkoutIntent = it } != null }
        assertEquals(CheckoutActivity::class.java.name, checkoutIntent.component?.className)

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutIntent).setup().get()
        val pay = checkout.findViewById<View>(R.id.pay_now)!!
        waitUntil { pay.isEnabled && checkout.findViewById<TextView>(R.id.number)?.text?.toString() == "4242" }
        pay.performClick()

        waitUntil { server.requests().any { it.contains("/capture") } }
        // The identity was verified (the provider's session presented, the verification started) before the payment.
        val asked = server.requests()
        val session = asked.indexOfFirst { it.startsWith("POST /verification/sessions") }
        val verified = asked.indexOfFirst { it.startsWith("POST /verification?") }
        assertTrue(asked.toString(), session in 0 until verified && verified < asked.indexOfFirst { it.contains("/authorize") })
        val meta = call("GET", "v2/screenings/$id", null, token).getAsJsonObject("data").getAsJsonObject("meta")
        assertEquals(true, meta.get("paid").asBoolean)
    }
}
