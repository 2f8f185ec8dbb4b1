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
            // postValue applies its values later, so leaseEvent observers may run before status
            // and enabled change.
            leaseEvent.value = Res.SUCCESS(it)
        }
        .onFailure {
            leaseEvent.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
        }
}
