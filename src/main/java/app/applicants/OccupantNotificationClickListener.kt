/*
 * Handles three click actions through one listener whose untyped fields are cast differently per
 * type. Types 0 and 1 make the dependent and co-applicant check boxes of an occupant form act like
 * radio buttons. The currently checked box is kept in a Ref, the dependent field group is expanded
 * or collapsed, and OccupantFormHelper refreshes the explanation text and validation. Any other
 * type collects the push, email and SMS choices into NotificationActions and hands them to onSave
 * once the dialog has been dismissed.
 */
package app.applicants

import android.view.View
import android.widget.CheckBox
import app.delegates.BindingViewHolder
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.Ref

// type selects the action: 0 selects the dependent check box, 1 selects the co-applicant
// check box, any other value saves the notification settings
class OccupantNotificationClickListener(
    val holder: Any?,
    val pushCheckBox: Any?,
    val emailCheckBox: Any?,
    val smsCheckBox: Any?,
    val dialog: Any?,
    val onSave: Function<*>,
    val notification: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * The fields are cast only when a click arrives, so arguments of the wrong kind for the chosen
     * type fail here with ClassCastException rather than in the constructor.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                holder as Ref.ObjectRef<SmoothCheckBox?>
                pushCheckBox as OccupantHolder
                emailCheckBox as ApplicantsSetup?
                smsCheckBox as ApplicantFormCallback
                dialog as Int?
                onSave as ApplicantFormCallback
                notification as ApplicantFormCallback
                val binding = pushCheckBox.binding as ItemAdditionalOccupantFormBinding
                // A click on the box that is already selected does nothing. If the same Ref is
                // given to the type 0 and type 1 listeners, each one sees the other's choice.
                if (holder.element != binding.dependentCheckBox) {
                    // The previous box is unchecked before the new one is checked. On the first
                    // click element is null and the uncheck is skipped.
                    holder.element?.setCheckedState(false)
                    holder.element = binding.dependentCheckBox
                    holder.element?.setCheckedState(true)
                    binding.expandableDependentFields.setExpanded(true, true)
                    OccupantFormHelper.setExplanationText(pushCheckBox, true)
                    OccupantFormHelper.validateFields(pushCheckBox, true, emailCheckBox, smsCheckBox)
                    // Here dialog holds a nullable Int, and onDeleteOrEditClick runs only when it
                    // is non-null.
                    dialog?.let { OccupantFormHelper.onDeleteOrEditClick(pushCheckBox, onSave, notification, it) }
                }
            }
            1 -> {
                holder as Ref.ObjectRef<SmoothCheckBox?>
                pushCheckBox as OccupantHolder
                emailCheckBox as ApplicantsSetup?
                smsCheckBox as ApplicantFormCallback
                dialog as Int?
                onSave as ApplicantFormCallback
                notification as ApplicantFormCallback
                val binding = pushCheckBox.binding as ItemAdditionalOccupantFormBinding
                if (holder.element != binding.coApplicantCheckBox) {
                    holder.element?.setCheckedState(false)
                    holder.element = binding.coApplicantCheckBox
                    holder.element?.setCheckedState(true)
                    binding.expandableDependentFields.collapse()
                    OccupantFormHelper.setExplanationText(pushCheckBox, false)
                    OccupantFormHelper.validateFields(pushCheckBox, false, emailCheckBox, smsCheckBox)
                    dialog?.let { OccupantFormHelper.onDeleteOrEditClick(pushCheckBox, onSave, notification, it) }
                }
            }
            else -> {
                // In this branch the same fields hold the notification settings dialog, its three
                // check boxes and the save callback.
                holder as NotificationActions?
                pushCheckBox as CheckBox
                emailCheckBox as CheckBox
                smsCheckBox as CheckBox
                dialog as EdgeToEdgeBottomSheetDialog
                onSave as (NotificationActions, NotificationItem?) -> Unit
                // Each channel takes its check box state only if holder offers that channel. For
                // example, with push set and email null, the result is (push = box state, email =
                // null). A null holder gives all nulls.
                notification as NotificationItem?
                val result = NotificationActions(
                    holder?.push?.let { pushCheckBox.isChecked },
                    holder?.email?.let { emailCheckBox.isChecked },
                    holder?.sms?.let { smsCheckBox.isChecked }
                )
                // The save callback is registered before dismiss() so it is in place when the
                // dismissal happens, and onSave runs after the sheet has closed.
                dialog.runAfterDismiss {
                    onSave(result, notification)
                }
                dialog.dismiss()
            }
        }
    }
}
