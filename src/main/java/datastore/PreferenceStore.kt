/*
 * Wraps a single SharedPreferences file, chosen by which constructor runs, with typed getters and
 * setters. Each write opens its own editor and calls apply, so the change is visible to later
 * reads at once and is saved to disk in the background. The Context constructor opens the private
 * "app_pref" file. AppDataStore both calls these helpers and uses preferences directly.
 */
package datastore

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class PreferenceStore {

    /**
     * Assigned once, in whichever constructor runs.
     */
    val preferences: SharedPreferences


    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }


    fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    val all: Map<String, *>
        get() = preferences.all

    /**
     * True whenever the key exists, even if its stored value is an empty string.
     */
    fun contains(key: String): Boolean = preferences.contains(key)

    fun edit(): SharedPreferences.Editor = preferences.edit()

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun setBooleanValue(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Stores a Boolean, String, Int, Long or Float under its own type; null removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // Double and other types fall to the string branch. For example, 1.5 is stored as the
        // string "1.5" and can only be read back with getString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putBoolean(key: String, fromPts: Boolean) {

        // The parameter name is used as it stands; the value is stored under key.
        preferences.edit().putBoolean(key, fromPts).apply()
    }

    fun putString(key: String, value: String?) {

        // Passing a null value makes the editor remove the key.
        preferences.edit().putString(key, value).apply()
    }



    constructor(context: Context){

            // MODE_PRIVATE limits the file to this app.
            preferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)


    }

    // Opens the Facebook SDK's authentication token preferences file.
    constructor(){

        preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)

    }


}
