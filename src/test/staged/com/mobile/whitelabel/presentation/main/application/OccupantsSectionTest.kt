package com.mobile.whitelabel.presentation.main.application

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.LayoutApplicationFormHeaderBinding
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.tenantcloud.tenant.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * J14 (occupants section): on a draft application the tenant adds a co-applicant (name and e-mail)
 * in the additional occupants section and saves; the application on the server then lists the
 * co-applicant among its applicants.
 */
@RunWith(RobolectricTestRunner::class)
class OccupantsSectionTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun addedCoApplicantIsSaved() {
        val token = ApplicationFlowSupport.signIn(server)
        val applicationId = ApplicationFlowSupport.apply(server, token)
        val activity = ApplicationFlowSupport.open(applicationId).get()
        val host = ApplicationFlowSupport.navHost(activity)
        ApplicationFlowSupport.waitUntil { host.navController.currentDestination?.id == R.id.application_apply_now }

        host.navController.navigate(R.id.additional_occupants_init)
        ApplicationFlowSupport.waitUntil { host.childFragmentManager.primaryNavigationFragment is AdditionalOccupantsInitFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as AdditionalOccupantsInitFragment
        val list = fragment.requireBinding().applicantsList

        // The header row's plus adds an empty occupant form below it.
        ApplicationFlowSupport.waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(0) != null }
        LayoutApplicationFormHeaderBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).plus.performClick()
        ApplicationFlowSupport.waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(1) != null }

        // A co-applicant: first name, last name and e-mail, typed into the form.
        val row = ItemAdditionalOccupantFormBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView)
        row.coApplicantFields.firstName.setText("Cora")
        row.coApplicantFields.lastName.setText("Cooper")
        row.coApplicantFields.email.setText("cora.cooper@stand-in.test")
        ApplicationFlowSupport.waitUntil { fragment.requireBinding().bottomNavigation.save.isEnabled }

        fragment.requireBinding().bottomNavigation.save.performClick()
        ApplicationFlowSupport.waitUntil { server.requests().any { it.contains("/applications/dependents") } }

        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
        // The server's state: the application now lists the co-applicant among its applicants.
        ApplicationFlowSupport.waitUntil {
            ApplicationFlowSupport.call(server, "GET", "applications/$applicationId", null, token)
                .getAsJsonObject("data").getAsJsonObject("relationships")
                ?.getAsJsonObject("applicants")?.getAsJsonArray("data")?.size() ?: 0 > 0
        }
    }
}
