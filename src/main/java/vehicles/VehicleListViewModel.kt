package vehicles

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.models.jsonapi.Vehicle

class VehicleListViewModel(val applicationDataViewModel: ApplicationSectionsViewModel) : ViewModel() {

    /**
     * Empty list when vehicles or its dataList is null.
     */
    fun getVehicleList(): List<Vehicle> = applicationDataViewModel.vehicles?.dataList ?: arrayListOf()

}
