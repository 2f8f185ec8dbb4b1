package com.mobile.whitelabel.presentation.main.rent

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.Robolectric

/** J23: the rent tab lists the tenant's invoices from the server. */
class RentTest : JobTest() {
    @Test
    fun rentTabListsInvoices() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        fun invoices() = activity.supportFragmentManager.fragments.asSequence()
            .flatMap { it.childFragmentManager.fragments.asSequence() }
            .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
            .filterIsInstance<InvoicesFragment>().firstOrNull()
        waitUntil { invoices()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 >= 2 }
        println("REQ " + server.requests().map { it.substringBefore("?") })
        println("UNK " + server.unknownRequests())
    }
}
