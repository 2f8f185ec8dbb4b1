/*
 * Acts on form events for IncomeFormAdapter. Both branches keep the adapter's validators container
 * in step with one form: they unregister its field validators and address validator. Then they
 * either register the form again under its new employment type or drop the form from items.
 */
package app.income.form

import com.mobile.whitelabel.enums.EmploymentTypes
import app.forms.EmploymentForm
import app.forms.Retry

// Selector 0 re-registers a form's validators after its employment type changed;
// any other selector deletes the form at the given position.
class IncomeFormHandler(
    private val owner: IncomeFormAdapter,
    private val selector: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (selector) {
            0 -> {
                val form = input as EmploymentForm
                owner.validators.apply {
                    val employmentType = form.employmentType
                    for (validator in form.validators) {
                        remove(validator)
                    }
                    remove(form.addressValidator)
                    // Only FULL_TIME and PART_TIME count as employed. For any other type, the date
                    // validators are not rebuilt and the address validator stays unregistered.
                    val isEmployed =
                        employmentType.value == EmploymentTypes.FULL_TIME || employmentType.value == EmploymentTypes.PART_TIME
                    form.isEmployed = isEmployed
                    if (isEmployed) {
                        owner.applyDateValidators(form)
                        add(form.addressValidator)
                    }
                    addAll(form.validators)
                }
            }
            else -> {
                // position is an index into items, which includes the Retry header at index 0, so
                // the first form is at position 1.
                val position = input as Int
                owner.validators.apply {
                    owner.items = owner.items.mapIndexedNotNull { index, item ->
                        when (item) {
                            is Retry -> {
                                // The header is replaced by a decremented copy on every deletion.
                                item.withDecrementedLevel()
                            }
                            is EmploymentForm -> {
                                if (index == position) {
                                    owner.deleteIncome.invoke(item)
                                    val validators = item.validators
                                    for (validator in validators) {
                                        remove(validator)
                                    }
                                    remove(item.addressValidator)
                                    // Returning null makes mapIndexedNotNull drop this form, after
                                    // deleteIncome has been told and its validators have been
                                    // unregistered. Every other form is replaced by a copy.
                                    null
                                } else {
                                    item.copy()
                                }
                            }
                            else -> throw IllegalStateException("Wrong object type")
                        }
                    }
                }
            }
        }
    }
}
