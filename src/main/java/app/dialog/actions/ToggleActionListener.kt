/*
 * Reacts to a checkbox toggle in one of two ways, chosen by kind. Kind 0 guards a notifications
 * option: ticking it while the app's notifications are off undoes the tick and shows a two-button
 * dialog. Otherwise the change goes to an options callback. Any other kind updates an employment
 * entry in the income form: it stores the current-job flag, notifies the form handler, folds or
 * opens the end-date section and reapplies the dates. The four untyped arguments are cast per
 * branch, so their types must match the kind.
 */
package app.dialog.actions

import android.widget.CheckBox
import android.widget.CompoundButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.tenantcloud.tenant.R
import app.ui.functions.BindingLambda
import app.income.form.IncomeFormHandler
import app.income.form.applyStartDate
import app.income.form.applyEndDate
import app.income.form.parseTimestamp
import app.forms.EmploymentForm
import app.ui.calendar.DatePickerHelper
import app.lambda.SwitchLambda
import delegates.DelegateHolder
import androidx.core.app.NotificationManagerCompat
import app.datetime.DateUtil

class ToggleActionListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : CompoundButton.OnCheckedChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // After this cast, the compiler smart-casts first to the sheet, which is what lets
                // first.context compile below.
                val dialog = first as EdgeToEdgeBottomSheetDialog
                val checkBox = second as CheckBox
                val dialogHolder = third as DialogHolder
                val optionsCallback = fourth as BindingLambda
                if (isChecked && NotificationManagerCompat.from(first.context).areNotificationsEnabled().not()) {
                    // If checkBox is the button this listener is on, unticking it fires
                    // onCheckedChanged again with false, and that call reaches optionsCallback.
                    checkBox.isChecked = false
                    val firstColoredPart = dialog.context.getString(R.string.yes)
                    // Yes runs SwitchLambda kind 11 on the sheet, while No does nothing, so the
                    // box stays unticked. The "yes" text is used both as the format argument and
                    // as the part passed to toCustomFont.
                    dialogHolder.showTwoButtonDialog(
                        DialogDescription(
                            dialogTitle = dialog.context.getString(R.string.turn_on_notifications),
                            dialogMessage = dialog.context.getString(
                                R.string.turn_on_notifications_message,
                                firstColoredPart
                            )
                                .toCustomFont(dialog.context, firstColoredPart),
                            positiveButtonTitle = dialog.context.getString(R.string.yes),
                            negativeButtonTitle = dialog.context.getString(R.string.no),
                            dialogType = DialogType.WARNING
                        ),
                        { SwitchLambda(first, 11)() },
                        {}
                    )
                } else optionsCallback.invoke(button, isChecked)
            }

            else -> {
                // holder.item must be an EmploymentForm and holder.binding an
                // ItemIncomeFormBinding, or the casts below throw.
                val holder = first as DelegateHolder
                val formHandler = second as IncomeFormHandler
                val datePicker = third as DatePickerHelper
                val dateUtil = fourth as DateUtil
                (holder.item as EmploymentForm).isCurrent = isChecked
                // The handler is called after isCurrent is set, so the item it receives already
                // has the new flag.
                formHandler.invoke(holder.item)
                val expandableEndDate =
                    (holder.binding as ItemIncomeFormBinding).classicFields.expandableEndDate
                // A current job collapses the end-date section, and unticking expands it again.
                if (isChecked) {
                    expandableEndDate.collapse()
                } else {
                    expandableEndDate.setExpanded(true, true)
                }
                // When unchecked, only applyStartDate runs, fed the parsed end date, and the
                // picker keeps its selection.
                if (isChecked) {
                    // When checked, the picker's selection is cleared and the start date is
                    // applied as 0L. startDate.value is read only after that call, so whatever
                    // applyStartDate stored there is what applyEndDate receives.
                    datePicker.selectedDate = null
                    applyStartDate(holder, 0L, dateUtil, formHandler)
                    applyEndDate(
                        holder,
                        parseTimestamp(
                            (holder.item as EmploymentForm).startDate.value,
                            dateUtil
                        ),
                        dateUtil,
                        formHandler
                    )
                } else applyStartDate(
                    holder, parseTimestamp(
                        (holder.item as EmploymentForm).endDate.value,
                        dateUtil
                    ), dateUtil, formHandler
                )
            }
        }
    }
}
