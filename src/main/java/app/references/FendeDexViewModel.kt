package app.references

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.customization.contacts.reference.ReferenceContactSetup
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.forms.ReferenceContactForm
import application.completion.ApplicationSectionsViewModel
import attachment.UpdateApplicationUseCase
import fendedex.DeleteFendeDexUseCase
import fendedex.SaveReferenceContactUseCase
import api.errors.ErrorMapper

class FendeDexViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val updateApplicationUseCase: UpdateApplicationUseCase,
    val deleteFendeDexUseCase: DeleteFendeDexUseCase,
    val updateFendeDexUseCase: SaveReferenceContactUseCase,
    val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    // Evaluated before fendeDexNote is initialized, so the note is still null here.
    val requiredCount: Int? = if (requiredRecordCount > 0) requiredRecordCount else null

    val fieldsSetup: ReferenceContactSetup? =
        applicationDataViewModel.application?.customization?.references?.fields

    val referencesSectionStatus: Int? =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.REFERENCES)

    /**
     * Taken once at construction, so it does not follow later changes to the draft state.
     */
    val sectionEditable: Boolean = applicationDataViewModel.isDraft()

    /**
     * Recomputed on every access. A non-blank note forces exactly 1. Example: minimumRecords 3
     * with a note gives 1, without a note gives 3, and with no customization gives 0.
     */
    val requiredRecordCount: Int
        get() {
            val required = applicationDataViewModel.application?.customization?.references?.minimumRecords ?: 0
            return if (fendeDexNote.isNotNullAndEmptyAndBlank()) 1 else required
        }

    /**
     * The note shows only when no contacts exist yet and landlordRequests is non-null.
     */
    val fendeDexNote: String? =
        if (getContacts().size > 0 || applicationDataViewModel.landlordRequests == null) null else applicationDataViewModel.landlordRequests?.fendeDex

    val pendingContacts = arrayListOf<ReferenceContact>()
    val contactsLiveData = MutableLiveData<Res<*>>()
    val resultLiveData = MutableLiveData<Res<*>>()

    /**
     * Created with no capacity, so it is a rendezvous channel. Through receiveAsFlow each value
     * reaches only one collector rather than all of them.
     */
    val pendingUpdates = Channel<List<Pair<Int, Res<*>>>>()
    val observedState = pendingUpdates.receiveAsFlow()

    /** Ids of saved contacts removed from the form; removeSavedContact deletes them before saving. */
    val pendingIds = arrayListOf<Int>()

    /** The application's sections, under the name the save coroutines use. */
    val applicationData get() = applicationDataViewModel

    /** The configured minimum, or null without a references customization. */
    val minimumRecords: Int? get() = applicationDataViewModel.application?.customization?.references?.minimumRecords

    /** Where a successful save goes next (the next section), or null to go back. */
    val nextDestinationId: Int? get() = referencesSectionStatus

    /** While the application is still a draft, leaving returns to the apply-now screen. */
    val returnToApplyNow: Boolean get() = sectionEditable

    /**
     * Empty when no reference contacts are loaded.
     */
    fun getContacts(): List<ReferenceContactForm> {
        return applicationDataViewModel.fendeDex?.dataList?.map { it.toReferenceContact() }
            ?: emptyList()
    }

    override fun onCleared() {
        super.onCleared()
        // Closing completes observedState for any collectors still attached.
        pendingUpdates.close(null)
    }

}
