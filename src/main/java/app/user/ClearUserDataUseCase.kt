package app.user

import com.mobile.whitelabel.base.BaseUseCase
import datastore.AppDataStore
import datastore.DataStore
import io.intercom.android.sdk.Intercom

class ClearUserDataUseCase(private val dataStore: DataStore) : BaseUseCase<Unit, Unit>() {
    /**
     * Logs out of Intercom, then removes every stored preference except those whose keys are
     * listed below.
     */
    override suspend fun executeOnBackground(params: Unit) {
        (dataStore as AppDataStore).run {
            Intercom.client().logout()

            //Preserve unique id and onboarding variable
            val preservableKeys = listOf("unique_id", "city_name", "avoid_fees_banner_dismissed", "bound_box", "quick_search_data", "wats_new", "is_onboarding_complete", "is_guest_mode")
            val prefs = prefs
            val prefsMap = prefs.all

            for ((key) in prefsMap) {
                // Skip clearing if the key is in the list to be preserved
                if (key in preservableKeys) continue
                // Clear all other preferences
                prefs.edit().remove(key).apply()
            }
        }

    }
}
