/*
 * Opens the invoices list, finds the $45 overdue row and follows it to the details, then to the
 * summary. It then compares the summary's fields with the transaction fetched directly from the
 * API. After the values, it checks the layout: each label sits above its value, and the
 * void-reason rows are not shown.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.summary

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An invoice's details open its summary: its status, its number and its details. */
@Config(qualifiers = "w400dp-h2400dp")
class TransactionSummaryTest : JobTest() {
    @Test
    fun summaryOfAnInvoice() {
        val token = signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java).putExtra("destination", TransactionFragmentsTypes.INVOICES)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // The search below only covers laid-out children, so rows must be attached as well as
        // counted.
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 4 && list()!!.childCount > 0 }
        // The $45 water bill, overdue.
        val row = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { r -> texts(r).any { it.contains("$45.00") } }
        // The row's last text is its status, which must read overdue.
        assertEquals(activity.getString(R.string.overdue), texts(row).last())
        row.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        // The summary entry is only clickable once the details have loaded, so the test waits for
        // its listener.
        waitUntil { activity.findViewById<View>(R.id.summary)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.summary)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.summary }
        // The first transaction the API returns for this account filter is the one the summary
        // should show.
        val water = call("GET", "transactions?filter[account_id]=14", null, token).getAsJsonArray("data")[0].asJsonObject
        // The transaction id shown must equal the server's id string.
        assertEquals(water.get("id").asString, activity.findViewById<TextView>(R.id.transaction_id_value)!!.text.toString())
        assertEquals(activity.getString(R.string.overdue), activity.findViewById<TextView>(R.id.type_value)!!.text.toString())
        // The invoice has no details text, so the summary shows the na string.
        assertEquals(activity.getString(R.string.na), activity.findViewById<TextView>(R.id.details_value)!!.text.toString())
        // Each value stands under its label; the void reason's rows, for void invoices only, take no room.
        for ((label, value) in listOf(R.id.details_title to R.id.details_value, R.id.transaction_id_title to R.id.transaction_id_value, R.id.type_title to R.id.type_value))
            // The check runs once for each of the three label–value pairs.
            assertReadsDown(activity.findViewById(label)!!, activity.findViewById(value)!!)
        // isShown is false when a view or any of its parents is hidden, so neither reason row may
        // be visible.
        assertFalse(activity.findViewById<View>(R.id.title_reason)!!.isShown || activity.findViewById<View>(R.id.description_reason)!!.isShown)
    }
}
