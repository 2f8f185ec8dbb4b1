/*
 * Holds a scope's observer and its cached tracking data. notifyChanged and recordRead both report
 * through the observer's invalidate, and release detaches the observer and drops the cached
 * references.
 */
package app.snapshot

import collection.KeyCountTable
import collection.KeyValueTable

class ScopeTracker(observer: ScopeOwner?) {

    var observer: ScopeOwner? = observer
    var flags: Int = 0
    var dirtyCheck: LoadState? = null
    var calculation: Function2<*, *, *>? = null
    var changeCount: Int = 0
    var parentSet: KeyCountTable? = null
    var currentRecord: KeyValueTable? = null

    /**
     * False when no observer is attached or when dirtyCheck is null or invalid.
     */
    val isPending: Boolean
        get() = observer != null && dirtyCheck?.isValid() == true

    fun setReused(r: Boolean) {
        // Only bit 32 changes; every other flag bit is kept.
        flags = if (r) flags or 32 else flags and 32.inv()
    }

    fun notifyChanged() {
        observer?.invalidate(this, null)
    }

    fun release() {
        observer?.onScopeReleased()
        observer = null
        parentSet = null
        currentRecord = null
        calculation = null
    }

    fun recordRead(value: Any?): InvalidationResult {
        // After release, reads are answered with IGNORED.
        return observer?.invalidate(this, value) ?: InvalidationResult.IGNORED
    }

    companion object {

        @JvmStatic
        fun isChanged(state: DeleteMessageDialog, dependencies: KeyValueTable): Boolean {
            var policy = state.policy
            if (policy == null) {
                PolicyDefaults.prepare()
                policy = StructuralPolicy.instance
            }
            // True when the current result differs, by the state's policy or the structural
            // default, from the value that dependencies holds for the state.
            return !policy.equivalent(state.currentRecord().result, dependencies.lookup(state))
        }
    }
}
