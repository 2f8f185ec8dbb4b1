package app.residence2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import application.completion.ApplicationSectionsViewModel
import api.errors.ErrorMapper
import app.residence.GetResidencesUseCase
import app.residence.ResidenceUseCase
import app.datetime.DateUtil
import attachment.UpdateApplicationUseCase
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.application.customization.residential.ResidencesSetup
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import app.forms.ResidenceForm
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

class ResidencesViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val apiErrorMapper: ErrorMapper,
    val dateUtil: DateUtil,
    val updateResidenceUseCase: ResidenceUseCase,
    val deleteResidencesUseCase: GetResidencesUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase
) : ViewModel() {
    val residencesSetup: ResidencesSetup? =
        applicationDataViewModel.application?.customization?.residences?.fields
    // A configured minimum is raised to at least one; no configuration means no minimum
    val minimumRecords: Int =
        applicationDataViewModel.application?.customization?.residences?.minimumRecords?.let { if (it < 1) 1 else it } ?: 0
    /**
     * Must stay below minimumRecords, which is still 0 if read earlier in construction, so the
     * check could never pass. History is only taken while fewer forms exist than the minimum.
     */
    private val residentialHistory: String? =
        if (getResidenceForms().size < minimumRecords && applicationDataViewModel.landlordRequests != null)
            applicationDataViewModel.landlordRequests?.residentialHistory
        else null
    private val residencesSectionStatus: Int? = applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.RESIDENCES)
    /** The outcome of completing the section, which moves the screen on. */
    val residencesComplete = MutableLiveData<Res<*>>()
    val updateStatus = MutableLiveData<Any>()
    val deleteStatus = MutableLiveData<Any>()
    private val actionChannel = Channel<Any>()
    /**
     * receiveAsFlow hands each action to one collector only, without replay.
     */
    private val actionFlow = actionChannel.receiveAsFlow()
    private val residenceList = ArrayList<Any>()

    /** Ids of saved residences removed from the form; DeleteResidencesCoroutine deletes them first. */
    val residenceForms = ArrayList<Int>()

    /** The per-form save results (form index, result) sent back to the screen. */
    val residenceResults: Channel<Any> get() = actionChannel

    /** The landlord's residential-history request, shown above the forms. */
    val residences: String? get() = residentialHistory

    /** Where the screen goes once the section is complete (the next section's action). */
    val residenceId: Int? get() = residencesSectionStatus

    /** Deletes the removed residences, then saves [forms] (DeleteResidencesCoroutine). */
    fun launchSaveResidenceForms(forms: ArrayList<ResidenceForm>) {
        viewModelScope.launch(block = DeleteResidencesCoroutine(this, forms))
    }

    /**
     * Missing residences give an empty list, not null.
     */
    fun getResidenceForms() =
        applicationDataViewModel.residences?.dataList?.map { it.toResidenceForm() } ?: emptyList()

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends collection of actionFlow once the view model is cleared.
        actionChannel.close()
    }
}
