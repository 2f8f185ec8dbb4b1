/*
 * Deletes the vehicles queued in selectedVehicles and, only if every deletion succeeds, saves the
 * edited forms in a second coroutine. If the whole delete call fails, or if some deletions fail,
 * the error is posted to zeroRecordsResult. The forms are not saved in either case.
 */
package app.coroutines.batch

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import app.forms.FormCommand
import app.forms.VehicleForm
import app.forms.Failure
import app.forms.Success
import kotlinx.coroutines.launch

fun VehiclesSectionViewModel.syncVehicles(dataList: ArrayList<VehicleForm>) {
    viewModelScope.launch {
        // ids is the same collection as selectedVehicles, so the removals below also clear the
        // deleted ids from the view model.
        val ids = selectedVehicles

        deleteVehiclesUseCase.execute(ids)
            .onSuccess { result ->
                val responses = result as List<*>
                // successes
                val deletedIds = responses.filterIsInstance<ListResponse.VALUE<*>>().map { (it.item as Number).toInt() }
                // forms are only saved once every selected vehicle was deleted
                if (deletedIds.size == ids.size) {
                    // The save needs one deletion per selected id. For example, with 3 selected
                    // and 2 deleted, the save is skipped and the first error is reported.
                    val requests = dataList.map { form ->
                        when (form.formCommand) {
                            FormCommand.ADD -> Success(form.toVehicle(formTypes))
                            FormCommand.UPDATE -> Failure(form.toVehicle(formTypes))
                        }
                    }
                    viewModelScope.launch {
                        saveVehicles(requests, dataList)
                    }
                } else {
                    responses.filterIsInstance<ListResponse.ERROR<*>>().let {
                        zeroRecordsResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it[0].e))
                    }
                }

                // remove from existing
                deletedIds.forEach { ids.remove(it) }

                // Deleted vehicles are dropped from the cached list even when the save is skipped.
                // They are matched on the digits parsed from each vehicle id.
                applicationData.vehicles?.let { vehicles ->
                    vehicles.dataList = vehicles.dataList?.filter { vehicle ->
                        !deletedIds.contains(vehicle.id.getNumbersFromInput())
                    }?.toMutableList() ?: ArrayList()
                }
            }
            .onFailure {
                zeroRecordsResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
            }
    }
}
