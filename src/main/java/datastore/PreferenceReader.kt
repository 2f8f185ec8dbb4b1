package datastore

import android.content.SharedPreferences
import com.google.gson.Gson
import com.mobile.whitelabel.models.QuickSearchData

/**
 * Reads one key of [prefs] for a PrefFlow; [kind] says what the key holds. Kind 0 (and any
 * other): the quick search, stored as Gson JSON; null when the key is missing or holds "null".
 */
class PreferenceReader(private val prefs: SharedPreferences, private val kind: Int) : (String) -> Any? {
    override fun invoke(key: String): Any? = when (kind) {
        else -> prefs.getString(key, null)?.let { Gson().fromJson(it, QuickSearchData::class.java) }
    }
}
