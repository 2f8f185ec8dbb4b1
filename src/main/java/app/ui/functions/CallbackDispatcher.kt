/*
 * Routes a two-argument callback to one of three screen actions, chosen by an integer selector
 * fixed at construction together with the held object. Because neither field changes, one instance
 * always performs the same action, and every branch returns Unit. Selector 11 saves notification
 * actions through a view model, 12 submits a signature screen, and 28 opens a warning dialog whose
 * confirm button runs a deferred cancellation.
 */
package app.ui.functions

import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.tenantcloud.tenant.R
import app.application.occupants.DeferredAction
import app.dialog.actions.DialogHolder
import app.dialog.actions.DialogType
import notifications.settings.NotificationSettingsViewModel
import kotlin.jvm.functions.Function2

/**
 * A two-argument function whose behaviour is picked by selector. target, p1 and p2 are cast to the
 * types that branch expects, so a mismatch throws ClassCastException. Selectors no caller builds
 * are kept in CallbackDispatcherScreens and CallbackDispatcherLibraryCopies, outside the build;
 * for them this returns Unit.
 */
public class CallbackDispatcher(
    @JvmField public val target: Any?,
    @JvmField public val selector: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    public constructor(target: Any?, ignored: Int, selector: Int) : this(
        target = target,
        selector = selector,
    )

    /**
     * Selector 16 has no branch in invoke, so calls on this instance fall to else and return Unit.
     */
    public constructor(target: SpannableDialogDescription?, dialogHolder: DialogHolder?) : this(
        target = target,
        selector = 16,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            11 -> {
                val fragment = target as NotifyBaseFragment
                val notificationItem = p1 as NotificationItem
                // If the item has a category, only its actions are replaced by copy; otherwise a
                // new category is built from these actions with null as its second argument.
                val notificationActions = p2 as NotificationActions
                (fragment.requireViewModel() as NotificationSettingsViewModel).updateNotificationSettings(
                    key = notificationItem.apiKey,
                    category = notificationItem.category?.copy(actions = notificationActions)
                        ?: NotificationCategory(notificationActions, null),
                )
                Unit
            }

            12 -> {
                val fragment = target as ApplicationSignatureFragment
                // Both arguments are ignored here; only the fragment's submit runs.
                fragment.submit()
                Unit
            }

            28 -> {
                val fragment = target as AdditionalOccupantsListFragment
                val invitationId = p1 as Int
                val parentInvitationId = p2 as Int
                // Nothing is cancelled yet: the positive button later builds a DeferredAction with
                // the parent id before the invitation id, the reverse of the p1/p2 order, plus 0,
                // and calls it.
                fragment.showDialog(
                    dialogType = DialogType.WARNING,
                    title = fragment.getString(R.string.cancel_invitation),
                    message = fragment.getString(R.string.cancel_invitation_description),
                    positiveFunction = { DeferredAction(fragment, parentInvitationId, invitationId, 0)() },
                )
                Unit
            }

            else -> Unit
        }
    }
}
