package app.charset

import app.animation.AnimationConfig

/**
 * Suspending action that moves the repo's animated value towards amount. The result of animateTo
 * is returned as is.
 */
internal class SuspendAction(
    val repo: CentralDirectoryEntry,
    val amount: Float,
    val source: AnimationConfig,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val repo = repo
        val content = repo.animatedValue
        // Animates the value towards amount with the given configuration.
        val container = content.animateTo(amount, source)
        return container
    }
}
