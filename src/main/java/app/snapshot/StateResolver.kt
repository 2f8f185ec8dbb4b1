/*
 * Decides which value holder a provided entry gets, reusing the previous holder when it still fits
 * and otherwise building a new one.
 */
package app.snapshot

import androidx.appcompat.widget.ProvidedEntry

abstract class StateResolver(action: () -> Any?) : ValueLocal(action) {
    abstract fun provides(value: Any?): ProvidedEntry

    fun resolveHolder(provided: ProvidedEntry, previous: HeldValue?): HeldValue {
        // A DynamicHolder is reused only for a dynamic entry, and its state is updated to the
        // effective value. An ErrorResult is reused only for a non-dynamic entry that has a value
        // or an explicit null, and only when the effective value equals the old one. A
        // DialogHolder is reused only while its compute is null.
        val returnValue = when (previous) {
            is DynamicHolder -> {
                if (provided.isDynamic) {
                    previous.apply { this.state.setValue(provided.effectiveValue()) }
                } else null
            }

            is ErrorResult -> {
                val isJobFailure =
                    (provided.explicitNull || (provided.value != null)) && !provided.isDynamic
                if (isJobFailure) {
                    val retryOp = provided.effectiveValue()
                    if (retryOp == previous.value) previous else null
                } else null
            }

            is DialogHolder -> {
                if (previous.compute == null) previous else null
            }

            else -> null
        }
        // When nothing is reused, a dynamic entry gets new mutable state seeded from
        // provided.value under the entry's policy or the structural default, and any other entry
        // gets an ErrorResult.
        return returnValue
            ?: if (provided.isDynamic) {
                var policy = provided.policy as MutationPolicy?
                if (policy == null) {
                    PolicyDefaults.prepare()
                    policy = StructuralPolicy.instance
                }
                DynamicHolder(
                    MutableObjectState(
                        provided.value,
                        policy,
                    ),
                )
            } else {
                ErrorResult(provided.effectiveValue())
            }
    }
}
