package preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value stored under one key of [preferences], read by [read]. [value] always reads the
 * stored value; observers get a new value whenever the key changes.
 */
class PrefFlow<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: (String) -> T,
) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == null || changedKey == key) postValue(read(key))
    }

    override fun getValue(): T = read(key)

    override fun onActive() {
        super.onActive()
        preferences.registerOnSharedPreferenceChangeListener(listener)
        setValue(read(key))
    }

    override fun onInactive() {
        super.onInactive()
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
