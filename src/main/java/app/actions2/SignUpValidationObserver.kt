/*
 * Receives emissions as an androidx Observer. Based on kind, it casts the target to one fragment
 * or listener type and turns each emitted value into button state. Most cases read the value as a
 * ValidationResult and enable a continue, save or delete button when it is valid. Some cases also
 * need a checked agreement box or adapter forms without errors. Case 9 only forwards the raw value
 * to a DeleteClickListener, and every index outside 0 to 9 is treated as residential history. A
 * target of the wrong class for its kind throws ClassCastException on the first emission.
 */
package app.actions2

import androidx.lifecycle.Observer
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.mobile.whitelabel.presentation.auth.signup.fullname.SignUpFullNameFragment
import com.mobile.whitelabel.presentation.auth.signup.password.SignUpPasswordFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.internet.SetupZenvoLinInternetFragment
import app.forms.ResidenceForm
import app.forms.QuestionForm
import app.forms.ReferenceContactForm
import state.DeleteClickListener
import validation.ValidationResult

class SignUpValidationObserver(private val target: Any, private val kind:Int): Observer<Any?>
{
    override fun onChanged(value: Any?) {
        when( kind){
            0->{
                val fragment = target as SignUpEmailFragment

                val validation = value as ValidationResult

                // The fragment's stored validationState, which the email check callback writes, is
                // passed along with the local result.
                fragment.updateValidationState(validation.isValid(), fragment.validationState)
            }

            1->{
                val fragment = target as ReferenceContactEditFragment

                val validation = value as ValidationResult

                // When the result is valid, the fold counts items that are a ReferenceContactForm
                // with at least one non-null error field, and other item types add nothing; save
                // is enabled only at a count of 0, e.g. three forms where one has a phoneError
                // give 1 and disable it.
                if (validation.isValid()) {
                    // Enabled only while no contact form has an error
                    fragment.requireBinding().bottomNavigation.save.isEnabled = fragment.contactsAdapter.items.run { fold(0) { acc, any ->
                        if ((any as? ReferenceContactForm)?.let { form ->
                                form.nameError != null
                                        || form.emailError != null
                                        || form.phoneError != null
                                        || form.relationshipError != null
                                        || form.yearsKnownError != null
                            } == true){
                            acc + 1
                        }else{
                            acc
                        }
                    } }.let { it <= 0 }
                } else {
                    // An invalid result disables save without looking at the adapter.
                    fragment.requireBinding().bottomNavigation.save.isEnabled=false
                }
            }

            2->{
                val fragment = target as AdditionalQuestionsEditFragment
                val validation = value as ValidationResult
                if(validation.isValid())
                {
                    fragment.requireBinding().bottomNavigation.save.isEnabled=fragment.questionsAdapter.items.run { fold(0){ acc, any -> if((any as? QuestionForm)?.answer != null){ acc + 1}else{acc}} }.let { it <= 0}
                }else{
                    fragment.requireBinding().bottomNavigation.save.isEnabled=false
                }
            }

            3->{
                val fragment = target as DeleteAccountConfirmPhraseFragment
                val validation = value as ValidationResult
                // Both delete cases, 3 and 5, need a valid result and a checked agreement box; the
                // checkbox is read at the moment of each emission.
                fragment.requireBinding().buttonDeleteAccount.isEnabled = validation.isValid() && fragment.requireBinding().agreementCheckBox.isChecked
            }

            4->{
                val fragment = target as SignUpFullNameFragment
                val validation = value as ValidationResult
                fragment.requireBinding().buttonContinue.isEnabled = validation.isValid()
            }

            5->{
                val fragment = target as BelsaZaFragment
                val validation = value as ValidationResult
                fragment.requireBinding().buttonDeleteAccount.isEnabled = validation.isValid() && fragment.requireBinding().agreementCheckBox.isChecked
            }

            6->{
                val fragment = target as SetupZenvoLinInternetFragment
                val validation = value as ValidationResult
                // The flag is kept on the fragment and also copied into every
                // UtilityItemProviderPlan item; other item types are skipped.
                fragment.enabledButton = validation.isValid()
                fragment.plansAdapter.items.run {
                    forEach {
                        (it as? UtilityItemProviderPlan)?.isEnabledButton = fragment.enabledButton
                    }
                    // notifyDataSetChanged rebinds every row, so each plan row is bound again with
                    // the new flag.
                    fragment.plansAdapter.notifyDataSetChanged()
                }
            }

            7->{
                val fragment = target as SignUpPasswordFragment
                val validation = value as ValidationResult
                val valid = validation.isValid()
                fragment.requireBinding().buttonContinue.isEnabled = valid
            }

            8->{
                val fragment = target as ScreeningProvideInfoFragment
                val validation = value as ValidationResult
                fragment.requireBinding().buttonContinue.isEnabled = validation.isValid()
            }

            9->{
                val listener = target as DeleteClickListener
                // The value is forwarded uncast and may be null; no ValidationResult is read here.
                listener.setValue(value)
            }


            else->{
                // Kind 10 and every other unlisted index, negatives included, end up here.
                val fragment = target as ResidentialHistoryEditFragment
                val validation = value as ValidationResult
                if(validation.isValid())
                {
                    // Counts residence forms that still have an error
                    fragment.requireBinding().bottomNavigation.save.isEnabled = fragment.adapter.items.run { fold(0) { acc, any ->
                        if(
                            (any as? ResidenceForm)?.let { form ->
                                when {
                                    // Owned residences are checked for payment, manager, email and
                                    // phone errors as well as address, zip and move-in date; the
                                    // others check address, zip, the explanation field and move-in
                                    // date.
                                    form.isOwned -> {
                                        !(form.addressError != null
                                                || form.zipError != null
                                                || form.monthPaymentError != null
                                                || form.managerNameError != null
                                                || form.emailError != null
                                                || form.phoneError != null
                                                || form.moveInDateError != null)
                                    }
                                    else -> {
                                        !(form.addressError != null
                                                || form.zipError != null
                                                || form.pleaseExplainError != null
                                                || form.moveInDateError != null)
                                    }
                                }.let {
                                    // A residence that is not current and has a move-out date
                                    // error counts as invalid, whatever the checks above returned;
                                    // a current one ignores that field.
                                    if(!form.isCurrent && (form.moveOutDateError != null)){
                                        false
                                    }else {
                                        it
                                    }
                                }
                            } == false
                        ){
                            // A form is counted only when the result is exactly false; a
                            // non-ResidenceForm gives null and is not counted. E.g. with two
                            // forms, one owned with a zipError, the count is 1 and save stays
                            // disabled.
                            acc+1
                        }else{
                            acc
                        }

                    } }.let { it <= 0 }
                }else {
                    fragment.requireBinding().bottomNavigation.save.isEnabled=false
                                                    
                }
            }


        }
    }

}
