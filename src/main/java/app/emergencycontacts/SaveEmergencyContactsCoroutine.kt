/*
 * Sends the tagged contacts with the rental profile id to the update use case and turns each item
 * response into an (index, Res) pair. When every form saved, it stores the contacts on the
 * application, clears the landlord's requested contacts, refreshes data and calls
 * submitCompleteSections. Otherwise the pairs go to job, or one error per form if the whole call
 * fails.
 */
package app.emergencycontacts

import app.forms.EmergencyContactForm
import app.forms.Result
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import kotlinx.coroutines.launch
import kotlin.Pair

suspend fun EmergencyContactsViewModel.saveEmergencyContacts(results: List<Result>, forms: ArrayList<EmergencyContactForm>) {
  applicationDataViewModel.run {
    updateEmergencyContactsUseCase.executeDirectly(Pair(application?.getRentalProfile()?.id, results)).onSuccess { result ->
      @Suppress("UNCHECKED_CAST")
      val responses = result as List<ListResponse<EmergencyContact>>
      val states: List<Pair<Int, Res<EmergencyContactForm>>> = responses.map { response ->
        when (response) {
          is ListResponse.VALUE -> Pair(response.index, Res.SUCCESS<EmergencyContactForm>((response.item as EmergencyContact).toEmergencyContactForm()))
          is ListResponse.ERROR -> Pair(response.index, Res.ERROR<EmergencyContactForm>(apiErrorMapper.toErrorResponse(response.e)))
        }
      }
      val savedResults = responses.filterIsInstance<ListResponse.VALUE<*>>()
      // Example: three forms with one failed item leave two values, so only the states are sent.
      if (savedResults.size == forms.size) {
        // Sorting by index puts the contacts back in form order.
        val contacts = savedResults.sortedBy { it.index }.map { it.item as EmergencyContact }
        application?.setEmergencyContacts(contacts)
        landlordRequests?.emergencyContacts = null
        markUpdatedIfInfoRequested()
        refreshApplicationData()
        this@saveEmergencyContacts.viewModelScope.launch { submitCompleteSections(states) }
      } else {
        job.send(states)
      }
    }.onFailure { e ->
      job.send(forms.indices.map { Pair(it, Res.ERROR<EmergencyContactForm>(apiErrorMapper.toErrorResponse(e))) })
    }
  }
}
