package vehicles

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.models.jsonapi.Vehicle

class VehicleListViewModel(val applicationDataViewModel: ApplicationSectionsViewModel) : ViewModel() {

    /**
     * Empty list when vehicles or its dataList is null.
     */
    /** Runs [onApplicationMissing] when no application is held any more (the screen must close). */
    fun loadApplicationDataIfNeeded(onApplicationMissing: () -> Unit) {
        if (applicationDataViewModel.application == null) {
            onApplicationMissing()
        }
    }

    fun getVehicleList(): List<Vehicle> = applicationDataViewModel.vehicles?.dataList ?: arrayListOf()

}
