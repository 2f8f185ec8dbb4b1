/*
 * Keeps a per-entry key in the SavedStateHandle so it outlives recreation of this view model. When
 * the view model is cleared, the key is passed to b on the object behind the weak reference, and
 * the reference is then cleared.
 */
package app.navigation.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

internal class BackStackEntryStateViewModel : ViewModel {
    val backStackEntryKey: String
    lateinit var saveableStateHolderRef: a0.k_2

    constructor(handle: SavedStateHandle) {
        var key = handle["SaveableStateHolder_BackStackEntryKey"] as String?
        if (key == null) {
            key = UUID.randomUUID().toString()
            handle.c(key, "SaveableStateHolder_BackStackEntryKey")
        }
        backStackEntryKey = key!!
    }

    /**
     * saveableStateHolderRef must be assigned before this runs, because reading an unset lateinit
     * property throws.
     */
    override fun onCleared() {
        super.onCleared()
        ((saveableStateHolderRef.b as WeakReference<*>).get() as e3.c_2?)?.b(backStackEntryKey)
        (saveableStateHolderRef.b as WeakReference<*>).clear()
    }
}
