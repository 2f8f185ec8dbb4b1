package app.references

import androidx.lifecycle.viewModelScope
import app.forms.Failure
import app.forms.FormCommand
import app.forms.ReferenceContactForm
import app.forms.Success
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import kotlinx.coroutines.launch

class SaveFendeDexJob(
    private val contacts: ArrayList<ReferenceContactForm>,
    private val viewModel: FendeDexViewModel,
) {

    suspend operator fun invoke() {
        val applicationData = viewModel.applicationDataViewModel

        // CREATE forms are wrapped in Success and UPDATE forms in Failure, so the wrapper tells
        // the use case which command to run, not an outcome.
        val contactForms = contacts.map {
            when (it.formCommand) {
                FormCommand.ADD -> Success(it.toReferenceContact())
                FormCommand.UPDATE -> Failure(it.toReferenceContact())
            }
        }

        val applicationId = viewModel.applicationDataViewModel.application?.getRentalProfile()?.id
        viewModel.updateFendeDexUseCase.execute(applicationId to contactForms).onSuccess { result ->
            val mappedResult = result.map { response ->
                when (response) {
                    is ListResponse.VALUE -> {
                        val referenceContact = response.item.toReferenceContact()
                        Pair(response.index, Res.SUCCESS(referenceContact))
                    }

                    is ListResponse.ERROR -> Pair(
                        response.index,
                        Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(response.e))
                    )
                }
            }

            val successResult = result.filterIsInstance<ListResponse.VALUE<ReferenceContact>>()
            // The stored list is replaced only when every contact came back as a VALUE. With any
            // per-item error, the indexed results go to pendingUpdates and local state is left
            // unchanged.
            if (successResult.size == contacts.size) {
                // Sorting by index makes the stored list follow the order of `contacts`, whatever
                // order the results arrive in.
                val referencesToAddOrUpdate =
                    successResult.sortedBy { it.index }
                        .map(ListResponse.VALUE<ReferenceContact>::item)

                viewModel.applicationDataViewModel.application?.fendeDex =
                    referencesToAddOrUpdate
                // Once the references are saved, the landlord's request note no longer applies.
                applicationData.landlordRequests?.fendeDex = null

                applicationData.markUpdatedIfInfoRequested()
                applicationData.refreshApplicationData()

                // This runs in viewModelScope, so invoke returns without waiting for the
                // section-complete step.
                viewModel.viewModelScope.launch {
                    ReferenceSectionCompleteCoroutine(
                        mappedResult,
                        null,
                        viewModel
                    )()
                }
            } else {
                // trySend does not suspend. On this rendezvous channel the value is delivered only
                // if a collector is waiting at that moment; otherwise it is dropped.
                viewModel.pendingUpdates.trySend(mappedResult)
            }
        }
    }

}
