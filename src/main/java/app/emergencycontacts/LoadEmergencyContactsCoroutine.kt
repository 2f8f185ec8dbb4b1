/*
 * First step of the save flow: deletes the ids in contactForms, and only if every id came back
 * deleted does it tag each form as a Result and launch saveEmergencyContacts. A partial delete
 * reports the first delete error through contactsState, and a failed call reports the mapped
 * exception.
 */
package app.emergencycontacts

import app.forms.EmergencyContactForm
import app.forms.Failure
import app.forms.FormCommand
import app.forms.Success
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

suspend fun EmergencyContactsViewModel.loadEmergencyContacts(forms: ArrayList<EmergencyContactForm>) {
  // deletedIds is the same collection as contactForms, so the removals below shrink contactForms
  // too.
  val deletedIds = contactForms
  deleteEmergencyContactUseCase.executeDirectly(deletedIds).onSuccess { results ->
    val deletedResults = results.filterIsInstance<ListResponse.VALUE<*>>()
    val removedIds = deletedResults.map { (it.item as Number).toInt() }

    // Example: three ids queued and two deleted gives 2 against 3, so nothing is saved and
    // errors[0] is reported.
    if (removedIds.size == deletedIds.size) {
      val contactsList = forms.map {
        when (it.formCommand) {
          // Success wraps new forms (created) and Failure existing ones (updated); these are tags
          // for saving, not outcomes.
          FormCommand.ADD -> Success(it.toEmergencyContact())
          FormCommand.UPDATE -> Failure(it.toEmergencyContact())
        }
      }
      viewModelScope.launch { saveEmergencyContacts(contactsList, forms) }
    } else {
      // delete error
      val errors = results.filterIsInstance<ListResponse.ERROR<*>>()
      contactsState.value = Res.ERROR(apiErrorMapper.toErrorResponse(errors[0].e))
    }

    removedIds.forEach {
      deletedIds.remove(it)
    }

    applicationDataViewModel.emergencyContacts?.let { data ->
      data.dataList = data.dataList?.filter { !removedIds.contains((it.id).getNumbersFromInput()) }?.toMutableList() ?: ArrayList()
    }
  }.onFailure { e ->
    contactsState.value = Res.ERROR(apiErrorMapper.toErrorResponse(e))
  }
}
