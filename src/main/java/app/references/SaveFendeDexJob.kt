/*
 * Saves the reference contact forms in one request and handles the per-contact replies. A form
 * becomes a Success when it is being added or a Failure when updated, and toSaveRequest turns
 * these into the use case's request. If every contact comes back as a value, the returned contacts
 * replace the application's list in index order and the landlord request's fendeDex is cleared.
 * The application data is then refreshed and completeReferenceSection runs in a new coroutine.
 * Otherwise each indexed result goes through pendingUpdates, and a failed request sets
 * contactsLiveData to an error.
 */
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

        val contactForms = contacts.map {
            when (it.formCommand) {
                FormCommand.ADD -> Success(it.toReferenceContact())
                FormCommand.UPDATE -> Failure(it.toReferenceContact())
            }
        }

        viewModel.updateFendeDexUseCase.execute(contactForms.toSaveRequest()).onSuccess { result ->
            val mappedResult = result.mapNotNull { response ->
                when (response) {
                    is ListResponse.VALUE -> {
                        val referenceContact = response.item.toReferenceContact()
                        Pair<Int, Res<*>>(response.index, Res.SUCCESS(referenceContact))
                    }

                    is ListResponse.ERROR -> Pair<Int, Res<*>>(
                        response.index,
                        Res.ERROR<ReferenceContactForm>(viewModel.apiErrorMapper.toErrorResponse(response.e))
                    )

                    // Entries with neither a value nor an error are dropped, so the sent list can
                    // be shorter than contacts.
                    null -> null
                }
            }

            val successResult = result.filterIsInstance<ListResponse.VALUE<ReferenceContact>>()
            // For example, with three contacts where index 1 fails, only two values return. Since
            // 2 ≠ 3, the list [(0, SUCCESS), (1, ERROR), (2, SUCCESS)] is sent instead.
            if (successResult.size == contacts.size) {
                val referencesToAddOrUpdate =
                    successResult.sortedBy { it.index }
                        .map(ListResponse.VALUE<ReferenceContact>::item)

                viewModel.applicationDataViewModel.application?.setFendeDex(
                    referencesToAddOrUpdate)
                applicationData.landlordRequests?.fendeDex = null

                applicationData.markUpdatedIfInfoRequested()
                applicationData.refreshApplicationData()

                viewModel.viewModelScope.launch {
                    completeReferenceSection(
                        viewModel,
                        contacts
                    )
                }
            } else {
                viewModel.pendingUpdates.trySend(mappedResult)
            }
        }.onFailure { e ->
            viewModel.contactsLiveData.value = Res.ERROR<Any>(viewModel.apiErrorMapper.toErrorResponse(e))
        }
    }

}

/**
 * The save use case's request: every form's contact wrapped in a Failure (the update list), and
 * each contact with its index, marked NEW when it is created (a Success) or DEFAULT when updated.
 */
internal fun List<app.forms.Result>.toSaveRequest(): Pair<List<Failure>, List<Pair<Int, ReferenceContact>>> {
    // Each element must be a Success or a Failure holding a ReferenceContact, or a cast throws.
    val contacts = map { (if (it is Success) it.value else (it as Failure).error) as ReferenceContact }
    val indexed = mapIndexed { index, item ->
        index to contacts[index].apply {
            // apply changes the contact object itself, so the same objects wrapped in the first
            // list carry this status too.
            localStatus = if (item is Success) ReferenceContact.Status.NEW else ReferenceContact.Status.DEFAULT
        }
    }
    return contacts.map { Failure(it) } to indexed
}
