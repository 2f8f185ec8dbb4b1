/*
 * Follows a lease's Documents row to LeaseDocumentsActivity and checks that the agreements card
 * asks for a signature. The details activity does not start the documents screen itself under
 * Robolectric, so the test builds it from the intent the details started.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.documents

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rent.ActionToLeaseDetails

/** The lease's documents open from its details and ask the tenant, who has not signed yet, to sign. */
@Config(qualifiers = "w400dp-h2400dp")
class LeaseDocumentsTest : JobTest() {
    @Test
    fun documentsAskForSignature() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java)
            .putExtras(ActionToLeaseDetails("6001").arguments)
        val details = Robolectric.buildActivity(LeaseDetailsActivity::class.java, intent).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.list_items)!!
        // Documents is the last row: the list is scrolled to it.
        waitUntil { rows.scrollToPosition((rows.adapter?.itemCount ?: 1) - 1); (0 until rows.childCount).any { texts(rows.getChildAt(it)).contains(details.getString(R.string.documents)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(details.getString(R.string.documents)) }.performClick()
        // The started intent is taken from the details, and its component must be
        // LeaseDocumentsActivity.
        val started = shadowOf(details).nextStartedActivity
        assertEquals(LeaseDocumentsActivity::class.java.name, started.component?.className)

        // The documents activity is built from the captured intent, so it gets the lease's extras.
        val documents = Robolectric.buildActivity(LeaseDocumentsActivity::class.java, started).setup().get()
        val agreements = documents.findViewById<View>(R.id.agreements)!!
        // The agreements card shows once the documents have loaded, and only then is its text
        // read.
        waitUntil { agreements.isShown }
        // The card must include the signature_requested string, since the tenant has not signed
        // yet.
        assertTrue(texts(agreements).contains(documents.getString(R.string.signature_requested)))
    }
}
