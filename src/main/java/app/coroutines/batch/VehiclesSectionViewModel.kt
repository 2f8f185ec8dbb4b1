package app.coroutines.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.forms.VehicleForm
import app.vehicle.usecase.ParallelVehicleFetchUseCase
import app.vehicle.usecase.VehicleProfileUseCase
import application.completion.ApplicationSectionsViewModel
import attachment.CompleteZeroApplicationUseCase
import attachment.UpdateApplicationUseCase
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.State
import com.mobile.whitelabel.models.application.customization.vehicles.VehiclesSetup
import com.mobile.whitelabel.models.application.vehicle.Vehicles
import com.mobile.whitelabel.models.jsonapi.Vehicle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The vehicles section in edit mode: the forms shown, the vehicles picked for deletion, and the
 * results of deleting, saving and completing the section (see syncVehicles and
 * completeVehiclesSection in this package).
 */
class VehiclesSectionViewModel(
    val sectionsViewModel: ApplicationSectionsViewModel,
    val profileUseCase: VehicleProfileUseCase,
    val parallelVehicleFetchUseCase: ParallelVehicleFetchUseCase,
    val errorMapper: ErrorMapper,
    val updateApplicationUseCase: UpdateApplicationUseCase,
    val completeZeroApplicationUseCase: CompleteZeroApplicationUseCase,
) : ViewModel() {

    // The coroutines of this package name the constructor's values so.
    val applicationData: ApplicationSectionsViewModel get() = sectionsViewModel
    val apiErrorMapper: ErrorMapper get() = errorMapper
    val deleteVehiclesUseCase: ParallelVehicleFetchUseCase get() = parallelVehicleFetchUseCase
    val angleUpdateApplicationUseCase: UpdateApplicationUseCase get() = updateApplicationUseCase

    /** The states (from the app's states.json asset) offered by the "registered in" field. */
    var states: List<State> = emptyList()
    val formTypes: List<State> get() = states

    val vehiclesSetup: VehiclesSetup? =
        sectionsViewModel.application?.customization?.vehicles?.fields

    /** The landlord's request about vehicles, shown as the form's title. */
    val landlordVehicles: String? = sectionsViewModel.vehicles?.landlordRequest

    /** Where a completed section goes next; null goes back. */
    val nextDestinationId: Int? =
        sectionsViewModel.getSectionActionId(ApplicationCompleteSectionTypes.VEHICLES)

    /** Ids of saved vehicles the user removed from the form; syncVehicles deletes them first. */
    val selectedVehicles = arrayListOf<Int>()

    /**
     * True when the section is filled in as a step of the apply-now flow (a draft application):
     * cancelling then goes back to apply now. Read once at construction.
     */
    val isApplyNowSectionFlow: Boolean = sectionsViewModel.isDraft()

    val zeroRecordsResult = MutableLiveData<Res<*>>()
    val submitResult = MutableLiveData<Res<*>>()
    val vehiclesResult = MutableLiveData<Res<*>>()

    /** Forms sent back to the screen after a failed completion, one collector at a time. */
    val vehicleChannel = Channel<ArrayList<VehicleForm>>()
    val vehicleFlow = vehicleChannel.receiveAsFlow()

    /** The forms of the vehicles already saved (read with the states set by the screen). */
    val vehicleFormTypes: List<VehicleForm>
        get() = sectionsViewModel.vehicles?.dataList?.map { it.toFormType(states) } ?: emptyList()

    /** Runs [onApplicationMissing] when no application is held any more (the screen must close). */
    fun update(onApplicationMissing: () -> Any?) {
        if (sectionsViewModel.application == null) {
            onApplicationMissing()
        }
    }

    /**
     * Creates (on the renter profile) or updates each vehicle; when all were saved, the cached
     * vehicles are replaced and the section is completed, else the first error goes to
     * submitResult.
     */
    suspend fun saveVehicles(requests: List<Any>, forms: ArrayList<VehicleForm>) {
        val profileId = sectionsViewModel.application?.getRentalProfile()?.id?.toIntOrNull() ?: 0
        profileUseCase.execute(Pair(profileId, requests))
            .onSuccess { result ->
                val responses = (result as List<*>).filterIsInstance<ListResponse<*>>()
                val saved = responses.filterIsInstance<ListResponse.VALUE<*>>()
                if (saved.size == requests.size) {
                    val vehicles = saved.sortedBy { it.index }.map { it.item as Vehicle }
                    sectionsViewModel.application?.setVehicles(vehicles)
                    sectionsViewModel.vehicles = Vehicles(vehicles, null)
                    viewModelScope.launch { completeVehiclesSection(forms) }
                } else {
                    val error = responses.filterIsInstance<ListResponse.ERROR<*>>().first()
                    submitResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(error.e))
                }
            }
            .onFailure {
                submitResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
            }
    }

    override fun onCleared() {
        super.onCleared()
        vehicleChannel.close(null)
    }
}
