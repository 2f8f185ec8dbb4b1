/*
 * Holds the emergency contacts section's state for its screens. Setup values are read from the
 * application's customization once, at construction, and saved contacts are mapped to forms on
 * each call. Contact and update results are published through LiveData. Per-form results go
 * through a rendezvous channel that the screen collects as a flow.
 */
package app.emergencycontacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import attachment.UpdateApplicationUseCase
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import contactusecases.DeleteEmergencyContactUseCase
import app.paging3.UpdateEmergencyContactUseCase
import app.forms.EmergencyContactForm
import api.errors.ErrorMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EmergencyContactsViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val updateEmergencyContactsUseCase: UpdateEmergencyContactUseCase,
    val deleteEmergencyContactUseCase: DeleteEmergencyContactUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {

    /** Ids of saved contacts removed from the form; loadEmergencyContacts deletes them first. */
    val contactForms = mutableListOf<Int>()

    val contactsState = MutableLiveData<Res<List<EmergencyContactForm>>>()

    val updateState = MutableLiveData<Res<EmptyResponse>>()

    /**
     * With RENDEZVOUS, each send suspends until a collector takes the value.
     */
    val channel = Channel<List<Pair<Int, Res<*>>>>(Channel.RENDEZVOUS)

    /** The per-form results (form index, result) sent back to the screen; the same channel. */
    val job get() = channel

    /**
     * receiveAsFlow hands each value to only one collector.
     */
    val stateFlow = channel.receiveAsFlow()

    /**
     * A configured minimum is raised to at least 1 (0 becomes 1); with no setup the minimum is 0.
     */
    val minimumContacts =
        applicationDataViewModel.application?.customization?.emergencyContactSetup?.minimumRecords
            ?.coerceAtLeast(1) ?: 0

    val contactFields =
        applicationDataViewModel.application?.customization?.emergencyContactSetup?.fields

    /** The names the edit screen's adapter factory (EmergencyContactEditLambda) reads. */
    val minimumRecords get() = minimumContacts
    val emergencyContactSetup get() = contactFields
    val sectionDescription get() = landlordEmergencyContacts

    val emergencyContactsSectionIndex =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS)

    val isSectionRequired = applicationDataViewModel.isDraft()

    // Landlord's request text is only shown while fewer contacts than required are saved
    val landlordEmergencyContacts =
        if (getSavedContactForms().size < minimumContacts)
            applicationDataViewModel.landlordRequests?.emergencyContacts
        else null

    fun getSavedContactForms() =
        applicationDataViewModel.emergencyContacts?.dataList?.map { it.toEmergencyContactForm() }
            .orEmpty()

    override fun onCleared() {
        super.onCleared()
        // Closing ends the flow's collection; later sends fail with ClosedSendChannelException.
        channel.close()
    }
}
