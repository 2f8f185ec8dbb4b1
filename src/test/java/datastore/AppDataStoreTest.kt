/*
 * Tests AppDataStore over a PreferenceStore on the plain Robolectric application. Each test starts
 * from empty preferences, writes values and reads them back. One follows the token until
 * clearSession, and one the guest and onboarding flags, which both start false.
 */
package datastore

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the start routes by: the saved token, guest mode and onboarding, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataStoreTest {
    /**
     * Built directly from Gson and the preference store, with no dependency setup.
     */
    private val store = AppDataStore(Gson(), PreferenceStore(RuntimeEnvironment.getApplication()))

    @Test
    fun savedTokenCountsUntilTheSessionEnds() {
        assertFalse(store.hasToken())
        store.saveToken("token-1")
        assertTrue(store.hasToken())
        assertEquals("token-1", store.observeToken().value)
        // clearSession drops the saved token, so hasToken turns false again.
        store.clearSession()
        assertFalse(store.hasToken())
    }

    @Test
    fun guestModeAndOnboardingAreReadBack() {
        assertFalse(store.isGuestMode())
        assertFalse(store.isOnboardingComplete())
        store.setGuestMode(true)
        store.setOnboardingComplete(true)
        assertTrue(store.isGuestMode())
        assertTrue(store.isOnboardingComplete())
    }
}
