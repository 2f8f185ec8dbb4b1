/*
 * Clears queued contact ids through the delete use case, then saves only when every queued id
 * comes back as removed.
 */
package app.references

import androidx.lifecycle.viewModelScope
import app.forms.ReferenceContactForm
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

/**
 * Deletes the ids in pendingUpdates, then saves dataList. If the use case fails, an error is
 * posted.
 */
suspend fun removeSavedContact(viewModel: FendeDexViewModel, dataList: ArrayList<ReferenceContactForm>) {
    val pendingUpdates = viewModel.pendingIds

    val result = viewModel.deleteFendeDexUseCase.executeDirectly(pendingUpdates)
    if (result.isSuccess) {
        val removeResponse = result.getOrThrow()

        // Removed ids are the VALUE entries converted to Int; ERROR entries are left out. For
        // example, three pending ids with two VALUE entries post the first ERROR instead of
        // saving.
        val removedIds = removeResponse
            .filterIsInstance<ListResponse.VALUE<*>>()
            .map { (it.item as Number).toInt() }

        if (removedIds.size == pendingUpdates.size) {
            // Saving runs in its own coroutine, so this function does not wait for it before
            // clearing pendingIds.
            viewModel.viewModelScope.launch {
                SaveFendeDexJob(dataList, viewModel)()
            }
        } else {
            val errors = removeResponse.filterIsInstance<ListResponse.ERROR<*>>()
            viewModel.contactsLiveData.value = Res.ERROR<Any>(
                viewModel.apiErrorMapper.toErrorResponse(errors[0].e)
            )
        }

        // Removed ids leave pendingIds even when the save is skipped, so only failed ids stay
        // queued for the next call.
        removedIds.forEach { pendingUpdates.remove(it) }

        viewModel.applicationData.fendeDex?.let {
            // Cached contacts whose numeric id was removed are dropped; a null list becomes empty.
            it.dataList = ArrayList(it.dataList?.filter { contact ->
                !ArrayList(removedIds).contains(contact.id.getNumbersFromInput())
            } ?: emptyList())
        }
    } else {
        viewModel.contactsLiveData.value = Res.ERROR<Any>(
            viewModel.apiErrorMapper.toErrorResponse(result.exceptionOrNull()!!)
        )
    }
}
