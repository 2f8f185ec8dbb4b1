/*
 * Turns the application's emergency contacts into list items. Each contact becomes a Data with a
 * 1-based id, and a landlordRequest message that passes isNotEmptyAndBlank goes first as an
 * LLRequest.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import app.forms.LLRequest
import app.forms.Data
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.models.application.contact.EmergencyContacts

class EmergencyContactsLoader (
    val applicationDataViewModel: ApplicationSectionsViewModel
): ViewModel() {

    fun buildItems(): Pair<Int, MutableList<Any>> {

        val emergencyContacts: EmergencyContacts? = applicationDataViewModel.emergencyContacts
        val tbl: MutableList<Any> = emergencyContacts?.dataList?.mapIndexed { index, emergencyContactsData ->
            Data(
                id = index + 1,
                data = emergencyContactsData
            )
        }?.toMutableList<Any>() ?: mutableListOf()
        // Counted before the message is inserted, so the count covers contacts only: two contacts
        // plus a message give Pair(2, [LLRequest, Data(1), Data(2)]).
        val contactCount: Int = tbl.size
        val emergencyMessaging: String? = applicationDataViewModel.emergencyContacts?.landlordRequest
        emergencyMessaging?.let {
            if (it.isNotEmptyAndBlank()) {
                tbl.add(0, LLRequest(it))
            }
        }
        return Pair(contactCount, tbl)
    }

}
