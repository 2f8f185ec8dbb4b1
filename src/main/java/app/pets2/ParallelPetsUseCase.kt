/*
 * Deletes a list of pets through PetsRepository, running one job per id via parallelJobMap. Each
 * job catches its own errors, so every id yields a ListResponse tagged with the position
 * parallelJobMap passes in.
 */
package app.pets2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import pets.PetsRepository
import retrofit2.HttpException

class ParallelPetsUseCase(
    private val petsRepository: PetsRepository,
) : BaseUseCase<List<Int>, List<ListResponse<Int>>>() {

    override suspend fun executeOnBackground(petIds: List<Int>): List<ListResponse<Int>> {
        return parallelJobMap(petIds) { position, petId ->
            try {
                petsRepository.deletePet(petId)
                // On success, the deleted id itself is echoed back with its position.
                ListResponse.VALUE(petId, position)
            } catch (e: HttpException) {
                // HTTP errors go through handleHttpException first. This catch must stay above the
                // general Exception catch, or it would never be reached.
                ListResponse.ERROR(e.handleHttpException(), position)
            } catch (e: Exception) {
                ListResponse.ERROR(e, position)
            }
        }
    }
}
