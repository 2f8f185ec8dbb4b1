/*
 * Builds, by integer action code, the lambdas the emergency-contact edit fragment uses as
 * observers and handlers; each captures the fragment and calls back into it. Error codes show a
 * dialog, code 2 navigates up on back press, codes 3 and 4 stop progress and handle a Res only
 * when contentIfNotHandled is true, and code 5 adds the record id of each UPDATE form to the view
 * model's contactForms, the ids loadEmergencyContacts passes to the delete use case. The branches
 * have different parameter types, so callers cast the result.
 */
package app.emergencycontacts

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.forms.EmergencyContactForm
import app.forms.FormCommand
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment

fun EmergencyContactEditCallback(action: Int, fragment: EmergencyContactEditFragment) = when(action) {
  0 -> {
    {
      it: ErrorResponse ->
      val receiver = fragment
      receiver.showDialog(it)
    }
  }
  1 -> {
    {
      it: ErrorResponse ->
      val receiver = fragment
      receiver.showDialog(it)
    }
  }
  2 -> {
    {
      callback: OnBackPressedCallback ->
      val receiver = fragment
      receiver.findNavController().navigateUp()
      // Unit is returned explicitly so the lambda yields Unit rather than navigateUp's Boolean.
      Unit
    }
  }
  3 -> {
    {
      emergencyContactState: Res<Any> ->
      val receiver = fragment
      if (emergencyContactState.contentIfNotHandled) {
        receiver.stopProgress()
        if (emergencyContactState is Res.ERROR<Any>) {
          receiver.handleErrors(emergencyContactState.error) { error: ErrorResponse ->
            receiver.showDialog(error)
          }
        }
      }
    }
  }
  4 -> {
    {
      emergencyContactsState: Res<Any> ->
      val receiver = fragment
      if (emergencyContactsState.contentIfNotHandled) {
        receiver.stopProgress()
        when(emergencyContactsState) {

          is Res.SUCCESS -> {
            // When emergencyContactsSectionIndex is set it is used as a destination id; with null
            // the fragment just goes back one step.
            val targetSection = receiver.requireViewModel().emergencyContactsSectionIndex
            if(targetSection != null) {
              receiver.findNavController().navigate(targetSection, null, null)
            } else {
              receiver.findNavController().navigateUp()
            }
          }
          is Res.ERROR -> {
            receiver.handleErrors(emergencyContactsState.error) { error: ErrorResponse ->
              receiver.showDialog(error)
            }
          }
          else -> {}
        }
      }
    }
  }
  5 -> {
    {
      it: EmergencyContactForm ->
      val receiver = fragment
      with(receiver.requireViewModel()) {
        // A null recordId is recorded as 0.
        if (it.formCommand == FormCommand.UPDATE) contactForms.add(it.recordId ?: 0)
      }
    }
  }
  else -> {
    {
      it: ErrorResponse ->
      val receiver = fragment
      receiver.showDialog(it)
    }
  }
}
