package app.async

import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem

// Deferred action selected by [opcode] and run on the three captured arguments.
class DispatchTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val opcode: Int,
) : () -> Any? {

    /**
     * Each branch casts the captured arguments to the types it expects, so a task built with
     * mismatched arguments fails with ClassCastException when it runs.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            // Opcodes 0, 3 to 9, 14 to 17 and 20 to 27 and the else branch were library code merged into
            // this class (compose's frame-clock registration, scroll-into-view, lazy lists, sheets and
            // tooltips, stripe and financial-connections screens, intercom, okhttp's certificate pinner,
            // view-model lookups, composition slot swaps); no app code builds them, and they are kept in
            // DispatchTaskLibraryCopies, outside the build.
            // Opcodes 12 and 13 stand twice: DialogPresenter.showTitledSheet and showNotificationEditor
            // build the same sheets through IndexedAction kinds 12 and 13; no code builds these opcodes, and
            // they are kept in DispatchTaskDuplicates, outside the build.
            // Opcodes 1, 2, 11, 18, 19 and 28 (a text view's link click, opening a file, the payment
            // method sheets, the missing-permission dialog, the lease picker) need helpers and merged lambdas
            // the tree does not have yet (UIExtensionKt.onTextViewClick, BaseFileViewFragment.openFile,
            // PairLambda, TripleLambda, RequestPermissionAction, SimpleCallback, LeaseSelectedAction,
            // LeaseResetAction, FiltersStore), and no code builds these opcodes now; they are kept in
            // DispatchTaskPending, outside the build, until those are written.
            10 -> {
                (firstArg as (NotificationItem, NotificationActions) -> Any?).invoke(
                    secondArg as NotificationItem,
                    thirdArg as NotificationActions
                )
                // The listener's return value is dropped, so this branch always yields Unit.
                Unit
            }

            // Any other opcode is library code (see the comment above).
            else -> throw IllegalArgumentException("opcode $opcode")
        }
    }
}
