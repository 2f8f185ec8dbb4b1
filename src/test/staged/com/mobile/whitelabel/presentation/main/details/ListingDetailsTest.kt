package com.mobile.whitelabel.presentation.main.details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J11: a listing's details load from the server; photos, amenities and policies show; the gallery opens; a report is sent. */
class ListingDetailsTest : JobTest() {

    private fun open(listingId: Int): DetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("listingId", listingId)
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    private fun nav(activity: DetailsActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    @Test
    fun detailsShowPhotosAmenitiesAndPolicies() {
        signIn()
        val activity = open(2002)
        waitUntil { activity.findViewById<TextView>(R.id.title)!!.text.toString() == "Family house with a yard" }
        assertEquals(3, activity.findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count)
        assertEquals(4, activity.findViewById<ViewGroup>(R.id.features_holder)!!.childCount)

        activity.findViewById<View>(R.id.polices)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.policies }
        // The seeded house takes cats and both sizes of dog.
        waitUntil { activity.findViewById<TextView>(R.id.list_of_pets)?.text?.toString() == "Large dogs, Small dogs, Cats" }
    }

    @Test
    fun galleryOpensOnTheTappedPhoto() {
        signIn()
        val activity = open(2001)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        waitUntil { pager.adapter != null && pager.childCount > 0 }
        pager.getChildAt(0).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.gallery }
        val list = activity.findViewById<RecyclerView>(R.id.list_media)!!
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.gallery_item }
    }

    @Test
    fun reportingTheListingSendsTheReport() {
        val token = signIn()
        val activity = open(2001)
        val report = activity.findViewById<View>(R.id.report_listing)!!
        waitUntil { server.requests().any { it.startsWith("GET /listings/") } && report.isShown }
        report.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.report_listing }
        activity.findViewById<EditText>(R.id.message)!!.setText("The photos are of another house")
        activity.findViewById<View>(R.id.button_send_report)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /v1/listings/") } }
        waitUntil { call("GET", "rentler/tenant/rentals/2001", null, token).get("isReported").asBoolean }
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
