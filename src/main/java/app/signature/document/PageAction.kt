package app.signature.document

/**
 * What the lease-signing wizard is asked to do: a field or signature changed in the web or PDF
 * document, a flag toggled, the next document, or the final submit.
 */
abstract class PageAction

/** Moves the wizard to the next document. */
object ActionIncrementStep : PageAction()

/** The last document is done: submit; [notice] tells notices from lease agreements. */
data class ShowMessageAction(val notice: Boolean) : PageAction()

/** A check-box field (by its token) was toggled. */
data class ToggleFlagAction(val token: String?) : PageAction()
