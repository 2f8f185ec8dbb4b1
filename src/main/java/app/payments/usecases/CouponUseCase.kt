/*
 * Creates a coupon by sending a CouponRequest to the payments API and returns the created Coupon.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.CouponRequest
import payments.PaymentsApiHolder

class CouponUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, Coupon>() {

    override suspend fun executeOnBackground(data: Any?): Coupon {
        // Any input other than a CouponRequest, including null, makes this cast throw.
        val body = data as CouponRequest

        return paymentsRepository.paymentsApiService.createCoupon(body)
    }
}
