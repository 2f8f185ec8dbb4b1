package com.mobile.whitelabel.presentation.main.details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A listing's details load from the server; photos, amenities and policies show, and it is kept as recently viewed; the gallery opens on a photo or the video tour; the public link is shared; a report is sent. */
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
        // The sections say what they hold.
        assertEquals(listOf("Description", "Features", "Community amenities", "Is something wrong with this listing?"),
            listOf(R.id.description_header, R.id.property_label, R.id.amenity_label, R.id.report_listing_header).map { activity.findViewById<TextView>(it)!!.text.toString() })
        // The listing is kept among the recently viewed ones.
        val recent = org.koin.java.KoinJavaComponent.get<app.database.dao.RecentlyViewedDao>(app.database.dao.RecentlyViewedDao::class.java)
        waitUntil { kotlinx.coroutines.runBlocking { recent.getCount() } == 1 }

        activity.findViewById<View>(R.id.polices)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.policies }
        // The seeded house takes cats and both sizes of dog.
        waitUntil { activity.findViewById<TextView>(R.id.list_of_pets)?.text?.toString() == "Large dogs, Small dogs, Cats" }
        // Security deposit first, rent style last, each label above its value.
        val row = { id: Int, part: Int -> activity.findViewById<View>(id)!!.findViewById<View>(part)!! }
        assertReadsDown(row(R.id.security_deposit, R.id.option_header), row(R.id.security_deposit, R.id.value), row(R.id.amount_refundable, R.id.option_header),
            row(R.id.lease_length, R.id.option_header), activity.findViewById(R.id.list_of_pets)!!, row(R.id.application_fee, R.id.option_header), row(R.id.rent_style, R.id.option_header))
        // The screening answer reads under its label.
        assertEquals(listOf("Screening required"), texts(activity.findViewById(R.id.screening_required_info_holder)))
        assertReadsDown(activity.findViewById(R.id.screening_required_info_holder)!!, activity.findViewById(R.id.required_value)!!)
    }

    @Test
    fun aTownhomeReadsAsOne() {
        signIn()
        val activity = open(2004)
        waitUntil { activity.findViewById<TextView>(R.id.title)!!.text.toString() == "Quiet townhouse by the river" }
        assertEquals("Townhome \u2022 Built 2005 \u2022 1,450 sqft", activity.findViewById<TextView>(R.id.additional_info)!!.text.toString())
    }

    @Test
    fun galleryPlaysTheVideoTour() {
        signIn()
        val activity = open(2005)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        waitUntil { pager.adapter?.count == 4 && pager.childCount > 0 }
        pager.getChildAt(0).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.gallery }
        val list = activity.findViewById<RecyclerView>(R.id.list_media)!!
        waitUntil { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(3) != null }
        val videoRow = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(View.VISIBLE, videoRow.findViewById<View>(R.id.youtube_button)!!.visibility)
        videoRow.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.gallery_item }
        val items = activity.findViewById<ViewPager>(R.id.view_pager)!!
        waitUntil { items.currentItem == 3 && items.findViewWithTag<View>("3") != null }
        assertEquals(View.VISIBLE, items.findViewWithTag<View>("3")!!.findViewById<View>(R.id.player)!!.visibility)
        // Video pages are also built offscreen, beside the shown page: the video waits for a tap on play.
        val video = items.findViewWithTag<View>("3")!!.findViewById<PlayerView>(R.id.player)!!.player!!
        assertFalse(video.playWhenReady)
        video.play()
        // Back to the photo before it: the video tour just left stops playing.
        items.currentItem = 2
        assertFalse(video.playWhenReady)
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
    fun shareAndReportTheListing() {
        val token = signIn()
        val activity = open(2001)
        val report = activity.findViewById<View>(R.id.report_listing)!!
        val details = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
        // The public link (and the listing's uuid, which the report needs) is loaded.
        waitUntil { details.requireViewModel().publicUrlResult.value != null && report.isShown }
        // Share hands the listing's public link to the chooser.
        activity.findViewById<View>(R.id.share)!!.performClick()
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(server.url() + "listings/5a1d0000-0000-4000-8000-000000002001", shared)

        report.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.report_listing }
        // The reasons together, then the message, Send report last.
        assertReadsDown(activity.findViewById(R.id.no_available_holder)!!, activity.findViewById(R.id.fraudulent_holder)!!, activity.findViewById(R.id.other_holder)!!,
            activity.findViewById(R.id.message)!!, activity.findViewById(R.id.button_send_report)!!)
        // Send report waits for a message.
        val send = activity.findViewById<View>(R.id.button_send_report)!!
        assertTrue(!send.isEnabled)
        activity.findViewById<EditText>(R.id.message)!!.setText("The photos are of another house")
        waitUntil { send.isEnabled }
        activity.findViewById<View>(R.id.button_send_report)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /v1/listings/") } }
        waitUntil { call("GET", "rentler/tenant/rentals/2001", null, token).get("isReported").asBoolean }
        // The confirmation's OK goes back to the listing.
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitUntil { dialog()?.findViewById<View>(R.id.button_ok) != null }
        dialog()!!.findViewById<View>(R.id.button_ok)!!.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.details }
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun aListingTheServerDoesNotHaveShowsItsError() {
        signIn()
        val activity = open(9999)
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitUntil { dialog()?.findViewById<TextView>(R.id.message) != null }
        // The error's text, not a dump of the error object.
        assertEquals("Not found", dialog()!!.findViewById<TextView>(R.id.message)!!.text.toString())
        // With no listing there is nothing to apply to: no apply button shows.
        assertTrue(listOf(R.id.apply_now_back_style, R.id.apply_now_default_style, R.id.apply_invitation).none { activity.findViewById<View>(it)!!.isShown })
    }

    @Test
    fun aGuestWhoAppliesIsAskedToSignInThenTheApplicationStarts() {
        store().setGuestMode(true)
        val activity = open(2001)
        val apply = activity.findViewById<View>(R.id.apply_now_back_style)!!
        waitUntil { activity.findViewById<TextView>(R.id.title)!!.text.toString() == "Sunny two-bedroom near the park" && apply.isShown }
        apply.performClick()
        // Sign-in opens over the listing, to come back to it.
        val signInRequest = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult!!
        assertEquals("com.mobile.whitelabel.presentation.auth.AuthActivity", signInRequest.intent.component?.className)
        assertEquals(false, signInRequest.intent.getBooleanExtra("navigateToHomeAfterLogin", true))
        assertTrue(server.requests().none { it.contains("applications/apply") })
        // Signed in, the sign-in screen answers OK and the application to this listing starts.
        signIn()
        org.robolectric.Shadows.shadowOf(activity).receiveResult(signInRequest.intent, android.app.Activity.RESULT_OK, null)
        waitUntil { server.requests().any { it.startsWith("POST") && it.contains("applications/apply") } }
    }

    @Test
    fun theToolbarButtonsShowAtTheTopAndTheScreenReadsTopToBottom() {
        signIn()
        val activity = open(2001)
        waitUntil { activity.findViewById<TextView>(R.id.title)!!.text.toString() == "Sunny two-bedroom near the park" && activity.findViewById<View>(R.id.share)!!.isShown }
        val top = { id: Int -> IntArray(2).also { activity.findViewById<View>(id)!!.getLocationInWindow(it) }[1] }
        // Back, share and favourite sit in the toolbar at the top of the screen.
        val toolbar = activity.findViewById<View>(R.id.toolbar)!!
        for (id in listOf(R.id.back, R.id.share, R.id.favorite)) {
            assertTrue(activity.findViewById<View>(id)!!.isShown)
            assertTrue("${top(id)} ${top(R.id.toolbar)} ${toolbar.height}", top(id) < top(R.id.toolbar) + toolbar.height)
        }
        // The title, then the facts, the description, and Apply now after them.
        val order = listOf(R.id.title, R.id.beds, R.id.description_first_part, R.id.apply_now_back_style).map(top)
        assertEquals(order.toString(), order.sorted(), order)
        // No blank line under the description: its second part is never filled here.
        assertTrue(!activity.findViewById<View>(R.id.description_second_part)!!.isShown)
        // No blank line stands between Chat and Request a tour.
        val chat = activity.findViewById<View>(R.id.chat_holder)!!
        waitUntil { chat.isShown }
        assertEquals(top(R.id.chat_holder) + chat.height, top(R.id.request_a_tour))
    }
}
