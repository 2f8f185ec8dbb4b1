package app.applicants

import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem
import app.forms.FamilyMemberFormViewModel
import app.forms.Retry as ItemTypeMarker
import app.validation.FormatValidator
import validation.FieldValidator
import kotlin.jvm.functions.Function1

// type selects the action: 0 toggles edit mode, 1 deletes the form at an index,
// 2 adds an item to delete, any other value removes a form from delete
class ApplicantFormCallback(
    val adapter: ApplicantsAdapter, val type: Int
) : Function1<Any, Unit> {

    /**
     * The runtime type of value depends on type: FamilyMemberFormViewModel for 0 and 3, an Int index for 1,
     * AdditionalOccupantsDeleteItem for 2. Any other type throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val item = value as FamilyMemberFormViewModel

                // Old validators are removed first because the email validator is replaced below.
                // The tracker must not keep the discarded one.
                with(adapter) {
                    item.validators.forEach { validator ->
                        changeTracker.removeValidator(validator)
                    }

                    item.apply {
                        isEditMode = isEditMode.not()
                        // A fresh FieldValidator drops the rule added for the previous mode, so
                        // only one email rule applies.
                        emailValidator = FieldValidator(emailLiveData)
                        emailValidator.addRule(
                            FormatValidator(
                                0,
                                emailEmptyError,
                                formatError,
                                if (isEditMode) {
                                    // In edit mode email is required only if the setup says so,
                                    // and a missing setup means optional. Outside edit mode it is
                                    // always required.
                                    adapter.applicantsSetup?.email?.required ?: false
                                } else {
                                    true
                                }
                            )
                        )
                    }
                    // Re-registered after the replacement, so the tracker sees the new email
                    // validator.
                    changeTracker.addValidators(item.validators)
                }

            }
            1 -> {
                val list = mutableListOf<Any>()

                // value is an index into adapter.items, header marker included. The first form sits
                // at index 1 after setForms.
                for ((index, listItem) in adapter.items.withIndex()) {
                    when (listItem) {
                        is FamilyMemberFormViewModel -> {
                            if (index == value as Int) {
                                // The removed form's validators are unregistered so they stop
                                // taking part in tracking.
                                adapter.deleteApplicant.invoke(listItem)
                                with(adapter) {
                                    listItem.validators.forEach { validator ->
                                        changeTracker.removeValidator(validator)
                                    }
                                }
                            } else {
                                list.add(listItem.copy())
                            }
                        }
                        is ItemTypeMarker -> {
                            // The header's level is the form count, one less after this removal.
                            list.add(listItem.withDecrementedLevel())
                        }
                        else -> throw IllegalStateException("Wrong object type")
                    }
                }
                adapter.setItems(list)
            }
            2 -> {
                adapter.addTomDelete.invoke((value as AdditionalOccupantsDeleteItem))
            }
            else -> {
                adapter.removeFromDelete.invoke(value as FamilyMemberFormViewModel)
            }
        }
    }
}
