package com.mobile.whitelabel.presentation.onboarding

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import datastore.DataStore
import org.junit.After
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The onboarding choice is stored, onboarding is marked done and the steps follow, moved on by Start and ended by Skip. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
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

    @Test
    fun startWithoutLandlordMarksOnboardingDoneInGuestMode() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The top band shows its placeholder art.
        val art = activity.findViewById<LottieAnimationView>(R.id.explore_city)!!
        repeat(100) { if (art.composition == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(art.composition)
        // The two choices come before Start.
        assertReadsDown(activity.findViewById(R.id.holder_no)!!, activity.findViewById(R.id.holder_yes)!!, activity.findViewById(R.id.button_start)!!)
        // A tap on a round box itself chooses its row: "yes", then the "no" box, leaves only "no" ticked.
        activity.findViewById<View>(R.id.holder_yes)!!.performClick()
        activity.findViewById<SmoothCheckBox>(R.id.checkBox_no)!!.performClick()
        assertEquals(listOf(false, true), listOf(R.id.checkBox_yes, R.id.checkBox_no).map { activity.findViewById<SmoothCheckBox>(it)!!.isChecked })
        activity.findViewById<View>(R.id.button_start)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val store = KoinJavaComponent.get<DataStore>(DataStore::class.java)
        assertTrue(store.isOnboardingComplete())
        assertTrue(store.isGuestMode())
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        assertEquals(R.id.steps, host.navController.currentDestination?.id)

        // Start moves to the next step; Skip ends the steps on the sign-in screen.
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        // The step is read first, then Start and Skip.
        assertReadsDown(pager, activity.findViewById(R.id.button_start)!!, activity.findViewById(R.id.button_skip)!!)
        activity.findViewById<View>(R.id.button_start)!!.performClick()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.button_skip)!!.performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
