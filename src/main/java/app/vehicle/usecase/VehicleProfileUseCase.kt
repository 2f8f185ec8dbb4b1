/*
 * Saves a list of vehicle form results in parallel for one renter profile. Each Success value is
 * linked to the profile and then created, and each Failure carries a Vehicle in its error field
 * that is sent as an update. Every outcome, error or not, becomes a ListResponse tagged with the
 * item's position, so results line up with their inputs.
 */
package app.vehicle.usecase

import app.bootstrap.ServiceHolder
import app.forms.Failure
import app.forms.Success
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.Vehicle
import moe.banana.jsonapi2.HasOne
import retrofit2.HttpException

class VehicleProfileUseCase internal constructor(
    private val vehicleRepository: ServiceHolder
) : BaseUseCase<Any?, Any>() {

    // Links the vehicle to the renter profile with the given id, then creates it.
    suspend fun updateProfile(
        value: Success,
        id: Int,
        index: Int
    ): ListResponse<Vehicle> = try {
        // Mutates the Success value in place, linking it to a BrideVel whose id is the profile id
        // as text, so 42 becomes "42". A value that is not a Vehicle throws here and ends up as an
        // ERROR at this index.
        value.value.apply {
            (this as Vehicle).profile = HasOne(BrideVel().apply {
                this.id = id.toString()
            })
        }
        val updatedVehicle = vehicleRepository.applicationService.createVehicle(
            vehicle = value.value as Vehicle
        )
        ListResponse.VALUE(updatedVehicle, index)
    } catch (e: HttpException) {
        // HTTP errors are converted by handleHttpException, while any other exception is kept as
        // it is.
        ListResponse.ERROR(e.handleHttpException(), index)
    } catch (e: Exception) {
        ListResponse.ERROR(e, index)
    }

    suspend fun updateVehicle(
        failure: Failure,
        index: Int
    ): ListResponse<Vehicle> = try {
        // The vehicle's own id selects the record to update.
        val vehicle = failure.error as Vehicle
        val updatedVehicle = vehicleRepository.applicationService.updateVehicle(
            vehicleId = vehicle.id,
            vehicle = vehicle
        )
        ListResponse.VALUE(updatedVehicle, index)
    } catch (e: HttpException) {
        ListResponse.ERROR(e.handleHttpException(), index)
    } catch (e: Exception) {
        ListResponse.ERROR(e, index)
    }

    // Params are a pair of the profile id and the list of vehicle items to process.
    override suspend fun executeOnBackground(params: Any?): Any = (params as Pair<*, *>)
        .let { (value, list) ->
            parallelJobMap(list as List<*>) { position, item ->
                    when (item) {
                        is Success -> updateProfile(
                            value = item,
                            id = value as Int,
                            index = position
                        )
                        else -> updateVehicle(
                            failure = item as Failure,
                            index = position
                        )
                    }
                }
        }
}
