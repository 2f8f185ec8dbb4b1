package app.workflow

import app.charset.DispatchSource
import app.interaction.DispatchKind
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine lambda that dispatches on [source] with the priority selected by [kind].
 */
class DispatchCoroutine(
    private val source: DispatchSource,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only kind 0 selects Default; every other value, including negatives, selects UserInput.
        val dispatch = if (this.kind == 0) DispatchKind.Default else DispatchKind.UserInput
        source.dispatchOn(dispatch)
    }
}
