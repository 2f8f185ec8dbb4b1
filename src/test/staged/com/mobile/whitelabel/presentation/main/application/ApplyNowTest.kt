package com.mobile.whitelabel.presentation.main.application

import com.tenantcloud.tenant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * J13: the tenant applies to a listing and the application screen opens on it: the draft is
 * loaded from the server and the apply-now screen (its sections) is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyNowTest {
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
    fun applyingOpensTheDraftOnApplyNow() {
        val token = ApplicationFlowSupport.signIn(server)
        val applicationId = ApplicationFlowSupport.apply(server, token)

        val activity = ApplicationFlowSupport.open(applicationId).get()
        val nav = ApplicationFlowSupport.navHost(activity).navController
        ApplicationFlowSupport.waitUntil { nav.currentDestination?.id == R.id.application_apply_now }

        assertEquals(applicationId.toString(), activity.requireViewModel().applicationDataViewModel.application?.id)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /applications/$applicationId") })
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
