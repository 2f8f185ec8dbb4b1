/*
 * Checks DateUtil against a real preference-backed store under Robolectric. The user saved in the
 * store decides the time zone in which server instants are shown. Missing or unparseable input
 * gives the supplied fallback, and a plain date typed in one pattern is reformatted without
 * shifting the day.
 */
package app.datetime

import android.app.Application
import com.google.gson.Gson
import com.mobile.whitelabel.models.user.User
import datastore.AppDataStore
import datastore.PreferenceStore
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Dates the screens show (rent, leases, transactions) follow the signed-in user's time zone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateUtilTest {
    /**
     * DateUtil reads the user from this store, so saving a user changes the output of every call
     * after it.
     */
    private val store = AppDataStore(Gson(), PreferenceStore(RuntimeEnvironment.getApplication()))
    private val dateUtil = DateUtil(store)

    @Before
    fun startChatClient() {
        // App.onCreate initialises the chat client before anything saves a user.
        Intercom.initialize(RuntimeEnvironment.getApplication(), "", "")
    }

    private fun userIn(zone: String) = User(
        1, false, false, null, "Ann Renter", null, "ann@example.com", null, "Ann", "Renter",
        zone, true, false, null,
    )

    @Test
    fun serverInstantsAreShownOnTheUsersDay() {
        store.saveUser(userIn("America/Denver"))
        // The same UTC instant falls on the earlier day in the western zone and on the later day
        // in the eastern one.
        assertEquals("Feb 29, 2024", dateUtil.formatDate("2024-03-01T03:30:00Z", DatePattern.FULL_DATE_PATTERN))
        store.saveUser(userIn("Asia/Tokyo"))
        assertEquals("Mar 01, 2024", dateUtil.formatDate("2024-03-01T03:30:00Z", DatePattern.FULL_DATE_PATTERN))
    }

    @Test
    fun missingOrUnreadableDatesShowThePlug() {
        assertEquals("-", dateUtil.formatDate(null, DatePattern.FULL_DATE_PATTERN, "-"))
        assertEquals("-", dateUtil.formatDate("not a date", DatePattern.FULL_DATE_PATTERN, "-"))
    }

    @Test
    fun typedDatesAreReformattedWithoutShiftingTheDay() {
        store.saveUser(userIn("Pacific/Honolulu"))
        assertEquals("Jan 05, 2024", dateUtil.formatDate("2024-01-05", DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN))
        // Blank input gives an empty string.
        assertEquals("", dateUtil.formatDate(" ", DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN))
    }
}
