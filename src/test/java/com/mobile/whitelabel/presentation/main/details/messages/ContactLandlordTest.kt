/*
 * Tests that drive DetailsActivity through to DetailsMessagesActivity under Robolectric, then
 * check the layout order and the requests that the test server records. In the first two tests the
 * listing screen is opened and a contact control is tapped. Robolectric only records the activity
 * that tap starts, so the test builds DetailsMessagesActivity from that recorded intent itself.
 * Each test then waits on the nav controller for the expected destination, fills the form, sends
 * it, and waits for the matching POST and a started ChatActivity. The guest test skips the listing
 * and builds the messaging intent straight from ActionToDetailsMessages arguments.
 */
package com.mobile.whitelabel.presentation.main.details.messages

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From a listing's details the tenant writes to the landlord; the question reaches the server. */
class ContactLandlordTest : JobTest() {

    @Test
    fun sendAMessageFromTheListing() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("listingId", 2001)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        val chat = details.findViewById<View>(R.id.chat_holder)!!
        waitUntil { details.findViewById<android.widget.TextView>(R.id.title)!!.text.toString() == "Sunny two-bedroom near the park" && chat.isShown }
        chat.performClick()
        // The started intent may be recorded on the activity's shadow or on the application's, so
        // both are checked, the activity's first.
        val next = shadowOf(details).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailsMessagesActivity::class.java.name, next.component!!.className)

        // Building from the same intent hands the messaging screen whatever extras the details
        // screen put on it.
        val activity = Robolectric.buildActivity(DetailsMessagesActivity::class.java, next).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        waitUntil { nav.currentDestination?.id == R.id.send_a_message }
        // Recipient first, then the message, the send button last; a signed-in tenant types no contact details.
        assertReadsDown(activity.findViewById(R.id.recipient)!!, activity.findViewById(R.id.message)!!, activity.findViewById(R.id.button_send_message)!!)
        // isShown is false when the view or any ancestor is not visible, so a field hidden by its
        // holder also passes.
        assertTrue(listOf(R.id.first_name_holder, R.id.last_name_holder, R.id.email_holder, R.id.phone_holder, R.id.message_recaptcha).none { activity.findViewById<View>(it)!!.isShown })
        activity.findViewById<EditText>(R.id.message)!!.setText("Is the flat still free in June?")
        // This is polled rather than asserted at once, so the enable can arrive after the text
        // change is processed.
        waitUntil { activity.findViewById<View>(R.id.button_send_message)!!.isEnabled }
        activity.findViewById<View>(R.id.button_send_message)!!.performClick()
        // The path carries "pl-2001" while the extra was 2001, so this pins the id form the screen
        // actually sends.
        waitUntil { server.requests().any { it.startsWith("POST /v1/listings/pl-2001/questions") } }
        // The question opened a chat with the landlord, and the chat is shown.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence keeps taking recorded intents until one is null, which ends it; any()
        // stops at the first ChatActivity match, and the intents before it are consumed.
        waitUntil { activity.isFinishing && generateSequence { shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity }
            .any { it.component?.className == "com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity" } }
        // The list's text is the failure message, so any request the test server did not recognise
        // is printed.
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun requestAShowingFromTheListing() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("listingId", 2003)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        val tour = details.findViewById<View>(R.id.request_a_tour)!!
        waitUntil { details.findViewById<android.widget.TextView>(R.id.title)!!.text.toString() == "Downtown condo with a view" && tour.isShown }
        tour.performClick()
        val next = shadowOf(details).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        val activity = Robolectric.buildActivity(DetailsMessagesActivity::class.java, next).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        waitUntil { nav.currentDestination?.id == R.id.request_a_tour }
        // The cast fails if the fragment at the current destination is of another type.
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
        // The binding is cast to its generated type so that nested includes such as dateOneMorning
        // can be reached by name.
        val binding = fragment.requireBinding() as com.mobile.whitelabel.databinding.FragmentDetailsBradeNixBinding
        // Recipient, the two days each with Morning, Afternoon, Evening, the message, then the button.
        assertReadsDown(binding.recipient, binding.dateOne, binding.dateOneMorning.root, binding.dateOneAfternoon.root, binding.dateOneEvening.root,
            binding.dateTwo, binding.dateTwoMorning.root, binding.dateTwoAfternoon.root, binding.dateTwoEvening.root, binding.message, binding.buttonSendRequest)
        // No blank line stands between the message and Send request.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // For example, if the holder's top is at y=500 and its height is 120, the button's top
        // must be exactly 620.
        assertEquals(top(binding.messageHolder) + binding.messageHolder.height, top(binding.buttonSendRequest))
        // One slot on the second day, together with the message, is all this test supplies before
        // it waits for the button.
        binding.dateTwoMorning.checkBox.isChecked = true
        binding.message.setText("Could I see it this week?")
        waitUntil { binding.buttonSendRequest.isEnabled }
        binding.buttonSendRequest.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /v1/listings/pl-2003/tours") } }
        // The request opened a chat with the landlord, and the chat is shown.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Unlike the message flow, this check does not require the activity to be finishing.
        waitUntil { generateSequence { shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity }
            .any { it.component?.className == "com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity" } }
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun aGuestWhoSkipsSignInGivesNameEmailAndPhoneInTheFormsOrder() {
        // Both flags are set before setup, so the screen already finds them when it is created.
        store().setOnboardingComplete(true)
        store().setGuestMode(true)
        // The intent carries a navigation action's arguments, so the screen starts without the
        // details screen in front of it.
        val args = app.actions.ActionToDetailsMessages("+18015550100", "pl-2001", "Lena Lindqvist", true, false).arguments
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsMessagesActivity::class.java).putExtras(args)
        val activity = Robolectric.buildActivity(DetailsMessagesActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // Skip is tapped straight after setup, and the destination change is awaited afterwards.
        activity.findViewById<View>(R.id.button_skip)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.send_a_message }
        // Without a session the contact fields show, in the form's order, before the message and the button.
        val v = { id: Int -> activity.findViewById<View>(id)!!.also { assertTrue(it.isShown) } }
        // Each view passed through v is first asserted shown, so a hidden field fails here before
        // the order is checked.
        assertReadsDown(v(R.id.recipient), v(R.id.first_name), v(R.id.last_name), v(R.id.email), v(R.id.phone), v(R.id.message), v(R.id.button_send_message))
    }
}
