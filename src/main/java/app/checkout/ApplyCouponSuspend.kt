package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.CouponRequest

suspend fun CheckoutViewModel.applyCoupon(couponCode: String) {
    val requestPayment = CouponRequest(couponCode)
    // Failures are mapped to an ErrorResponse, so couponLiveData observers get Res.ERROR rather than
    // an exception.
    coupon.execute(requestPayment).fold(
        onSuccess = { response -> couponLiveData.value = Res.SUCCESS(response) },
        onFailure = { e -> couponLiveData.value = Res.ERROR(errorMapper.toErrorResponse(e)) }
    )
}
