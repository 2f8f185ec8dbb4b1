package com.mobile.whitelabel.presentation.main.application

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.LayoutCoApplicantFormBinding
import com.mobile.whitelabel.enums.AddOccupantScreens
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.AddOccupantsFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Occupants section: on a draft application the tenant adds a co-applicant (name and e-mail)
 * in the additional occupants section and saves; the application on the server then lists the
 * co-applicant among its applicants.
 */
class OccupantsSectionTest : ApplicationFlowSupport() {

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun addedCoApplicantIsSaved() {
        val token = signIn()
        val applicationId = apply(token)
        val activity = open(applicationId).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }

        host.navController.navigate(R.id.action_to_application_additional_occupants_list_init)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is AdditionalOccupantsInitFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as AdditionalOccupantsInitFragment
        val list = fragment.requireBinding().applicantsList

        // The header row's plus adds an empty occupant form below it.
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus)!!.performClick()
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(1) != null }

        // A co-applicant's form does not show the dependent's own fields (date of birth, phone, relationship).
        val form = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertFalse(form.findViewById<View>(R.id.date_of_birth_holder).seen())

        // A co-applicant: first name, last name and e-mail, typed into the form.
        val row = LayoutCoApplicantFormBinding.bind(form.findViewById(R.id.co_applicant_fields))
        row.firstName.setText("Cora")
        row.lastName.setText("Cooper")
        row.email.setText("cora.cooper@stand-in.test")
        waitUntil { fragment.requireBinding().bottomNavigation.save.isEnabled }

        fragment.requireBinding().bottomNavigation.save.performClick()
        // Saved, the screen moves on.
        waitUntil { host.childFragmentManager.primaryNavigationFragment !is AdditionalOccupantsInitFragment }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /applications/dependents") })
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())

        // The server's state: the application lists the co-applicant (invited by e-mail) with the name typed.
        val app = call("GET", "applications/$applicationId", null, token)
        val ref = app.getAsJsonObject("data").getAsJsonObject("relationships").getAsJsonObject("applicants").getAsJsonArray("data").single().asJsonObject
        val included = app.getAsJsonArray("included").map { it.asJsonObject }
        val occupant = included.first { it.get("type").asString == "application" && it.get("id") == ref.get("id") }
        assertTrue(occupant.getAsJsonObject("attributes").get("send_invitation").asBoolean)
        val profileId = occupant.getAsJsonObject("relationships").getAsJsonObject("profile").getAsJsonObject("data").get("id")
        val profile = included.first { it.get("type").asString == "renter_profile" && it.get("id") == profileId }.getAsJsonObject("attributes")
        assertEquals("cora.cooper@stand-in.test", profile.get("email").asString)
        assertEquals("Cooper", profile.getAsJsonObject("name").get("last").asString)
    }

    @Test
    fun coApplicantSavedBeforeAnotherWasRefusedIsNotAddedTwice() {
        val token = signIn()
        val applicationId = apply(token)
        val host = navHost(open(applicationId).get())
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        host.navController.navigate(R.id.action_to_application_additional_occupants_list_init)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is AdditionalOccupantsInitFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as AdditionalOccupantsInitFragment
        val list = fragment.requireBinding().applicantsList
        val save = fragment.requireBinding().bottomNavigation.save

        // Two co-applicants; the second is given the tenant's own e-mail by mistake.
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus)!!.performClick()
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus)!!.performClick()
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(2) != null }
        fun row(position: Int) = LayoutCoApplicantFormBinding.bind(
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.co_applicant_fields))
        row(1).apply { firstName.setText("Cora"); lastName.setText("Cooper"); email.setText("cora.cooper@stand-in.test") }
        row(2).apply { firstName.setText("Dana"); lastName.setText("Dale"); email.setText(TENANT_EMAIL) }
        waitUntil { save.isEnabled }

        // The server adds Cora and refuses the second; the screen stays and shows the refusal.
        save.performClick()
        var shown = emptyList<String>()
        waitUntil { ShadowDialog.getLatestDialog()?.let { shown = texts(it.window!!.decorView); it.isShowing && it.findViewById<View>(R.id.loading_text) == null } == true }
        assertTrue(shown.toString(), shown.any { it.contains("add yourself") })
        ShadowDialog.getLatestDialog()!!.dismiss()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AdditionalOccupantsInitFragment)

        // The tenant mends the e-mail and saves again: Cora is kept, Dana added, and the screen moves on.
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(2) != null }
        row(2).email.setText("dana.dale@stand-in.test")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // Save takes one tap in 300 ms
        waitUntil { save.isEnabled }
        save.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment !is AdditionalOccupantsInitFragment }

        // The application lists each co-applicant once.
        val app = call("GET", "applications/$applicationId", null, token)
        val refs = app.getAsJsonObject("data").getAsJsonObject("relationships").getAsJsonObject("applicants").getAsJsonArray("data")
        val included = app.getAsJsonArray("included").map { it.asJsonObject }
        val emails = refs.map { ref ->
            val occupant = included.first { it.get("type").asString == "application" && it.get("id") == ref.asJsonObject.get("id") }
            val profileId = occupant.getAsJsonObject("relationships").getAsJsonObject("profile").getAsJsonObject("data").get("id")
            included.first { it.get("type").asString == "renter_profile" && it.get("id") == profileId }.getAsJsonObject("attributes").get("email").asString
        }
        assertEquals(listOf("cora.cooper@stand-in.test", "dana.dale@stand-in.test"), emails.sorted())
    }

    @Test
    fun addOccupantOpensOnTheCoApplicantForm() {
        val host = navHost(open(apply(signIn())).get())
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        host.navController.navigate(R.id.graph_add_occupant)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is AddOccupantsFragment }
        val screen = (host.childFragmentManager.primaryNavigationFragment as AddOccupantsFragment).requireBinding()
        // The co-applicant page shows; the Save that completes the section with no occupants stays closed.
        waitUntil { screen.root.findViewById<View>(R.id.button_add)?.seen() == true }
        assertFalse(screen.buttonSave.seen())
        // Dependent turns to the dependent's page and ticks its box alone.
        screen.dependentHolder.performClick()
        waitUntil { screen.optionsHolder.currentItem == AddOccupantScreens.ADD_DEPENDENT_SCREEN.id }
        assertTrue(screen.dependentCheckBox.isChecked && !screen.coApplicantCheckBox.isChecked)
    }
}
