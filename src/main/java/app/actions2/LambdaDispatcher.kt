// Some callbacks below touch internal members of the libraries they belong to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

/** Runs one of several single-argument callbacks, selected by [kind]. */
internal class LambdaDispatcher(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Each kind expects a particular type for captured and for value. A mismatched pair throws
     * ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            11 -> (captured as reference.contacts.FendeDexAdapter).deleteContactAt(value as Int)
            // Every other kind is in LambdaDispatcherPending until the types it needs exist.
            else -> Unit
        }
    }
}
