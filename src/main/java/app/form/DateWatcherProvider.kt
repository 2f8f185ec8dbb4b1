/*
 * Builds the date text watchers for one adapter row, choosing the row kind by mode. Mode 0 treats
 * the holder's item and binding as a residence form and returns a ResidencesDateWatchers holding
 * move-in and move-out watchers. Any other mode treats them as a family-member form and returns a
 * single birthday watcher. Each watcher pairs a validator, the field's text input layout and a
 * DateChangeHandler built from the form's date value, the formatter and a reference to a form
 * property.
 */
package app.form

import delegates.DelegateHolder
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.application.residence.ResidencesDateWatchers
import app.datetime.DateUtil
import app.forms.FamilyMemberFormViewModel
import app.forms.ResidenceForm
import app.forms.ValidationTextWatcher

class DateWatcherProvider(
    private val binding: DelegateHolder,
    private val formatter: DateUtil,
    private val mode: Int
) : () -> Any {

    /**
     * The return type is Any so one class serves both row kinds, and callers must cast the result
     * to what their mode produces. A mode that does not match the holder's item or binding fails
     * with a ClassCastException at the casts below.
     */
    override fun invoke(): Any = when (mode) {
        0 -> {
            val form = binding.item as ResidenceForm
            val b = binding.binding as ItemResidenceFormBinding
            ResidencesDateWatchers(
                ValidationTextWatcher(
                    form.moveInDateValidator,
                    b.moveInDate.findTextInputLayout(),
                    DateChangeHandler(form.moveInDate, formatter, form::moveInDateError, 0)
                ),
                ValidationTextWatcher(
                    form.moveOutDateValidator,
                    b.moveOutDate.findTextInputLayout(),
                    DateChangeHandler(form.moveOutDate, formatter, form::moveOutDateError, 0)
                )
            )
        }

        else -> {
            val form = binding.item as FamilyMemberFormViewModel
            val b = binding.binding as ItemAdditionalOccupantFormBinding
            // Only one field is watched here, so the watcher itself is returned, not a container.
            ValidationTextWatcher(
                form.birthdayValidator,
                b.dependentFields.dateOfBirth.findTextInputLayout(),
                DateChangeHandler(form.birthday, formatter, form::birthdayValue, 1)
            )
        }
    }
}
