/*
 * Merges SharedPreferences entries into a DataStore Preferences snapshot without overwriting keys
 * the snapshot already holds. migrate filters the raw map by the view's key set, drops names
 * already in the snapshot, and writes the rest into a mutable copy under typed keys. A top-level
 * suspend lambda pairs a QuickSearchData with a list.
 */
package app.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.mobile.whitelabel.models.QuickSearchData

class PreferencesMigration {
    /**
     * Copies the shared preference entries whose keys are not yet in [snapshot] into a new [Preferences].
     */
    suspend fun migrate(storage: SharedPreferencesView, snapshot: Preferences): Preferences {
        // Names of keys already in the snapshot; these entries are skipped so existing DataStore
        // values win over shared preferences.
        val removedKeys = currentKeyNames(snapshot)

        val sharedPrefsMap = storage.prefs.getAll()
        // A null key set means every shared preference is migrated; otherwise only the listed keys
        // pass the filter below.
        val keysToMigrate = storage.keySet
        val shared = sharedPrefsMap
            .filterKeys { keysToMigrate == null || keysToMigrate.contains(it) }
            .mapValues { entry ->
                val value = entry.value
                // Set values are copied into a new set rather than kept as the set returned by
                // getAll.
                if (value is Set<*>) {
                    value.toSet()
                } else {
                    value
                }
            }

        val newEntries = shared.filterKeys { it !in removedKeys }
        val mTargetPrefs = snapshot.toMutablePreferences()
        newEntries.forEach {
            // The when has no else branch, so a value of any other type, including null, is
            // dropped silently.
            when (val value = it.value) {
                is Boolean -> mTargetPrefs[booleanPreferencesKey(it.key)] = value
                is Float -> mTargetPrefs[floatPreferencesKey(it.key)] = value
                is Int -> mTargetPrefs[intPreferencesKey(it.key)] = value
                is Long -> mTargetPrefs[longPreferencesKey(it.key)] = value
                is String -> mTargetPrefs[stringPreferencesKey(it.key)] = value
                is Set<*> -> {
                    // Every Set is assumed to hold Strings, the only set type SharedPreferences
                    // stores.
                    @Suppress("UNCHECKED_CAST")
                    mTargetPrefs[stringSetPreferencesKey(it.key)] = value as Set<String>
                }
            }
        }
        return mTargetPrefs.toPreferences()
    }

    private fun currentKeyNames(snapshot: Preferences): List<String> {
        return snapshot.asMap().keys.map { it.name }
    }
}

/**
 * Pairs its two arguments unchanged, e.g. (data, [1, 2]) gives Pair(data, [1, 2]).
 */
val pairQuickSearchData: suspend (QuickSearchData, List<*>) -> Pair<QuickSearchData, List<*>> =
    { data, list -> Pair(data, list) }
