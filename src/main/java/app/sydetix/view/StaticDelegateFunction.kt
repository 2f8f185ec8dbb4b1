package app.sydetix.view

import com.mobile.whitelabel.models.pb.SydeTixComment

/**
 * Stateless single-argument functions; [caseId] selects which one runs. Kind 0 is the app's (the
 * comment callback of the board screen); the library kinds that were merged here are in
 * StaticDelegateFunctionLibraryCopies.
 */
class StaticDelegateFunction(private val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts item to its expected type, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The cast is the whole body: the comment is only type-checked, and Unit is
                // returned.
                item as SydeTixComment
                Unit
            }
            else -> throw IllegalArgumentException("Unknown kind " + caseId)
        }
    }
}
