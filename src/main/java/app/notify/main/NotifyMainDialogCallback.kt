package app.notify.main

/**
 * The negative answer of the notification settings prompt ("turn on notifications?"). Kind 0 is
 * the "no" button: the dialog closes and nothing else changes, so the prompt is asked again on the
 * next load while no push category is on.
 */
class NotifyMainDialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
        }
    }
}
