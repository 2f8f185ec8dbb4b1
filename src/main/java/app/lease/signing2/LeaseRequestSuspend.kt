package app.lease.signing2

import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.update

internal suspend fun LeaseSigningViewModel.fetchLease() {
    val result = leaseByIdUseCase.execute(leaseId.toString() to true)
    result
        .onSuccess {
            leaseObservable.status.postValue(it)
            leaseObservable.enabled.postValue(true)
            homeObservable.leaseLoaded.update { true }
            // postValue applies its values later, so loadingEvent observers may run before status
            // and enabled change.
            loadingEvent.value = Res.SUCCESS(it)
        }
        .onFailure {
            loadingEvent.value = Res.ERROR(errorMapper.toErrorResponse(it))
        }
}
