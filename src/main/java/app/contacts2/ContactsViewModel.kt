package app.contacts2

import androidx.lifecycle.ViewModel
import app.forms.LLRequest
import app.forms.Data
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank

/**
 * ViewModel responsible for mapping reference contacts to UI models.
 * Convets landlord request into first entry.
 */
class ContactsViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
) : ViewModel() {

    /**
     * Builds list of contact items for display.
     * Each contact is converted into a Data wrapper.
     * Optional landlord request message is added as the first list item.
     *
     * @return Pair where:
     * - first → count of original contacts
     * - second → mutable list of UI models
     */
    fun getContactItems(): Pair<Int, MutableList<Any>> {
        // Contacts are wrapped with 1-based positions, so the first contact is Data(1,
        // …).
        val dataList: MutableList<Any> = applicationDataViewModel.fendeDex
            ?.dataList
            ?.mapIndexed { i, item -> Data(i + 1, item) }
            ?.toMutableList()
            ?: mutableListOf()
        // The count is taken before the landlord request is inserted. For 3 contacts plus a
        // request, the pair is (3, list of 4).
        val dataListSize = dataList.size
        applicationDataViewModel.fendeDex?.landlordRequest?.also { landlordRequest ->
            if (landlordRequest.isNotEmptyAndBlank()) {
                // Inserted at index 0, so the request always precedes the contacts.
                dataList.add(0, LLRequest(landlordRequest))
            }
        }
        return Pair(dataListSize, dataList)
    }



}
