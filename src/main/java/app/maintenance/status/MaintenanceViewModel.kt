package app.maintenance.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import api.errors.ErrorMapper
import app.user.RefreshUserUseCase

class MaintenanceViewModel(
    val checkForMaintenanceModeUseCase: RefreshUserUseCase,
    val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Set by checkMaintenanceSuspend; its value stays null until the first check finishes.
     */
    val result = MutableLiveData<Res<EmptyArrayResponse>>()

    /** Asks the server again whether maintenance is over; the answer lands in [result]. */
    fun checkStatus() {
        viewModelScope.launch { checkMaintenanceSuspend(this@MaintenanceViewModel) }
    }

    /** The refresh button's name for [checkStatus]. */
    fun checkMaintenance() = checkStatus()
}
