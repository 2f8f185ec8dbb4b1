package com.mobile.whitelabel.presentation.main.application

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.view.IncomeHistoryViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.view.ResidentialHistoryViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

/**
 * A renter-profile section, emergency contacts (the path pets, vehicles, residences, incomes
 * and references share): the landlord asks for one contact at least, so the screen opens with one
 * blank form; the tenant fills it and saves. The contact is saved on the renter profile, the
 * section is marked complete on the application, and the app moves on to the next section the
 * landlord asks for (references).
 */
class ContactsSectionTest : ApplicationFlowSupport() {

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun savedContactCompletesTheSectionAndOpensTheNext() {
        val token = signIn()
        val applicationId = apply(token)
        // No section is done yet: this is the first one saved, and it too moves on.
        val activity = open(applicationId).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }

        host.navController.navigate(R.id.action_to_emergency_contact_edit)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is EmergencyContactEditFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as EmergencyContactEditFragment
        val list = fragment.requireBinding().emergencyContactList

        // Row 0 is the header; row 1 the one blank form the minimum asks for.
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<EditText>(R.id.name)!!.setText("Mona Tenner")
        val phone = row.findViewById<EditText>(R.id.phone_number)!!
        phone.setText("8015550123")
        // A phone number keeps every digit (not the nine of a social-security number).
        assertEquals("(801) 555-0123", phone.text.toString())
        row.findViewById<EditText>(R.id.relationship)!!.setText("Mother")

        fragment.requireBinding().bottomNavigation.save.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.reference_contact_edit }
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())

        // The server's state: the contact on the renter profile, the section completed.
        val app = call("GET", "applications/$applicationId", null, token)
        val contact = app.getAsJsonArray("included").map { it.asJsonObject }
            .single { it.get("type").asString == "renter_profile_emergency_contact" }.getAsJsonObject("attributes")
        assertEquals("Mona Tenner", contact.get("name").asString)
        assertEquals("Mother", contact.get("relationship").asString)
        val completed = app.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonArray("completed_sections").map { it.asString }
        assertEquals(listOf("emergency_contacts"), completed)
    }

    private var applicationId = 0
    private lateinit var token: String

    /** Opens the pets screen from apply-now's pets row and returns its list, laid out. */
    private fun openPets(): RecyclerView {
        token = signIn()
        applicationId = apply(token)
        // The applicant and the occupants are done: the pets row is next, and opens the pets.
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":["applicant","additional_occupants"]}}}""", token)
        val activity = open(applicationId).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        (host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment).requireBinding().options.pets.root.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PetsEditFragment }
        val list = (host.childFragmentManager.primaryNavigationFragment as PetsEditFragment).requireBinding().petsList
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun savedPetsCompleteTheSection() {
        val list = openPets()
        val form = list.adapter!!.itemCount
        list.row(0).findViewById<View>(R.id.plus)!!.performClick()
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(form) != null }
        with(list.row(form)) {
            findViewById<View>(R.id.dog_choice)!!.performClick()
            findViewById<EditText>(R.id.name)!!.setText("Rex")
            findViewById<EditText>(R.id.breed)!!.setText("Beagle")
            findViewById<EditText>(R.id.weight)!!.setText("20")
        }
        val fragment = list.findFragment<PetsEditFragment>()
        fragment.requireBinding().bottomNavigation.save.performClick()
        waitUntil { fragment.view == null }

        // The pet is saved and the section is completed on the application.
        assertTrue(server.requests().toString(), server.requests().contains("PATCH /applications/$applicationId"))
        val app = call("GET", "applications/$applicationId", null, token)
        val completed = app.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonArray("completed_sections").map { it.asString }
        assertTrue(completed.toString(), "pets" in completed)
    }

    @Test
    fun petsPlusAddsAForm() {
        val list = openPets()
        val before = list.adapter!!.itemCount
        list.row(0).findViewById<View>(R.id.plus)!!.performClick()
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(before)?.itemView?.findViewById<View>(R.id.name) != null }
        // The header counts the forms: one more than before (the header is not one).
        assertEquals("$before", list.row(0).findViewById<TextView>(R.id.counter).text.toString())
    }

    @Test
    fun petsRowDeleteRemovesItsOwnFormAndLowersTheCount() {
        val list = openPets()
        val first = list.adapter!!.itemCount
        for (form in first..first + 1) {
            list.row(0).findViewById<View>(R.id.plus)!!.performClick()
            waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(form) != null }
        }
        list.row(first + 1).findViewById<EditText>(R.id.name)!!.setText("Rex")
        // The first new form's own delete button: the form named Rex stays, and the count is one lower.
        list.row(first).findViewById<View>(R.id.delete_btn)!!.performClick()
        waitUntil { list.layOut(); list.adapter!!.itemCount == first + 1 }
        assertEquals("Rex", list.row(first).findViewById<EditText>(R.id.name)!!.text.toString())
        assertEquals("$first", list.row(0).findViewById<TextView>(R.id.counter).text.toString())
    }

    /** Opens the section of apply-now's [row], the sections before it [done]; gives back the section's screen. */
    private fun openSection(done: String, signedIn: String = signIn(), row: (LayoutApplicationOptionsBinding) -> View): androidx.navigation.fragment.NavHostFragment {
        token = signedIn
        applicationId = apply(token)
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":[$done]}}}""", token)
        val host = navHost(open(applicationId).get())
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }
        row((host.childFragmentManager.primaryNavigationFragment as ApplyNowFragment).requireBinding().options).performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment !is ApplyNowFragment }
        return host
    }

    private fun RecyclerView.form(position: Int): View {
        waitUntil { layOut(); findViewHolderForAdapterPosition(position) != null }
        return row(position)
    }

    @Test
    fun residenceFormShowsOnlyTheFieldsItsChoicesOpen() {
        val host = openSection("\"applicant\",\"additional_occupants\",\"pets\",\"vehicles\"") { it.residentialHistory.root }
        val list = (host.childFragmentManager.primaryNavigationFragment as ResidentialHistoryEditFragment).requireBinding().residenceList
        val form = list.form(1)
        // A new residence is the current one, rented: no move-out date; the rent fields, not the owner's explanation.
        assertFalse(form.findViewById<View>(R.id.move_out_date_holder).seen())
        assertTrue(form.findViewById<View>(R.id.monthly_rent_holder).seen())
        assertFalse(form.findViewById<View>(R.id.please_explain).seen())
        // Previous opens the move-out date; Owned swaps the rent fields for the owner's explanation.
        form.findViewById<View>(R.id.previous_choice).performClick()
        waitUntil { list.form(1).findViewById<View>(R.id.move_out_date_holder).seen() }
        list.form(1).findViewById<View>(R.id.owned_choice).performClick()
        waitUntil { list.form(1).findViewById<View>(R.id.please_explain).seen() && !list.form(1).findViewById<View>(R.id.monthly_rent_holder).seen() }
        // Filled in but for the address (which the landlord asks for), the form cannot be saved; with it, it can.
        val save = (host.childFragmentManager.primaryNavigationFragment as ResidentialHistoryEditFragment).requireBinding().bottomNavigation.save
        with(list.form(1)) {
            findViewById<EditText>(R.id.please_explain).setText("My parents' house")
            findViewById<EditText>(R.id.zip).setText("84601")
            findViewById<EditText>(R.id.move_in_date).setText("01/01/2020")
            findViewById<EditText>(R.id.move_out_date).setText("01/01/2021")
        }
        assertTrue(save.seen() && !save.isEnabled)
        list.form(1).findViewById<View>(R.id.address).performClick()
        val activity = host.requireActivity()
        waitUntil { activity.supportFragmentManager.fragments.any { it is SearchAddressDialogFragment && it.view != null } }
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchAddressDialogFragment>().first().requireView()
        search.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = search.findViewById<RecyclerView>(R.id.find_result_list)!!
        waitUntil { results.childCount == 1 }
        results.getChildAt(0).performClick()
        waitUntil { save.isEnabled }
    }

    /** The address field shows the suggestion the tenant tapped, not the few letters typed to find it. */
    @Test
    fun residenceAddressShowsTheTappedSuggestion() {
        val host = openSection("\"applicant\",\"additional_occupants\",\"pets\",\"vehicles\"") { it.residentialHistory.root }
        val list = (host.childFragmentManager.primaryNavigationFragment as ResidentialHistoryEditFragment).requireBinding().residenceList
        list.form(1).findViewById<View>(R.id.address).performClick()
        val fragments = host.requireActivity().supportFragmentManager
        waitUntil { fragments.fragments.any { it is SearchAddressDialogFragment && it.view != null } }
        val search = fragments.fragments.filterIsInstance<SearchAddressDialogFragment>().first().requireView()
        search.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = search.findViewById<RecyclerView>(R.id.find_result_list)!!
        waitUntil { results.childCount == 1 }
        results.getChildAt(0).performClick()
        waitUntil { fragments.fragments.none { it is SearchAddressDialogFragment } }
        assertEquals("200 Main St, Provo, UT 84601, USA", list.form(1).findViewById<EditText>(R.id.address).text.toString())
    }

    @Test
    fun incomeFormShowsOnlyTheFieldsItsChoicesOpen() {
        val host = openSection("\"applicant\",\"additional_occupants\",\"pets\",\"vehicles\",\"residences\"") { it.income.root }
        val list = (host.childFragmentManager.primaryNavigationFragment as IncomeHistoryEditFragment).requireBinding().incomeList
        // (A choice rebinds the row: it is looked up again each time.)
        val seen = { id: Int -> list.form(1).findViewById<View>(id).seen() }
        // A new income is a current full-time job: the employer's fields with no end date, not the other income's.
        assertTrue(seen(R.id.company_holder))
        assertFalse(seen(R.id.end_date_holder))
        assertFalse(seen(R.id.income_source_holder))
        list.form(1).findViewById<CompoundButton>(R.id.is_current_switch).isChecked = false
        assertTrue(seen(R.id.end_date_holder))
        list.form(1).findViewById<View>(R.id.other_choice).performClick()
        assertFalse(seen(R.id.company_holder))
        assertTrue(seen(R.id.income_source_holder))
    }

    @Test
    fun currentResidenceAndJobShowNoEndDate() {
        val done = "\"applicant\",\"additional_occupants\",\"pets\",\"vehicles\",\"residences\",\"incomes\""
        token = signIn()
        call("POST", "renter_profiles/residences", """{"data":{"type":"renter_profile_residence","attributes":{"is_current":true,"no_manager":false,"move_in_date":"2020-01-01T00:00:00.000Z","move_out_date":"2021-01-01T00:00:00.000Z"}}}""", token)
        call("POST", "renter_profiles/incomes", """{"data":{"type":"renter_profile_income","attributes":{"type":"full_time","is_current":true,"name":"Acme","start_date":"2020-01-01T00:00:00.000Z","end_date":"2021-01-01T00:00:00.000Z"}}}""", token)
        // A current rented residence's row has no move-out date; a current job's row no end date.
        val residences = openSection(done, token) { it.residentialHistory.root }
        val residence = (residences.childFragmentManager.primaryNavigationFragment as ResidentialHistoryViewFragment).requireBinding().residenceList.form(0)
        assertFalse(residence.findViewById<View>(R.id.move_out_date_value).seen())
        residences.navController.navigateUp()
        waitUntil { residences.childFragmentManager.primaryNavigationFragment is ApplyNowFragment }
        (residences.childFragmentManager.primaryNavigationFragment as ApplyNowFragment).requireBinding().options.income.root.performClick()
        waitUntil { residences.childFragmentManager.primaryNavigationFragment is IncomeHistoryViewFragment }
        val job = (residences.childFragmentManager.primaryNavigationFragment as IncomeHistoryViewFragment).requireBinding().incomeList.form(0)
        assertFalse(job.findViewById<View>(R.id.end_date_value).seen())
    }

    /** With no zone of the tenant's own, a device west of UTC shows a stored move-in date on its own day. */
    @Test
    fun residenceMoveInDateKeepsItsDayWithoutTheTenantsZone() {
        token = signIn()
        call("POST", "renter_profiles/residences", """{"data":{"type":"renter_profile_residence","attributes":{"is_current":true,"no_manager":false,"move_in_date":"2020-01-01T00:00:00.000000Z"}}}""", token)
        store().saveUser(Gson().run { fromJson(toJsonTree(store().getUser().value).asJsonObject.apply { remove("time_zone") }, User::class.java) })
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val host = openSection("\"applicant\",\"additional_occupants\",\"pets\",\"vehicles\"", token) { it.residentialHistory.root }
            val list = (host.childFragmentManager.primaryNavigationFragment as ResidentialHistoryEditFragment).requireBinding().residenceList
            assertEquals("01/01/2020", list.form(1).findViewById<EditText>(R.id.move_in_date).text.toString())
        } finally { TimeZone.setDefault(deviceZone) }
    }
}
