/*
 * Holds a fragment manager, a sparse array, two references, a key and a LiveData store as
 * read-only properties, and implements StateHandler without adding any behaviour.
 */
package com.mobile.whitelabel.base.extension

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import handlers.StateHandler
import kotlin.jvm.internal.Ref

class FragmentRestoreState(
    val fragmentManager: FragmentManager,
    val sparseArray: SparseArray<*>,
    val objectRef: Ref.ObjectRef<*>,
    val key: String,
    val booleanRef: Ref.BooleanRef,
    val store: MutableLiveData<*>
) : StateHandler {

}
