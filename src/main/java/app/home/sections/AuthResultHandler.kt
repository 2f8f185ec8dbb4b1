package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only a SUCCESS result is expected; any other Res makes the casts below throw.
 */
internal suspend fun HomeAuthFragment.handleAuthResult(data: Res<*>) {
    stopProgress()
    delay(600)
    (requireViewModel() as HomeViewModel).also { viewModel ->
        // The success payload is a pair whose second value is the invitation id
        val invitationID = (((data as Res.SUCCESS<*>).data as Pair<*, *>).second as Number).toInt()
        // Removal runs in its own coroutine, so the refresh may start first.
        viewModel.viewModelScope.launch { viewModel.removeInvitationRequest(invitationID) }
        viewModel.refreshStatus()
        viewModel.applicationObservable.updated.postValue(true)
    }
}
