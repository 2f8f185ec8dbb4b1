package com.mobile.whitelabel.presentation.main.home.auth.recurring

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J25: a recurring payment shows the server's recurring rent; posting its next invoice early makes the invoice. */
@Config(qualifiers = "w400dp-h1600dp")
class RecurringTest : JobTest() {
    @Test
    fun recurringShowsAndPostsNextInvoice() {
        val token = signIn()
        val recurring = Gson().fromJson(call("GET", "tenant/transactions/recurrings/6101", null, token), LeaseRecurring::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java)
            .putExtra("destination", TransactionFragmentsTypes.RECURRING)
            .putExtra("lease_recurring", recurring)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.main)?.visibility == View.VISIBLE }
        println("HEADER " + activity.findViewById<TextView>(R.id.header)!!.text + " | " + activity.findViewById<TextView>(R.id.autopay_value)!!.text)
        assertEquals(activity.getString(R.string.set_up), activity.findViewById<TextView>(R.id.autopay_value)!!.text.toString())

        activity.findViewById<View>(R.id.button_next_invoice)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /transactions/recurrings/6101/next_invoice") } }
        waitUntil { call("GET", "tenant/transactions/recurrings/6101", null, token).get("next_post_date").asString == "2024-07-01" }
        println("REQ " + server.requests().map { it.substringBefore("?") })
        println("UNK " + server.unknownRequests())
    }
}
