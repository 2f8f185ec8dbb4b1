/*
 * Routes callbacks from screens to one of four handlers chosen by kind, each acting on the target
 * it was built with. Kind 1 reacts to a change-email result, kind 9 forwards a two-argument
 * function to a residential history callback, kind 10 removes one residence form from a form
 * adapter, and kind 12 navigates up on back press. Any other kind throws IllegalArgumentException.
 * The suppression covers the unchecked generic casts to Res<String> and on the adapter's new list.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.sections

import androidx.activity.OnBackPressedCallback as BackPressCallback
import app.changeemail.ActionToConfirmEmail
import app.changeemail.DispatchingLambda
import app.form.ResidenceFormAdapter
import app.form.removeValidation
import app.forms.NullableIntSource
import app.forms.ResidenceForm
import app.forms.Retry
import app.residence2.ResidentialHistoryEditCallback
import com.mobile.whitelabel.databinding.FragmentChangeEmailBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.residence.view.ResidentialHistoryViewFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import navigation.NavigationHelper

/**
 * The target and kind are fixed when the object is built. invoke casts both the target and the
 * argument, so a mismatched pair throws ClassCastException. The kinds no app code builds stand in
 * CallbackLibraryFunction.kt.
 */
class CallbackDispatchFunction(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        1 -> {
            val fragment = target as ChangeEmailFragment
            val event = o as Res<String>
            // The event is handled only when contentIfNotHandled is true; otherwise nothing runs
            // and the progress indicator is left as it is.
            if (event.contentIfNotHandled) {
                fragment.stopProgress()
                if (event is Res.SUCCESS) {
                    val navController = NavigationHelper.findNavController(fragment)
                    // The confirm action carries the address typed in the email input, read when
                    // the success arrives rather than taken from the event.
                    val email = (fragment.requireBinding() as FragmentChangeEmailBinding)
                        .emailInput.text.toString()
                    navController.navigate(ActionToConfirmEmail(email))
                } else if (event is Res.ERROR) {
                    // Errors go to handleErrors with false as its second argument; the trailing
                    // lambda hands each value it receives to a DispatchingLambda of kind 0 built
                    // on this fragment and event.
                    fragment.handleErrors(event.error, false) { DispatchingLambda(0, fragment, event).invoke(it) }
                }
            }
            Unit
        }
        9 -> {
            val callback = target as ResidentialHistoryEditCallback
            // Only checks that the argument is a Function2 before passing it on; its parameter
            // types are not verified.
            val fn = o as Function2<*, *, *>
            callback.invoke(fn)
            Unit
        }
        10 -> {
            val adapter = target as ResidenceFormAdapter
            val deletedIndex = o as Int
            val validationGroup = adapter.validationGroup
            val list = java.util.ArrayList<NullableIntSource>()
            val old = adapter.items
            // Builds a replacement list in the old order: every Retry and every ResidenceForm is
            // copied field by field, except the form at deletedIndex, which is dropped. Any other
            // item type stops the loop with IllegalStateException. Example: items [Retry, form A,
            // form B] with deletedIndex 2 give [Retry copy, A copy].
            old.forEachIndexed { index, item ->
                when (item) {
                    is Retry -> list.add(Retry().also { copy ->
                        copy.index = item.index; copy.level = item.level; copy.label = item.label
                        copy.count = item.count; copy.tag = item.tag; copy.cachedHash = item.cachedHash
                    })
                    is ResidenceForm -> {
                        // deletedIndex counts positions in the whole item list, Retry rows
                        // included; if it points at a Retry or past the end, no form is deleted
                        // and every item is copied.
                        if (index == deletedIndex) {
                            adapter.deleteResidence.invoke(item)
                            // After deleteResidence has been told about the dropped form, its
                            // field validators and its address validator are taken out of the
                            // group.
                            for (fieldValidator in item.getValidators()) {
                                validationGroup.removeValidation(fieldValidator)
                            }
                            validationGroup.removeValidation(item.addressValidator)
                        } else {
                            list.add(
                                ResidenceForm(
                                    residenceId = item.residenceId,
                                    isCurrent = item.isCurrent,
                                    isOwned = item.isOwned,
                                    address = item.address,
                                    addressError = item.addressError,
                                    moveInDate = item.moveInDate,
                                    moveInDateError = item.moveInDateError,
                                    moveOutDate = item.moveOutDate,
                                    moveOutDateError = item.moveOutDateError,
                                    monthPayment = item.monthPayment,
                                    monthPaymentError = item.monthPaymentError,
                                    managerName = item.managerName,
                                    managerNameError = item.managerNameError,
                                    email = item.email,
                                    emailError = item.emailError,
                                    zip = item.zip,
                                    zipError = item.zipError,
                                    phone = item.phone,
                                    phoneError = item.phoneError,
                                    pleaseExplain = item.pleaseExplain,
                                    pleaseExplainError = item.pleaseExplainError,
                                    addressValidator = item.addressValidator,
                                    zipValidator = item.zipValidator,
                                    emailValidator = item.emailValidator,
                                    phoneValidator = item.phoneValidator,
                                    managerNameValidator = item.managerNameValidator,
                                    pleaseExplainValidator = item.pleaseExplainValidator,
                                    monthlyPaymentValidator = item.monthlyPaymentValidator,
                                    moveInDateValidator = item.moveInDateValidator,
                                    moveOutDateValidator = item.moveOutDateValidator,
                                    formCommand = item.formCommand,
                                    updateZip = item.updateZip,
                                ),
                            )
                        }
                    }
                    else -> error("Wrong object type")
                }
            }
            // The adapter gets a list of fresh copies rather than the old list edited in place;
            // the cast to List<Any> is unchecked.
            adapter.setItems(list as List<Any>)
            Unit
        }
        12 -> {
            val fragment = target as ResidentialHistoryViewFragment
            o as BackPressCallback
            // The back-press callback is only type-checked; it is neither disabled nor removed
            // before navigating up.
            NavigationHelper.findNavController(fragment).navigateUp()
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }

}
