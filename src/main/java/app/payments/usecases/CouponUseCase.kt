package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.CouponRequest
import payments.PaymentsApiHolder

class CouponUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase() {

    override suspend fun executeOnBackground(data: Any?): Any? {
        // data must be a CouponRequest; any other type throws ClassCastException.
        val body = data as CouponRequest

        return paymentsRepository.paymentsApiService.createCoupon(body)
    }
}
