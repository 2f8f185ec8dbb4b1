/*
 * Saves an applicant's pets through a use case, copies the saved pets back into the shared
 * application state held by ApplicationSectionsViewModel, and reports a result for each pet to the
 * screen. updatePets sends the request, stores the saved pets in request order, then pushes pairs
 * of request index and result through a channel exposed as petsResults. If the whole call fails,
 * the error goes to petsUpdateStatus instead. Several properties are read from the shared view
 * model once at construction, so they do not follow later changes.
 */
package app.application.pets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.forms.PetForm
import app.forms.Result
import app.pets2.ParallelPetsUseCase
import app.pets2.PetAvatarUpdateUseCase
import application.completion.ApplicationSectionsViewModel
import attachment.CompleteZeroApplicationUseCase
import attachment.UpdateApplicationUseCase
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.ZeroCompletionRequest
import com.mobile.whitelabel.models.application.customization.pets.PetsSetup
import com.mobile.whitelabel.models.application.pet.UpdatePetsData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Pet
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PetsViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val deletePetsUseCase: ParallelPetsUseCase,
    val updatePetsUseCase: PetAvatarUpdateUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase,
    val apiErrorMapper: ErrorMapper,
    private val moshi: Moshi,
    val updateZeroRecordsSectionUseCase: CompleteZeroApplicationUseCase,
) : ViewModel() {

    /**
     * Null when the application or any link of the customization chain is missing; it is evaluated
     * once, when the view model is built.
     */
    val petsSetup: PetsSetup? =
        applicationDataViewModel.application?.customization?.pets?.fields

    val petsDeleteStatus = MutableLiveData<Res<*>>()

    val petsUpdateStatus = MutableLiveData<Res<*>>()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: a send completes only when
     * a collector of petsResults takes the element.
     */
    val petsResultFlow = Channel<List<Pair<Int, Res<*>>>>()

    val petsResults = petsResultFlow.receiveAsFlow()

    val pendingPets = arrayListOf<Int>()

    val petsSectionState = applicationDataViewModel.getSectionActionId(
        ApplicationCompleteSectionTypes.PETS
    )

    val hasPendingChanges = applicationDataViewModel.isDraft()

    // The landlord's pets request only applies while no pets are filled in
    val landlordPets = getPetForms()
        .takeIf { it.size <= 0 }
        ?.let { applicationDataViewModel.landlordRequests?.pets }

    /**
     * Only the size of petsWithImages is used, to tell whether every pet in list was saved; the
     * request itself carries list.
     */
    suspend fun updatePets(
        list: List<Result>,
        petsWithImages: List<PetForm>
    ) {
        val applicationSectionId = applicationDataViewModel.application?.getRentalProfile()?.id.getNumbersFromInput()
        val petsUpdate = UpdatePetsData(applicationSectionId, list)

        updatePetsUseCase.executeDirectly(
            petsUpdate,
        ).onSuccess { result ->
            val values = result.filterIsInstance<ListResponse.VALUE<Pair<Pet, FileTC?>>>()
            // Results are ordered by their index in the request before they are stored, so results
            // with indices 2, 0, 1 are saved as pets 0, 1, 2.
            val updatedValues = values.sortedBy { it.index }
                .map { v -> v.item }
            applicationDataViewModel.application?.setPets(updatedValues)
            applicationDataViewModel.landlordRequests?.pets = null
            applicationDataViewModel.markUpdatedIfInfoRequested()
            applicationDataViewModel.refreshApplicationData()

            // Keeps the order the results came in; each entry pairs the request index with either
            // the saved pet converted to a PetForm or a mapped error.
            val responseResult = result.map { applicationResult ->
                when (applicationResult) {
                    is ListResponse.VALUE -> {
                        val value = applicationResult
                        val petForm = value.item.first.toPetForm(moshi)
                        Pair<Int, Res<*>>(value.index, Res.SUCCESS(petForm))
                    }
                    is ListResponse.ERROR -> {
                        Pair<Int, Res<*>>(applicationResult.index, Res.ERROR<PetForm>(apiErrorMapper.toErrorResponse(applicationResult.e)))
                    }
                }
            }

            // Every pet was saved successfully
            if(updatedValues.size == petsWithImages.size) {
                // On full success the section is completed first (as vehicles do); once it is, the
                // send suspends in viewModelScope until collected. A failed completion sends the
                // saved forms back itself. On partial failure trySend is used and does not wait.
                viewModelScope.launch {
                    // The cast to Res.SUCCESS holds only when every entry is a VALUE, and the size
                    // check above is relied on to guarantee that.
                    completePetsSection(ArrayList(responseResult.map { (it.second as Res.SUCCESS<*>).data as PetForm }))
                    if (petsDeleteStatus.value is Res.SUCCESS<*>) petsResultFlow.send(responseResult)
                }
            } else petsResultFlow.trySend(responseResult)
        }.onFailure {
            // A failure of the whole call sends nothing through the channel, so the screen must
            // also observe petsUpdateStatus.
            petsUpdateStatus.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
        }
    }

    private suspend fun completeZeroRecordsSection() {
        val ownerId = applicationDataViewModel.landlordRequests?.id ?: ""
        val request = Pair(
            ownerId,
            ZeroCompletionRequest(
                arrayListOf(ApplicationCompleteSectionTypes.PETS.value)
            )
        )
        // On success this runs the same cleanup as saving pets does: the landlord's pet request is
        // cleared and the shared data is refreshed before the result is published.
        updateZeroRecordsSectionUseCase.execute(request).let { result ->
            result.onSuccess {
                applicationDataViewModel.landlordRequests?.pets = null
                applicationDataViewModel.markUpdatedIfInfoRequested()
                applicationDataViewModel.refreshApplicationData()
                zeroRecordsResult.value = Res.SUCCESS(it)
            }.onFailure {
                zeroRecordsResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
            }
        }
    }

    val zeroRecordsResult = MutableLiveData<Res<*>>()

    /**
     * Reads pets from the shared view model and converts them with its Moshi, not the injected
     * one; returns an empty list when pets or its data list is null.
     */
    fun getPetForms(): List<PetForm> {
        return (applicationDataViewModel.pets?.dataList?.map {
            it.toPetForm(applicationDataViewModel.moshi)
        } ?: emptyList<PetForm>())
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends petsResults for its collectors; after that, trySend returns a
        // failure instead of delivering.
        petsResultFlow.close()
    }

}
