/*
 * Builds, on each call, the text-watcher object for one application form item, choosing its kind
 * by caseId and wiring it to the binding and form held by the holder. A residence item yields one
 * bundle of six bindings, an income item yields a bundle of eleven validation watchers, each
 * occupant kind yields a single watcher, and every other id yields a DispatchingTextWatcher.
 * Nothing is cached, so each call makes fresh objects. The result is typed Any, so the caller must
 * cast it to the kind it asked for.
 */
package app.form

import app.changeemail.DispatchingTextWatcher
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.ResidenceForm
import app.forms.ValidationTextWatcher
import delegates.DelegateHolder
import app.income.form.IncomeFormTextBinder
import app.income.form.FamilyEmailTextUpdater
import app.income.form.FamilyFirstNameTextUpdater
import app.income.form.FamilyLastNameTextUpdater
import app.income.form.FamilyOccupationTextUpdater
import app.income.form.FamilyRelationshipTextUpdater
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.application.IncomeFieldsWatchers
import com.mobile.whitelabel.models.application.residence.ResidencesTextWatchers
import util.HelperUtils

/**
 * Builds the text watchers of an application form item (or refreshes the form header),
 * picked by [caseId], from the binding and form held by [holder].
 */
class FormWatchersSupplier(val holder: DelegateHolder, val caseId: Int) :
    () -> Any {
    /**
     * The item and binding casts inside each branch are unchecked, so a holder whose item or
     * binding does not match the requested caseId throws ClassCastException here rather than
     * returning null.
     */
    override fun invoke(): Any {
        // The caseId values run 0 to 25. Any other value, negative ones included, falls to the
        // else branch rather than failing.
        // The kinds no caller builds are kept verbatim in FormWatchersSupplierPending.kt, which
        // stays out of the build (kinds 8 to 12 are built here, for the occupant rows).
        return when (caseId) {
            // Kind 0 expects a ResidenceForm item with an ItemResidenceFormBinding.
            0 -> {
                val f = holder.item as ResidenceForm
                (holder.binding as ItemResidenceFormBinding).run {
                    // All six bindings are built whether the rent or the owned section is in use;
                    // the first four after zip come from rentFields and the last from ownedFields.
                    // Each newTextBinding gets the input view, the form's current value and a
                    // bound reference to the matching error member, so the binding can reach that
                    // error later rather than receiving its current value.
                    ResidencesTextWatchers(
                        f.zipValidator.newTextBinding(zip, f.zip, f::zipError),
                        f.monthlyPaymentValidator.newTextBinding(
                            rentFields.monthlyRent,
                            f.monthPayment,
                            f::monthPaymentError
                        ),
                        f.managerNameValidator.newTextBinding(
                            rentFields.landlordName,
                            f.managerName,
                            f::managerNameError
                        ),
                        f.emailValidator.newTextBinding(rentFields.email, f.email, f::emailError),
                        f.phoneValidator.newTextBinding(
                            rentFields.phoneNumber,
                            f.phone,
                            f::phoneError
                        ),
                        f.pleaseExplainValidator.newTextBinding(
                            ownedFields.pleaseExplain,
                            f.pleaseExplain,
                            f::pleaseExplainError
                        )
                    )
                }
            }
            // Kind 1 expects an ItemIncomeFormBinding with an EmploymentForm item; the binding is
            // cast before the item, so a wrong binding fails first.
            1 -> {
                (holder.binding as ItemIncomeFormBinding).run {
                    val form = holder.item as EmploymentForm
                    // The watchers mix classicFields and freelanceFields inputs, so both income
                    // layouts are watched at once. The number given to each IncomeFormTextBinder
                    // is not its argument position: the first watcher (company) passes 10, the
                    // last (supervisor phone) passes 0, and those between pass 1 to 9 in order. A
                    // field added here must therefore take its number from what
                    // IncomeFormTextBinder maps, not from where it sits.
                    IncomeFieldsWatchers(
                        ValidationTextWatcher(
                            form.companyValidator,
                            HelperUtils.getTextInputLayout(classicFields.companyInput),
                            IncomeFormTextBinder(form, 10)
                        ),
                        ValidationTextWatcher(
                            form.incomeSourceValidator,
                            HelperUtils.getTextInputLayout(freelanceFields.incomeSourceInput),
                            IncomeFormTextBinder(form, 1)
                        ),
                        ValidationTextWatcher(
                            form.positionValidator,
                            HelperUtils.getTextInputLayout(classicFields.positionInput),
                            IncomeFormTextBinder(form, 2)
                        ),
                        ValidationTextWatcher(
                            form.monthIncomeValidator,
                            HelperUtils.getTextInputLayout(classicFields.monthlyIncomeInput),
                            IncomeFormTextBinder(form, 3)
                        ),
                        ValidationTextWatcher(
                            form.monthIncomeFreelanceValidator,
                            HelperUtils.getTextInputLayout(freelanceFields.freelanceMonthlyIncomeInput),
                            IncomeFormTextBinder(form, 4)
                        ),
                        ValidationTextWatcher(
                            form.zipValidator,
                            HelperUtils.getTextInputLayout(classicFields.zipInput),
                            IncomeFormTextBinder(form, 5)
                        ),
                        ValidationTextWatcher(
                            form.officeNumberValidator,
                            HelperUtils.getTextInputLayout(classicFields.officeNumberInput),
                            IncomeFormTextBinder(form, 6)
                        ),
                        ValidationTextWatcher(
                            form.workPhoneValidator,
                            HelperUtils.getTextInputLayout(classicFields.workPhoneNumberInput),
                            IncomeFormTextBinder(form, 7)
                        ),
                        ValidationTextWatcher(
                            form.supervisorNameValidator,
                            HelperUtils.getTextInputLayout(classicFields.supervisorNameInput),
                            IncomeFormTextBinder(form, 8)
                        ),
                        ValidationTextWatcher(
                            form.supervisorEmailValidator,
                            HelperUtils.getTextInputLayout(classicFields.supervisorEmailInput),
                            IncomeFormTextBinder(form, 9)
                        ),
                        ValidationTextWatcher(
                            form.supervisorPhoneValidator,
                            HelperUtils.getTextInputLayout(classicFields.supervisorPhoneNumberInput),
                            IncomeFormTextBinder(form, 0)
                        )
                    )
                }
            }
            // Cases 8 to 12 take name and email from coApplicantFields, and phone and relationship
            // from dependentFields, of the same binding.
            8 -> {
                // Kinds 8 to 12 expect a FamilyMemberFormViewModel item and differ only in
                // validator, input and updater.
                val f = holder.item as FamilyMemberFormViewModel
                (holder.binding as ItemAdditionalOccupantFormBinding).run {
                    // The validator comes from the cast item, but the updater receives the whole
                    // holder rather than the item, so it works from whatever the holder holds when
                    // text changes.
                    ValidationTextWatcher(
                        f.firstNameValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.firstName),
                        FamilyFirstNameTextUpdater(holder)
                    )
                }
            }
            9 -> {
                val f = holder.item as FamilyMemberFormViewModel
                (holder.binding as ItemAdditionalOccupantFormBinding).run {
                    // Same shape as kind 8, built for the last-name input.
                    ValidationTextWatcher(
                        f.lastNameValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.lastName),
                        FamilyLastNameTextUpdater(holder)
                    )
                }
            }
            10 -> {
                val f = holder.item as FamilyMemberFormViewModel
                (holder.binding as ItemAdditionalOccupantFormBinding).run {
                    // Same shape, built for the email input with the item's emailValidator.
                    ValidationTextWatcher(
                        f.emailValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.email),
                        FamilyEmailTextUpdater(holder)
                    )
                }
            }
            11 -> {
                val f = holder.item as FamilyMemberFormViewModel
                (holder.binding as ItemAdditionalOccupantFormBinding).run {
                    // The phone input from dependentFields is checked by phoneValidator and paired
                    // with FamilyOccupationTextUpdater, so edits to this input go through that
                    // updater.
                    ValidationTextWatcher(
                        f.phoneValidator,
                        HelperUtils.getTextInputLayout(dependentFields.phone),
                        FamilyOccupationTextUpdater(holder)
                    )
                }
            }
            12 -> {
                val f = holder.item as FamilyMemberFormViewModel
                (holder.binding as ItemAdditionalOccupantFormBinding).run {
                    // Same shape, built for the relationship input from dependentFields.
                    ValidationTextWatcher(
                        f.relationValidator,
                        HelperUtils.getTextInputLayout(dependentFields.relationship),
                        FamilyRelationshipTextUpdater(holder)
                    )
                }
            }
            else -> {
                // This branch is reached by ids 2 to 7, 13 upward and every negative value. It
                // performs no cast, so it succeeds whatever the holder contains, and always passes
                // 10 together with the holder.
                DispatchingTextWatcher(holder, 10)
            }
        }
    }
}
