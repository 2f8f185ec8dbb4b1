package datastore

import android.content.Context
import android.content.SharedPreferences
import app.svg.SdkCore

/**
 * Thin wrapper over one SharedPreferences file.
 */
class PreferenceStore {

    val preferences: SharedPreferences


    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }


    fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun putBoolean(key: String, fromPts: Boolean) {

        preferences.edit().putBoolean(key, fromPts).apply()
    }

    fun putString(key: String, value: String?) {

        // apply() makes the value visible to readers at once and writes it to disk in the
        // background. A null value removes the key.
        preferences.edit().putString(key, value).apply()
    }



    constructor(context: Context){

            // The app's own preferences file, private to this app.
            preferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)


    }

    // Opens the Facebook SDK's authentication token preferences file.
    constructor(){

        preferences = SdkCore.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)

    }


}
