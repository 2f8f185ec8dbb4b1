package app.vehicle.usecase

import app.bootstrap.ServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import retrofit2.HttpException

class ParallelVehicleFetchUseCase internal constructor(
    private val vehicleRepository: ServiceHolder
) : BaseUseCase<Any?, Any?>() {

    // Each id is sent on its own; the result keeps the id and its position in the list.
    override suspend fun executeOnBackground(params: Any?): Any? {
        // Only the List type is checked at runtime, so elements are not verified as Int until they
        // are used.
        return parallelJobMap(params as List<Int>) { position, id ->
            try {
                vehicleRepository.applicationService.deleteVehicle(id)
                ListResponse.VALUE(id, position)
            } catch (e: HttpException) {
                ListResponse.ERROR(e.handleHttpException(), position)
            } catch (e: Exception) {
                ListResponse.ERROR(e, position)
            }
        }
    }
}
