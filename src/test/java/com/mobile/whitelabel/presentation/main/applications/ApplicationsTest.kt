/*
 * Runs MainActivity under Robolectric against the test server and checks the applications tab. The
 * first test creates one application through the server's apply call, selects the tab, polls until
 * the list holds one row, checks its address and that no dialog is showing, then clicks the row
 * and inspects the intent it started. The second signs in with no application, waits for the list
 * request, and checks that the empty state replaces the list and that its button starts the
 * search.
 */
package com.mobile.whitelabel.presentation.main.applications

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The applications tab lists the tenant's applications from the server; a row opens its details. */
class ApplicationsTest : JobTest() {

    @Test
    fun applicationsTabListsTheTenantsApplications() {
        val token = signIn()
        // The apply call returns the new application's id, which the row's intent must later carry
        // as its "applicationId" extra.
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2001"}""", token).get("application_id").asInt

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_applications
        // lateinit because the fragment can only be reached once the nav host has shown it; the
        // loop stores it for the steps after.
        lateinit var fragment: ApplicationsFragment
        waitUntil {
            val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment
            val f = host?.childFragmentManager?.primaryNavigationFragment as? ApplicationsFragment
            if (f != null) fragment = f
            // Exactly one child is the single application just created; 0 means the list has not
            // been filled yet.
            f?.view?.findViewById<RecyclerView>(R.id.application_list)?.childCount == 1
        }
        val row = fragment.requireView().findViewById<RecyclerView>(R.id.application_list)!!.getChildAt(0)
        assertEquals("415 E 300 S", row.findViewById<TextView>(R.id.adress)!!.text.toString())
        // No request failed: no error dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        row.performClick()
        // nextStartedActivity gives the intent the click started without launching it, so only its
        // target and extra are checked.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ApplicationActivity::class.java.name, next.component?.className)
        // The -1 default makes a missing extra fail this comparison.
        assertEquals(applicationId, next.getIntExtra("applicationId", -1))
    }

    @Test
    fun noApplicationsShowsTheEmptyState() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_applications
        // Waiting for the request first means the empty state can only follow the server's empty
        // reply, not a list that is still loading.
        waitUntil { server.requests().any { it.startsWith("GET /tenant/applications") } }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil {
            // Both conditions must hold together: empty state visible and list gone.
            view.findViewById<View>(R.id.empty_state)!!.visibility == View.VISIBLE &&
                view.findViewById<View>(R.id.application_list)!!.visibility == View.GONE
        }
        // Its words, and its button opens the search.
        val empty = view.findViewById<View>(R.id.empty_state)!!
        assertTrue(texts(empty).toString(), activity.getString(R.string.applications_empty_title) in texts(empty))
        val button = empty.findViewById<TextView>(R.id.button)!!
        assertEquals(activity.getString(R.string.label_find_a_place_to_rent), button.text.toString())
        button.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
