package com.mobile.whitelabel.presentation.main.applications.screening

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.ScreeningMainInfoFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.ScreeningAsurintBackgroundFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.ScreeningCreditReportFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.collections.CollectionsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.inquires.InquiresFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.records.PublicRecordsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.tradelines.TradeLinesFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.disclaimer.ScreeningDisclaimerDialogFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueFragment
import com.mobile.whitelabel.presentation.main.applications.screening.request.ScreeningRequestFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import org.robolectric.shadows.ShadowDialog
import screening.ScreeningActivityArgs
import applications2.ActionToApplicationDetails

/**
 * A landlord's screening request is accepted, the applicant's information is given and the
 * identity questions are answered (the server then holds the information, the screening verified);
 * a ready screening shows its credit and background reports; wrong answers leave the identity unverified; a declined
 * request cancels the screening, which then shows as cancelled.
 */
class ScreeningTest : JobTest() {
    private lateinit var activity: ScreeningActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_screening) as NavHostFragment).navController

    private inline fun <reified F : Fragment> shown(): F =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_screening) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as F

    private fun open(args: android.os.Bundle) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScreeningActivity::class.java).putExtras(args)
        activity = Robolectric.buildActivity(ScreeningActivity::class.java, intent).setup().get()
    }

    /** The home's requests list shows the landlord's screening request; tapping it opens the screening (the application details open it). */
    private fun openFromHome(id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        fun home() = all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()
        waitUntil(15_000) { home()?.connectionsAdapter?.items?.any { it is HomeRequests.ScreeningRequest && it.id == id } == true }
        val position = home()!!.connectionsAdapter.items!!.indexOfFirst { it is HomeRequests.ScreeningRequest }
        val list = home()!!.requireBinding().requests.recyclerView
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The card names the home of the screening's application.
        assertTrue(texts(card).toString(), "Requested by Lena Lindqvist 2100 S 700 W, Salt Lake City, UT 84119" in texts(card))
        card.performClick()
        var opened: Intent? = null
        waitUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        // The application's details list the screening the landlord asked for, and open it by themselves.
        val details = Robolectric.buildActivity(ApplicationActivity::class.java, opened).setup().get()
        lateinit var rows: ViewGroup
        waitUntil { details.findViewById<ViewGroup>(R.id.screening_report_holder)?.also { rows = it }?.childCount ?: 0 > 0 }
        assertEquals("Essential full check report", texts(rows.getChildAt(0)).first())
        waitUntil { shadowOf(details).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ScreeningActivity::class.java.name, opened!!.component?.className)
        activity = Robolectric.buildActivity(ScreeningActivity::class.java, opened).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun requestAcceptedInformationGivenAndIdentityVerified() {
        val token = signIn()
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2004"}""", token).get("application_id").asInt
        call("PUT", "applications/$applicationId/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,iVBORw0KGgo="}""", token)
        call("PUT", "applications/$applicationId/submit", "{}", token, array = true)
        val id = call("POST", "testing/screenings", """{"status":10,"payment_responsible":"landlord","application_id":$applicationId}""", token).get("screening_id").asInt
        openFromHome(id)
        waitUntil { nav.currentDestination?.id == R.id.screening_request }
        // The request reads title, text, terms, then Accept and Decline.
        with(shown<ScreeningRequestFragment>().requireBinding()) { assertReadsDown(screeningTitle, description, terms, buttonAccept, buttonDecline) }
        // What the screening asks for has its words (the card shows when the tenant pays, the income items with an income verification).
        with(shown<ScreeningRequestFragment>().requireBinding()) {
            assertEquals(listOf(R.string.phone_number, R.string.card, R.string.bank_statement, R.string.pay_stubs).map { activity.getString(it) },
                listOf(root.findViewById<TextView>(R.id.item_phone)!!, itemCard, itemBankStatement, itemPayStubs).map { it.text.toString() })
        }
        shown<ScreeningRequestFragment>().requireBinding().buttonAccept.performClick()

        waitUntil { nav.currentDestination?.id == R.id.screening_provide_info }
        with(shown<ScreeningProvideInfoFragment>().requireBinding()) {
            assertEquals("Tom", firstName.text.toString())
            // Title first, the fields in the form's order, then Continue (under the form, which scrolls).
            assertReadsDown(root.findViewById(R.id.verify_title), firstName, lastName, dateOfBirth, socialSecurityNumber, address, zip)
            assertReadsDown(root.findViewById(R.id.scroll_view), buttonContinue)
            dateOfBirth.setText("04/12/1991")
            // Without the SSN (the income left empty too) the server refuses the information; the screen says so and stays.
            buttonContinue.performClick()
            waitUntil { "The ssn field is required." in shownTexts() }
            assertEquals(R.id.screening_provide_info, nav.currentDestination?.id)
            socialSecurityNumber.setText("123456789")
            monthlyIncome.setText("4200")
            // The current address is picked from the address search.
            address.performClick()
            lateinit var search: SearchAddressDialogFragment
            waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<SearchAddressDialogFragment>().firstOrNull()?.also { search = it }?.view != null }
            search.requireView().findViewById<EditText>(R.id.search)!!.setText("Provo")
            val results = search.requireView().findViewById<RecyclerView>(R.id.find_result_list)!!
            waitUntil { results.childCount == 1 }
            results.getChildAt(0).performClick()
            waitUntil { "Provo" in address.text.toString() }
            // On a phone's screen the lower fields scroll into view and show their values.
            assertTrue(listOf(address, zip, phone, employmentStatus, monthlyIncome).all { valueShown(it) })
            buttonContinue.performClick()
        }
        waitUntil { nav.currentDestination?.id == R.id.question }
        assertTrue(server.requests().toString(), server.requests().contains("PUT /tenant/screenings/$id/submit"))

        // The identity questions come from what was given: the year of birth, the city.
        val list = shown<ScreeningQuestionsFragment>().requireBinding().questionsList
        waitUntil { list.childCount == 2 }
        // The title, then each question above its answer, then Continue.
        assertReadsDown(activity.findViewById(R.id.questions_title), list.getChildAt(0).findViewById(R.id.question), list.getChildAt(0).findViewById(R.id.answer),
            list.getChildAt(1).findViewById(R.id.question), shown<ScreeningQuestionsFragment>().requireBinding().buttonContinue)
        answer(list.getChildAt(0), "1991")
        answer(list.getChildAt(1), "Provo")
        shown<ScreeningQuestionsFragment>().requireBinding().buttonContinue.performClick()

        waitUntil { server.requests().any { it.matches(Regex("PUT /tenant/trans_union/renter_verifications/\\d+/submit")) } }
        waitUntil { activity.getString(R.string.successfully_submitted_screening) in shownTexts() }
        val screening = call("GET", "v2/screenings/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        assertEquals(false, screening.get("is_awaiting_renter_identity_verification").asBoolean)
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    /** A screening the landlord asked for and paid, its information given and the identity answered: the reports are ready. */
    private fun readyScreening(token: String, applicationId: Int? = null, file: String = ""): Int {
        val id = call("POST", "testing/screenings", """{"status":10,"payment_responsible":"landlord","application_id":$applicationId$file}""", token).get("screening_id").asInt
        call("PUT", "tenant/screenings/$id/submit", """{"applicant":{"first_name":"Tess","last_name":"Tenant",
            "date_of_birth":"04/12/1991","ssn":"123456789","phone":"8015550111","employment_status":"employed","monthly_income":4200}}""", token)
        val questions = call("POST", "tenant/screenings/$id/trans_union/renter_verifications", "{}", token).get("id").asInt
        call("PUT", "tenant/trans_union/renter_verifications/$questions/submit",
            """{"answers":[{"key":"birth_year","choice_key":"y1"},{"key":"city","choice_key":"c1"}]}""", token, array = true)
        return id
    }

    @Test
    fun readyScreeningShowsItsReports() {
        val token = signIn()
        // The bureau's file on the applicant holds two collections, two public records and two inquiries.
        val id = readyScreening(token, file = ""","collections":[
            {"CollectionAgencyName":"Metro Recovery","CreditorsName":"Valley Power","CurrentBalance":310,"HighCredit":310,"DateOpened":"2021-02-01T12:00:00Z"},
            {"CollectionAgencyName":"Apex Collections","CreditorsName":"Canyon Clinic","CurrentBalance":125,"HighCredit":140,"DateOpened":"2022-06-01T12:00:00Z"}],
            "public_records":[{"RecordCode":"Civil judgment","ReferenceNumber":"CV-2020-118","CourtLocationCity":"Ogden","CourtLocationState":"UT"},
            {"RecordCode":"Small claims","ReferenceNumber":"SC-2021-040","CourtLocationCity":"Provo","CourtLocationState":"UT"}],
            "inquiries":[{"SubscriberName":"Granite Auto Finance","IndustryCode":"Auto","InquiryDate":"2024-02-12T12:00:00Z"},
            {"SubscriberName":"Bonneville Card","IndustryCode":"Bank","InquiryDate":"2023-11-03T12:00:00Z"}]"""
        )

        // As the application details screen opens a screening that is done: its id only.
        open(ScreeningActivityArgs(screeningId = id).toBundle())
        waitUntil { nav.currentDestination?.id == R.id.screening_info }
        assertEquals(activity.getString(R.string.screening_report), shown<ScreeningMainInfoFragment>().requireBinding().toolbar.title.text.toString())
        lateinit var credit: ScreeningCreditReportFragment
        waitUntil {
            val page = shown<Fragment>().childFragmentManager.fragments.filterIsInstance<ScreeningCreditReportFragment>().firstOrNull()
            if (page != null) credit = page
            page?.view != null
        }
        assertEquals("712", credit.requireBinding().scoreAvailable.scoreText.text.toString())
        // The score's words and the ends of its range (blank lines before).
        assertEquals(listOf(activity.getString(R.string.credit_score), "350", "850"), listOf(R.id.description, R.id.min_value, R.id.max_value)
            .map { credit.requireBinding().scoreAvailable.root.findViewById<TextView>(it).text.toString() })
        // The bar stands at the score on that range, (712 - 350) / 5 (a spinner before: it kept no progress).
        assertEquals(72, credit.requireBinding().scoreAvailable.progressBar.progress)
        // With score factors the no-score block stays hidden (it stood as a blank band under Score factors).
        assertEquals(View.GONE, credit.requireBinding().scoreUnavailable.container.visibility)

        // The background check tab counts the records of each search.
        shown<ScreeningMainInfoFragment>().requireBinding().tabLayout.getTabAt(1)!!.select()
        lateinit var background: ScreeningAsurintBackgroundFragment
        waitUntil {
            val page = shown<Fragment>().childFragmentManager.fragments.filterIsInstance<ScreeningAsurintBackgroundFragment>().firstOrNull()
            if (page != null) background = page
            page?.view != null
        }
        assertEquals(activity.getString(R.string.criminal_regions_search) + " (1)",
            background.requireBinding().criminalRegions.label.text.toString())

        // The tradelines section lists the bureau's tradeline.
        credit.requireBinding().tradelines.root.performClick()
        waitUntil { nav.currentDestination?.id == R.id.credit_tradelines && shown<Fragment>().view != null }
        val tradelines = shown<TradeLinesFragment>().requireBinding()
        assertEquals(activity.getString(R.string.tradelines) + "(1)", tradelines.title.text.toString())
        // The title, each total's label above its value, then the list.
        assertReadsDown(tradelines.title, tradelines.root.findViewById(R.id.title_balance_total), tradelines.balanceTotalValue, tradelines.recyclerView)
        assertEquals(listOf("Total balance", "Total credit limit", "Total past due"), listOf(R.id.title_balance_total, R.id.title_credit_limit_total,
            R.id.title_past_due_total).map { tradelines.root.findViewById<TextView>(it).text.toString() })
        waitUntil { tradelines.recyclerView.childCount == 1 }
        assertTrue(texts(tradelines.recyclerView.getChildAt(0)).toString(), "Stand-in Bank" in texts(tradelines.recyclerView.getChildAt(0)))
        // Its dates read from the bureau's timestamps: opened in March 2015.
        assertTrue(texts(tradelines.recyclerView.getChildAt(0)).toString(), "03/01/2015" in texts(tradelines.recyclerView.getChildAt(0)))
        // Each value stands beside its label.
        assertEquals(listOf("Opened", "03/01/2015"), texts(tradelines.recyclerView.getChildAt(0).findViewById<View>(R.id.opened_value)!!.parent as View))
        // The row counts the late payments of the bureau's payment pattern: one 30 days late in 24 months.
        assertEquals(listOf("Late payments", "1", "0", "0", "0", "(24 Months)"), listOf(R.id.summary_title, R.id.thirty_value, R.id.sixty_value, R.id.ninety_value,
            R.id.one_hundred_twenty_value, R.id.payments_count).map { tradelines.recyclerView.getChildAt(0).findViewById<TextView>(it).text.toString() })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/screenings/$id?include=reports") })

        // The file's collections, public records and inquiries: each row counts them and opens its section, which reads
        // its title, then its list.
        tradelines.cancel.performClick()
        fun creditPage() = shown<Fragment>().childFragmentManager.fragments.filterIsInstance<ScreeningCreditReportFragment>().firstOrNull()
        fun backToCredit() = waitUntil { nav.currentDestination?.id == R.id.screening_info && creditPage()?.view != null }
        backToCredit()
        with(creditPage()!!.requireBinding()) {
            assertEquals(listOf("Collections (2)", "Public records (2)", "Inquiries (2)"), listOf(collections, publicRecords, inquiries).map { it.label.text.toString() })
            assertTrue(listOf(collections, publicRecords, inquiries).all { it.root.isEnabled })
            collections.root.performClick()
        }
        waitUntil { nav.currentDestination?.id == R.id.credit_collections && shown<Fragment>().view != null }
        with(shown<CollectionsFragment>().requireBinding()) {
            val label = root.findViewById<TextView>(R.id.title_total_price)
            assertEquals("Total balance", label.text.toString())
            assertReadsDown(title, label, totalPrice, recyclerView)
            assertTrue(totalPrice.text.toString(), "435" in totalPrice.text.toString())
            assertEquals(listOf("Metro Recovery", "Apex Collections"), rows(recyclerView, R.id.title))
            // Each value of a collection stands beside its label.
            assertEquals(listOf("Credit grantor", "Valley Power"), texts(recyclerView.getChildAt(0)).takeLast(2))
            cancel.performClick()
        }
        backToCredit()
        creditPage()!!.requireBinding().publicRecords.root.performClick()
        waitUntil { nav.currentDestination?.id == R.id.credit_public_records && shown<Fragment>().view != null }
        with(shown<PublicRecordsFragment>().requireBinding()) {
            assertEquals(activity.getString(R.string.public_records) + "(2)", title.text.toString())
            assertReadsDown(title, recyclerView)
            assertEquals(listOf("Civil judgment", "Small claims"), rows(recyclerView, R.id.title))
            assertEquals(listOf("Case number", "CV-2020-118"), texts(recyclerView.getChildAt(0).findViewById<View>(R.id.case_value)!!.parent as View))
            cancel.performClick()
        }
        backToCredit()
        creditPage()!!.requireBinding().inquiries.root.performClick()
        waitUntil { nav.currentDestination?.id == R.id.credit_inquires && shown<Fragment>().view != null }
        with(shown<InquiresFragment>().requireBinding()) {
            assertEquals(activity.getString(R.string.inquiries) + "(2)", title.text.toString())
            assertReadsDown(title, recyclerView)
            assertEquals(listOf("Granite Auto Finance", "Bonneville Card"), rows(recyclerView, R.id.name_value))
            cancel.performClick()
        }

        // The profile summary's sections are titled; the file has no addresses, which it says.
        // The screen's title, then Cancel, above the sections.
        backToCredit()
        creditPage()!!.requireBinding().profileSummary.root.performClick()
        waitUntil { nav.currentDestination?.id == R.id.credit_profile_summary && shown<Fragment>().view != null }
        with(shown<Fragment>().requireView()) {
            assertEquals(listOf("Profile summary", "Addresses", "No addresses", "Employment"), listOf(R.id.toolbar_title, R.id.title_address, R.id.empty_address, R.id.title_employment).map { findViewById<TextView>(it).text.toString() })
            assertTrue(findViewById<View>(R.id.empty_address).isShown)
            assertReadsDown(findViewById(R.id.toolbar_title), findViewById(R.id.cancel), findViewById(R.id.title_address), findViewById(R.id.empty_address),
                findViewById(R.id.title_employment), findViewById(R.id.description_employment))
        }
    }

    /** A ready screening of a home in California opens on the screening provider's disclaimer, its address linking the e-mail. */
    @Test
    fun readyScreeningInCaliforniaOpensOnTheDisclaimer() {
        val token = signIn()
        // The stand-in seeds Utah homes only: the first listing's home moves to California.
        val store = server.javaClass.getDeclaredMethod("store").apply { isAccessible = true }.invoke(server)
        val listing = (store.javaClass.getDeclaredField("listings").apply { isAccessible = true }.get(store) as Map<*, *>)[2001]!!
        listing.javaClass.getDeclaredField("state").apply { isAccessible = true }.set(listing, "CA")
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2001"}""", token).get("application_id").asInt
        call("PUT", "applications/$applicationId/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,iVBORw0KGgo="}""", token)
        call("PUT", "applications/$applicationId/submit", "{}", token, array = true)
        readyScreening(token, applicationId)

        // As the applications list opens the application: its screening row opens the screening.
        val details = Robolectric.buildActivity(ApplicationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtras(ActionToApplicationDetails(applicationId).arguments)).setup().get()
        lateinit var rows: ViewGroup
        waitUntil { details.findViewById<ViewGroup>(R.id.screening_report_holder)?.also { rows = it }?.childCount ?: 0 > 0 }
        rows.getChildAt(0).performClick()
        activity = Robolectric.buildActivity(ScreeningActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        lateinit var list: RecyclerView
        waitUntil {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ScreeningDisclaimerDialogFragment>().firstOrNull()
            dialog?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { list = it }?.childCount == 2
        }
        val address = list.getChildAt(0).findViewById<TextView>(R.id.address)!!
        val text = address.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("TURSSDispute@transunion.com", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))

        // Done closes the disclaimer and opens the report.
        activity.supportFragmentManager.fragments.filterIsInstance<ScreeningDisclaimerDialogFragment>().single().requireBinding().doneButton.performClick()
        waitUntil { nav.currentDestination?.id == R.id.screening_info && shown<Fragment>().view != null }
        waitUntil { activity.supportFragmentManager.fragments.none { it is ScreeningDisclaimerDialogFragment } }
        assertEquals(activity.getString(R.string.screening_report), shown<ScreeningMainInfoFragment>().requireBinding().toolbar.title.text.toString())
    }

    @Test
    fun wrongAnswersLeaveTheIdentityUnverified() {
        val token = signIn()
        val id = call("POST", "testing/screenings", """{"status":10,"payment_responsible":"landlord"}""", token).get("screening_id").asInt
        call("PUT", "tenant/screenings/$id/submit", """{"applicant":{"first_name":"Tess","last_name":"Tenant",
            "date_of_birth":"04/12/1991","ssn":"123456789","phone":"8015550111","employment_status":"employed","monthly_income":4200}}""", token)

        // A screening that waits for the identity questions opens on them.
        open(ScreeningActivityArgs(screeningId = id).toBundle())
        waitUntil { nav.currentDestination?.id == R.id.question }
        val list = shown<ScreeningQuestionsFragment>().requireBinding().questionsList
        waitUntil { list.childCount == 2 }
        answer(list.getChildAt(0), "1994")
        answer(list.getChildAt(1), "Reno")
        shown<ScreeningQuestionsFragment>().requireBinding().buttonContinue.performClick()

        waitUntil { activity.getString(R.string.verify_identity_try_again) in shownTexts() }
        val screening = call("GET", "v2/screenings/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        assertEquals(true, screening.get("is_awaiting_renter_identity_verification").asBoolean)
    }

    @Test
    fun decliningTheRequestCancelsTheScreening() {
        val token = signIn()
        val id = call("POST", "testing/screenings", """{"status":10,"payment_responsible":"landlord"}""", token).get("screening_id").asInt
        open(ScreeningActivityArgs("Tess", "", "04/12/1991", "Tenant", "8015550111", id).toBundle())
        waitUntil { nav.currentDestination?.id == R.id.screening_request }
        shown<ScreeningRequestFragment>().requireBinding().buttonDecline.performClick()

        waitUntil { server.requests().contains("PUT /screenings/$id/cancel") }
        val screening = call("GET", "v2/screenings/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        assertEquals(12, screening.get("status").asInt)

        // Opened again, the cancelled screening tells so.
        open(ScreeningActivityArgs(screeningId = id).toBundle())
        waitUntil { nav.currentDestination?.id == R.id.screening_issue && shown<Fragment>().view != null }
        assertEquals(activity.getString(R.string.report_canceled_title),
            shown<ScreeningIssueFragment>().requireBinding().holder.warningTitle.text.toString())
        // The banner's title reads above its message.
        with(shown<ScreeningIssueFragment>().requireBinding().holder) { assertReadsDown(warningTitle, warningMessage) }
    }

    private fun call(method: String, path: String, body: String?, token: String, array: Boolean): String {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.doOutput = body != null
        if (body != null) c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode < 400) { "$path: ${c.responseCode}" }
        return c.inputStream.bufferedReader().use { it.readText() }
    }

    /** The text of view [id] in each row of [list], laid out tall enough to hold every row. */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /** Taps the question's answer field and picks [value] from the choices it lists. */
    private fun answer(row: View, value: String) {
        row.findViewById<View>(R.id.answer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val choices = dialog.listView!!
        val index = (0 until choices.adapter.count).first { choices.adapter.getItem(it).toString() == value }
        choices.performItemClick(choices.adapter.getView(index, null, choices), index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls [field] into view; whether it is drawn whole, its value's line under its label. */
    private fun valueShown(field: TextView): Boolean {
        field.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        return field.getGlobalVisibleRect(seen) && seen.height() == field.height && field.height >= field.lineHeight
    }

    private fun shownTexts(): String = ShadowDialog.getShownDialogs().joinToString { d ->
        val texts = ArrayList<String>()
        fun walk(v: View?) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d.window?.decorView)
        texts.joinToString()
    }
}
