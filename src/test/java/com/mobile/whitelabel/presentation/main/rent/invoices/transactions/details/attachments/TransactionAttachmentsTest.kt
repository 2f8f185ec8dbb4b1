package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A paid invoice's attachments list the files of its payments (the receipt). */
@Config(qualifiers = "w400dp-h2400dp")
class TransactionAttachmentsTest : JobTest() {
    @Test
    fun attachmentsOfAPaidInvoice() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java).putExtra("destination", TransactionFragmentsTypes.INVOICES)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 4 && list()!!.childCount > 0 }
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { r -> texts(r).contains(activity.getString(R.string.paid)) }.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        // The files are known once the invoice's payments are loaded.
        waitUntil { activity.findViewById<View>(R.id.payments_and_activity)!!.hasOnClickListeners() }
        activity.findViewById<View>(R.id.attachments)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.transaction_attachments }
        val files = host.view!!.findViewById<RecyclerView>(R.id.attachment_list)!!
        waitUntil { (files.adapter?.itemCount ?: 0) == 1 && texts(files).any { it.startsWith("receipt-") } }
    }
}
