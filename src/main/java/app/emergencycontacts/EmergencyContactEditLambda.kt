/*
 * Builds the fragment's navigation, save and setup lambdas by action code. Code 0 pops the current
 * destination, or the graph's start destination when there is none, code 1 navigates up, code 2
 * starts progress and launches the save flow, and any other code creates the contacts adapter
 * wired to the code-5 callback, so form changes land in the view model's contactForms.
 */
package app.emergencycontacts

import lambdas.EmergencyContactsAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.forms.EmergencyContactForm
import com.mobile.whitelabel.base.extension.toSingularPluralSimpleForm
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

fun EmergencyContactEditLambda(action: Int, fragment: EmergencyContactEditFragment) = when(action) {
  0 -> {
    {
      val navController = fragment.findNavController()
      // Passing true makes popBackStack remove the named destination itself as well.
      navController.popBackStack(navController.currentDestination?.id ?: navController.graph.startDestinationId, true)
      Unit
    }
  }
  1 -> {
    {
      fragment.findNavController().navigateUp()
      Unit
    }
  }
  2 -> {
    {
      fragment.startProgress()
      val viewModel = fragment.requireViewModel()
      // Only adapter items that are EmergencyContactForm are copied into the new ArrayList; other
      // item types are dropped.
      val dataList = fragment.contactsAdapter.items.filterIsInstanceTo(ArrayList<EmergencyContactForm>())
      // deletes the removed contacts first, then saves the edited forms
      viewModel.viewModelScope.launch { viewModel.loadEmergencyContacts(dataList) }
      Unit
    }
  }
  else -> {
    {
      @Suppress("UNCHECKED_CAST")
      val onFormChanged = EmergencyContactEditCallback(5, fragment) as (EmergencyContactForm) -> Unit
      val minimumRecords = fragment.requireViewModel().minimumRecords
      val emergencyContactSetup = fragment.requireViewModel().emergencyContactSetup
      // Chooses the singular or plural string from minimumRecords, each formatted with that count.
      val minimumRecordsMessage = fragment.requireViewModel().minimumRecords.toSingularPluralSimpleForm(
        fragment.getString(R.string.emergency_contact_minimum_records_message_singular,
          fragment.requireViewModel().minimumRecords),
        fragment.getString(R.string.emergency_contact_minimum_records_message_plural,
          fragment.requireViewModel().minimumRecords)
      )
      EmergencyContactsAdapter(
        onFormChanged,
        minimumRecords,
        emergencyContactSetup,
        minimumRecordsMessage,
        fragment.requireViewModel().sectionDescription,
        fragment.phoneNumberFormatter
      )
    }
  }
}
