/*
 * Turns a code index into one of the pet edit screen's actions as a no-argument function. Indexes
 * 0 and 1 leave the screen, and 2 builds the pet form adapter, whose removal hook queues saved
 * records in pendingPets. Any other index saves: it first deletes the queued records, then sends
 * create or update requests for every form only if all deletions succeeded. Results reach the
 * screen through the view model's status values, which PetsEditCallback consumes.
 */
package app.application.pets

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tenantcloud.tenant.R
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import kotlinx.coroutines.launch
import pet.form.PetFormAdapter
import app.forms.Success as CreatePetRequest
import app.forms.PetForm
import app.forms.Failure as UpdatePetRequest

/**
 * [PetsEditFragment]'s method References
 */
internal class PetsEditAction(
    private val fragment: PetsEditFragment,
    private val codeIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (codeIndex) {
            0 -> {
                fragment.findNavController()
                    .navigateUp()
                // Unit is returned explicitly because the function type returns Any.
                Unit
            }
            1 -> {
                fragment.findNavController().apply {
                    // Inclusive pop removes the current destination as well, falling back to the
                    // graph's start destination when there is none.
                    popBackStack(currentDestination?.id ?: graph.startDestinationId, true)
                }
                Unit
            }
            2 -> {
                val formViewModel = fragment.requireViewModel()
                // Callback index 1 queues the record id of each removed saved form into
                // pendingPets.
                PetFormAdapter(
                    formViewModel.petsSetup,
                    fragment.resources.getInteger(R.integer.pet_weight_limit),
                    formViewModel.landlordPets,
                    PetsEditCallback(
                        fragment,
                        1
                    )
                )
            }
            else -> {
                val formViewModel = fragment.requireViewModel()

                // Only PetForm items are saved; other adapter items are ignored, and the snapshot
                // is taken before the coroutine starts.
                val petForms = mutableListOf<PetForm>()

                (fragment.petsAdapter.items).forEach {
                    if (it is PetForm) petForms.add(it)
                }

                formViewModel.viewModelScope.launch {
                    // This is the live queue, not a copy, so the removals below change the view
                    // model's list.
                    val pendingPets = formViewModel.pendingPets
                    formViewModel.deletePetsUseCase.execute(pendingPets)
                        .onSuccess { responses ->
                            val items = responses.filterIsInstance<ListResponse.VALUE<*>>()
                            // Successful deletions come back as VALUE items holding the id. For
                            // example, three queued ids with two VALUE responses give sizes 2 vs
                            // 3, so the save is skipped.
                            val deletedIDs = items.map { (it.item as Number).toInt() }

                            // Forms are only saved once every queued deletion went through
                            if (deletedIDs.size == pendingPets.size) {
                                // The form command's ordinal picks the request type: 0 creates a
                                // new pet and 1 updates an existing one.
                                val petRequests = petForms.map { petForm ->
                                    when (petForm.formCommand.ordinal) {
                                        0 -> CreatePetRequest(
                                            Pair(petForm.toPet(petForm.photo), petForm.photo)
                                        )
                                        1 -> UpdatePetRequest(
                                            Pair(petForm.toPet(petForm.photo), petForm.photo)
                                        )
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                                formViewModel.viewModelScope.launch {
                                    formViewModel.updatePets(petRequests, petForms)
                                }
                            } else responses.filterIsInstance<ListResponse.ERROR<*>>().apply {
                                // Only the first ERROR response is reported.
                                formViewModel.petsUpdateStatus.value = Res.ERROR<Any>(
                                    formViewModel.apiErrorMapper.toErrorResponse(
                                        this[0].e
                                    )
                                )
                            }

                            // Successful deletions leave the queue even when the save is skipped,
                            // so a retry only re-sends the failed ones.
                            for (id in deletedIDs)
                                pendingPets.remove(id)

                            // Deleted records are also dropped from the cached pets, matching by
                            // the numbers parsed from each id; a null list becomes empty.
                            formViewModel.applicationDataViewModel.pets?.let { pets ->
                                pets.dataList = pets.dataList?.let { dataList ->
                                    ArrayList(dataList.filter { it.id.getNumbersFromInput() !in deletedIDs })
                                } ?: ArrayList()
                            }
                        }
                        .onFailure { e ->
                            formViewModel.petsUpdateStatus.value = Res.ERROR<Any>(
                                formViewModel.apiErrorMapper.toErrorResponse(e)
                            )
                        }
                }
                // Progress starts at once because launch returns before the work runs; the Res
                // handlers in PetsEditCallback stop it.
                fragment.startProgress()
            }
        }
    }
}
