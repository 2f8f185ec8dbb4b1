package com.mobile.whitelabel.presentation.main.rent.invoices.transactions

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** All invoices list the tenant's transactions, filtered by status; a tap opens its details, then its payments. */
@Config(qualifiers = "w400dp-h2400dp")
class TransactionsTest : JobTest() {
    @Test
    fun invoicesListDetailsAndPayments() {
        val activity = openInvoices()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // Four invoices (and their month separators).
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 4 && list()!!.childCount > 0 }
        // The status chip's sheet narrows the list to the paid ones.
        filterByStatus(activity, R.string.paid)
        waitUntil { server.requests().any { it.contains("status%5D=paid") || it.contains("status]=paid") } && list()!!.childCount > 0 }
        // The newest paid invoice (April rent) opens its details.
        val rows = list()!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).contains(activity.getString(R.string.paid)) }.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        waitUntil { texts(host.view).any { it.contains("1,450.00 paid") } }
        // Its payee is the landlord who bills it; once its payments load, the rows carry their labels and counts.
        assertTrue(texts(host.view).contains("Lena Lindqvist"))
        // Without a discount, no blank line for the original price stands between the title and the price.
        fun top(id: Int) = IntArray(2).also { activity.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        assertEquals(top(R.id.name) + activity.findViewById<View>(R.id.name)!!.height, top(R.id.price))
        waitUntil { texts(host.view).contains(activity.getString(R.string.payments_and_activity) + " (1)") }
        assertTrue(texts(host.view).contains(activity.getString(R.string.attachments) + " (1)"))
        // It reads down: price, the payee's label over its name, then its payments and its attachments.
        assertReadsDown(activity.findViewById(R.id.price)!!, activity.findViewById(R.id.payee_title)!!, activity.findViewById(R.id.payee)!!,
            activity.findViewById(R.id.payments_and_activity)!!, activity.findViewById(R.id.attachments)!!)
        // The autopay value stands under its label.
        assertReadsDown(activity.findViewById(R.id.autopay_title)!!, activity.findViewById(R.id.autopay)!!)
        // Its payments load next; "payments and activity" then opens them.
        waitUntil { activity.findViewById<View>(R.id.payments_and_activity)!!.hasOnClickListeners() }
        // The maintenance-request link stands in its row, which shows only for maintenance items.
        assertNotNull(activity.findViewById<View>(R.id.mr_holder)!!.findViewById<View>(R.id.mr_id))
        activity.findViewById<View>(R.id.payments_and_activity)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.transaction_activities }
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 1 && list()!!.childCount > 0 }
        // A payment's rows hold their values, so a row the code hides (offline: Stripe id, time) takes its value along.
        listOf(R.id.payer_holder to R.id.name_value, R.id.payment_id_holder to R.id.payment_id, R.id.time_holder to R.id.time_of_payment)
            .forEach { (row, value) -> assertNotNull(list()!!.getChildAt(0).findViewById<View>(row)!!.findViewById<View>(value)) }
        // Back on the details, its attachments list the payment's receipt by its size and the payment's day.
        host.navController.popBackStack()
        waitUntil { host.navController.currentDestination?.id == R.id.details && activity.findViewById<View>(R.id.attachments)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.attachments)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.transaction_attachments }
        waitUntil { texts(host.view).contains("1024.00 B | Apr 01, 2024") }
    }

    /** The Overdue filter lists the unpaid invoices past their due date: May's rent ($1,450) and the water bill ($45), each named by its account. */
    @Test
    fun overdueFilterListsUnpaidInvoicesPastDue() {
        val activity = openInvoices()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 4 && list()!!.childCount > 0 }
        filterByStatus(activity, R.string.overdue)
        waitUntil { server.requests().any { it.contains("status%5D=overdue") || it.contains("status]=overdue") } && list()!!.childCount > 0 }
        waitUntil { texts(list()).count { it == activity.getString(R.string.overdue) } == 2 }
        assertTrue(texts(list()).containsAll(listOf("- \$1,450.00", "- \$45.00")))
        // Each invoice is named by its account: the rent by the rent account, the water bill by its own.
        fun row(price: String) = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { price in texts(it) }
        assertTrue(texts(row("- \$1,450.00")).toString(), "Rent" in texts(row("- \$1,450.00")))
        assertTrue(texts(row("- \$45.00")).toString(), "Water" in texts(row("- \$45.00")))
        // The water bill's details are titled by its account.
        row("- \$45.00").performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        fun name() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<android.widget.TextView>(R.id.name)?.text?.toString()
        waitUntil { name() == "Water" }
    }

    /** Back from an invoice's details, the filters bar holds one Lease chip. */
    @Test
    fun backFromDetailsKeepsOneLeaseChip() {
        val activity = openInvoices()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { activity.findViewById<View>(R.id.lease_transaction_filter) != null && (list()?.childCount ?: 0) > 1 }
        allViews(list()!!).first { it.hasOnClickListeners() }.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { (list()?.childCount ?: 0) > 1 }
        assertEquals(1, allViews(activity.findViewById(R.id.chips_holder)!!).count { it.id == R.id.lease_transaction_filter })
    }

    /** A due-date period with no invoices shows "No invoices found". */
    @Test
    fun emptyPeriodShowsNoInvoicesFound() {
        val activity = openInvoices()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount > 0 }
        filterBy(activity, R.id.due_date_transaction_filter, activity.getString(R.string.current_month))
        waitUntil { activity.findViewById<View>(R.id.empty_state)!!.isShown }
        assertTrue(texts(activity.findViewById(R.id.empty_state)).contains(activity.getString(R.string.no_invoices_found)))
    }

    /** Picking the lease lists its invoices under one Lease chip; a pull then shows the invoice posted since. */
    @Test
    fun leasePickAndPullReloadTheInvoices() {
        val activity = openInvoices()
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { activity.findViewById<View>(R.id.lease_transaction_filter) != null && list().childCount > 0 }
        filterBy(activity, R.id.lease_transaction_filter, "415 E 300 S lease")
        waitUntil { server.requests().any { it.contains("item_id%5D=6001") || it.contains("item_id]=6001") } }
        val shown = list().adapter!!.itemCount
        // The next rent invoice is posted; the tenant pulls the list down (as a finished pull calls the listener, spinning).
        call("POST", "transactions/recurrings/6101/next_invoice", null, token)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)!!
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { list().adapter!!.itemCount > shown && !swipe.isRefreshing }
        assertEquals(listOf(activity.getString(R.string.label_lease) + ": 415 E 300 S lease"),
            allViews(activity.findViewById(R.id.chips_holder)!!).filter { it.id == R.id.lease_transaction_filter }.map { (it as TextView).text.toString() })
    }

    /** A tenant without the renters insurance their lease asks for taps "Purchase insurance": they are asked before the website opens. */
    @Test
    fun uninsuredTenantIsAskedBeforeTheWebsite() {
        server.dropInsurance(TENANT_EMAIL)
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java)
            .putExtra("destination", TransactionFragmentsTypes.INVOICES)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.stub_require_insurance)?.isShown == true }
        activity.findViewById<View>(R.id.stub_require_insurance)!!.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.insurance_not_available)))
    }

    private lateinit var token: String

    /** Signs the tenant in and opens the invoices list. */
    private fun openInvoices(): TransactionActivity {
        token = signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java)
            .putExtra("destination", TransactionFragmentsTypes.INVOICES)
        return Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
    }

    private fun filterByStatus(activity: TransactionActivity, status: Int) = filterBy(activity, R.id.status_transaction_filter, activity.getString(status))

    /** Picks [value] in the sheet of the chip [chip] and shows the results. */
    private fun filterBy(activity: TransactionActivity, chip: Int, value: String) {
        activity.findViewById<View>(chip)!!.performClick()
        var sheet: View? = null
        waitUntil { sheet = ShadowDialog.getLatestDialog()?.window?.decorView; sheet?.findViewById<View>(R.id.show_results) != null }
        allViews(sheet!!).last { it.hasOnClickListeners() && texts(it) == listOf(value) }.performClick()
        sheet!!.findViewById<View>(R.id.show_results)!!.performClick()
    }
}
