/*
 * Shows the edit-profile screen, prefilled from the view model's current user. It validates the
 * name and phone fields, and keeps the update button enabled only while all three pass and
 * something differs from the stored user. Clicks and view-model results are handled by
 * EditProfileClickAction and EditProfileResultHandler objects built with a numeric kind. A picked
 * time zone comes back through an EditProfileFormWatcher that also gets the three validators.
 * Listeners and observers are attached before the fields are prefilled, so the prefill goes
 * through the same text watchers as typing.
 */
package com.mobile.whitelabel.presentation.main.more.settings.edit

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentEditProfileBinding
import com.tenantcloud.tenant.R
import app.ui.profile.EditProfileViewModel
import validation.bindValidator
import app.ui.profile.EditProfileClickAction
import app.ui.profile.EditProfileFormWatcher
import app.ui.profile.EditProfileResultHandler
import org.koin.android.ext.android.inject
import phoneformat.PhoneNumberFormatter
import util.fixPhone
import timezone.getTimeZones
import validation.FieldValidator
import watcher.NullTextWatcher
import android.view.View
import validation.FieldValidationObserver

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>(EditProfileViewModel::class) {

    /**
     * Injected by Koin on first use; only its region is read, to set up the phone watcher.
     */
    private val phoneUtil: PhoneNumberFormatter by inject()

    /** The binding's fields, the view model's user, the formatter's region and the throttled click
     * under the names this screen's code uses. */
    private val FragmentEditProfileBinding.inputFirstName get() = firstName
    private val FragmentEditProfileBinding.inputLastName get() = lastName
    private val FragmentEditProfileBinding.inputPhone get() = phone
    private val FragmentEditProfileBinding.buttonUpdateProfile get() = updateProfileButton
    private val EditProfileViewModel.currentUser get() = currentUser()
    private val PhoneNumberFormatter.defaultRegion get() = regionCode
    private fun FieldValidationObserver.validate() = revalidate()
    /**
     * Lets the calls below give the debounce as an Int; it converts it to Long and hands off to
     * the click overload taking a Long.
     */
    private fun click(view: View, debounce: Int, action: () -> Unit) = click(view, debounce.toLong(), action)

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        toolbar.title.text = getString(R.string.label_edit_profile)
        click(toolbar.buttonBack, debounce = 300) { findNavController().navigateUp() }

        // The pair joins the minimum length from resources with the message shown when it is not
        // met, which here is the same message as the empty case.
        val firstName = requireViewModel().createFirstNameValidator(
            getString(R.string.first_name_required),
            resources.getInteger(R.integer.first_name_min_length) to getString(R.string.first_name_required)
        )
        inputFirstName.doAfterTextChanged {
            requireViewModel().changeInput()
        }
        inputFirstName.bindValidator(viewLifecycleOwner, firstName, false)

        val lastName = requireViewModel().createLastNameValidator(
            getString(R.string.last_name_required),
            resources.getInteger(R.integer.last_name_min_length) to getString(R.string.last_name_required)
        )

        val phone = requireViewModel().createPhoneValidator(
            getString(R.string.please_enter_phone_number),
            getString(R.string.phone_is_not_valid)
        )

        inputLastName.doAfterTextChanged {
            requireViewModel().changeInput()
        }
        inputLastName.bindValidator(viewLifecycleOwner, lastName, false)

        // Saving sends the fields and the picked zone (EditProfileClickAction kind 0); the result
        // shows a success dialog that then goes back (EditProfileResultHandler kind 1).
        click(buttonUpdateProfile, debounce = 300) {
            EditProfileClickAction(this@EditProfileFragment, 0).invoke()
        }
        requireViewModel().updateUserResult.observe(viewLifecycleOwner) {
            EditProfileResultHandler(this@EditProfileFragment, 1).invoke(it)
        }

        // Each validator's change recomputes the button from all three, so one field turning
        // invalid disables saving even if another just became valid.
        firstName.observe(viewLifecycleOwner) {
            buttonUpdateProfile.isEnabled = canSave(firstName, lastName, phone)
        }
        lastName.observe(viewLifecycleOwner) {
            buttonUpdateProfile.isEnabled = canSave(firstName, lastName, phone)
        }
        phone.observe(viewLifecycleOwner) {
            buttonUpdateProfile.isEnabled = canSave(firstName, lastName, phone)
        }

        // Signing out is confirmed first (EditProfileClickAction kind 5).
        click(signOut, debounce = 300) {
            EditProfileClickAction(this@EditProfileFragment, 5).invoke()
        }
        // Deleting starts by loading the tenant profile (the last kind); its rules decide whether
        // the delete screens open (EditProfileResultHandler kind 2).
        click(deleteAccount, debounce = 300) {
            EditProfileClickAction(this@EditProfileFragment, 6).invoke()
        }

        requireViewModel().tenantProfileResult.observe(viewLifecycleOwner) {
            EditProfileResultHandler(this@EditProfileFragment, 2).invoke(it)
        }

        // Added before the doAfterTextChanged watcher, so it sees each edit first.
        inputPhone.addTextChangedListener(NullTextWatcher(phoneUtil.defaultRegion))
        inputPhone.doAfterTextChanged {
            requireViewModel().changeInput()
        }
        // bindValidator returns the observer, and revalidating it at once gives the phone
        // validator a state before any typing.
        inputPhone.bindValidator(viewLifecycleOwner, phone, false).validate()

        // The time zone is picked from a list, not typed
        timeZone.keyListener = null
        // A picked zone fills the field and its tag (EditProfileFormWatcher kind 0).
        click(timeZone, debounce = 300) {
            TimeZoneFragment(EditProfileFormWatcher(this@EditProfileFragment, firstName, lastName, phone, 0))
                .show(parentFragmentManager, "timeZone")
        }

        // These setText calls fire the text watchers above, so changeInput and the validators run
        // for the prefilled values; a null user leaves the fields empty.
        inputFirstName.setText(requireViewModel().currentUser?.firstName)
        inputLastName.setText(requireViewModel().currentUser?.lastName)
        inputPhone.setText(requireViewModel().currentUser?.phone)
        val context = requireContext()
        val userTimeZone = requireViewModel().currentUser?.timeZone
        // Matches the stored zone name ignoring case; a null or unknown zone finds no match and
        // leaves the field empty.
        timeZone.setText(context.getTimeZones().find { timeZoneItem -> timeZoneItem.name.equals(userTimeZone, true) }?.toDisplayFormat())
        // The tag holds the raw zone name, not the display text, and it is what canSave compares
        // with the user's zone.
        timeZone.tag = requireViewModel().currentUser?.timeZone
    }

    /**
     * True when every field is valid and at least one of them differs from the current user.
     */
    fun canSave(
        firstName: FieldValidator,
        lastName: FieldValidator,
        phone: FieldValidator
    ): Boolean {
        // A validator whose error value is still null counts as not valid, so saving stays
        // disabled until all three have been checked.
        if (firstName.error.value?.isValid() == true && lastName.error.value?.isValid() == true && phone.error.value?.isValid() == true) {
            val sameFirstName = requireViewModel().currentUser?.firstName == requireBinding().inputFirstName.text.toString()
            val sameLastName = requireViewModel().currentUser?.lastName == requireBinding().inputLastName.text.toString()
            // The input is normalised with fixPhone first. If that gives an empty string, the
            // first check becomes a comparison with null, which matches a user with no phone, and
            // the second check matches a stored empty phone. Either way a cleared field then
            // counts as unchanged.
            val samePhone = requireViewModel().currentUser?.phone.let { userPhone ->
                userPhone == requireBinding().inputPhone.text.toString().fixPhone().takeIf { it.isNotEmpty() } || requireViewModel().currentUser?.phone == requireBinding().inputPhone.text.toString().fixPhone()
            }
            val sameTimeZone = requireViewModel().currentUser?.timeZone == requireBinding().timeZone.tag
            // True as soon as any one of the four differs; for example, a new time zone alone
            // enables saving.
            return !(sameFirstName && sameLastName && samePhone && sameTimeZone)
        }
        return false
    }
}
