/*
 * Declares the Retrofit endpoints for saved payment sources and checkout. Source calls list, add
 * and delete saved methods, while createSetupIntent and createCoupon post their own request
 * bodies. createCheckout and updateCheckout work under transactions/checkout. The authorize,
 * confirm, capture and transfer calls each take a payment_token path segment. Authorize and
 * capture come in stripe_connect and stripe_product variants that take the same request types,
 * while confirm and transfer exist only under stripe_connect.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.CouponRequest
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.CaptureCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.transaction.PayByAccountRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {

    /**
     * type is nullable, and Retrofit omits a null query value. Passing null therefore sends only
     * with_expired and with_meta.
     */
    @Authorization
    @GET("payments/stripe_connect/sources")
    suspend fun getPaymentSources(
        @Query("type") type: String?,
        @Query("with_expired") withExpired: Boolean,
        @Query("with_meta") isMeta: Boolean
    ): Payments

    @Authorization
    @POST("payments/stripe_connect/sources")
    suspend fun addStripeSource(
        @Body stripeConnectRequest: StripeConnectRequest
    ): Payment

    /**
     * cardId is an Int path segment under the same sources path that getPaymentSources reads.
     */
    @Authorization
    @DELETE("payments/stripe_connect/sources/{card_id}")
    suspend fun deleteCard(
        @Path("card_id") cardId: Int
    ): EmptyResponse

    @Authorization
    @POST("stripe/setup_intent")
    suspend fun createSetupIntent(
        @Body addCardRequestBody: AddPaymentRequestBody
    ): PaymentResponse

    @Authorization
    @POST("subscription/coupons")
    suspend fun createCoupon(
        @Body payByAccountRequest: CouponRequest
    ): Coupon

    /**
     * Takes the same payment_token segment as the authorize, confirm and capture calls, but posts
     * a PayByAccountRequest to transfer.
     */
    @Authorization
    @POST("payments/stripe_connect/checkout/{payment_token}/transfer")
    suspend fun transferCheckout(
        @Path("payment_token") paymentToken: String,
        @Body payByAccountRequest: PayByAccountRequest
    ): EmptyResponse

    /**
     * The body is typed Any, so any object compiles here. How it is written depends on the
     * converter configured for this service, and updateCheckout works the same way.
     */
    @Authorization
    @POST("transactions/checkout")
    suspend fun createCheckout(
        @Body createCheckoutRequest: Any
    ): CheckoutResponse

    @Authorization
    @PUT("transactions/checkout/{payment_token}")
    suspend fun updateCheckout(
        @Path("payment_token") paymentToken: String,
        @Body updateCheckoutRequest: Any
    ): CheckoutResponse

    @Authorization
    @POST("payments/stripe_connect/checkout/{payment_token}/authorize")
    suspend fun authorizeCheckout(
        @Path("payment_token") paymentToken: String,
        @Body createCheckoutRequest: AuthorizeCheckoutRequest
    ): AuthorizeCheckoutResponse

    @Authorization
    @POST("payments/stripe_product/checkout/{payment_token}/authorize")
    suspend fun authorizeProductCheckout(
        @Path("payment_token") paymentToken: String,
        @Body createCheckoutRequest: AuthorizeCheckoutRequest
    ): AuthorizeCheckoutResponse

    @Authorization
    @POST("payments/stripe_connect/checkout/{payment_token}/confirm")
    suspend fun confirmCheckout(
        @Path("payment_token") paymentToken: String,
        @Body createCheckoutRequest: ConfirmCheckoutRequest
    ): ConfirmCheckoutResponse

    /**
     * Capture replies with EmptyArrayResponse, unlike authorize and confirm, which return their
     * own response types.
     */
    @Authorization
    @POST("payments/stripe_connect/checkout/{payment_token}/capture")
    suspend fun captureCheckout(
        @Path("payment_token") paymentToken: String,
        @Body createCheckoutRequest: CaptureCheckoutRequest
    ): EmptyArrayResponse

    @Authorization
    @POST("payments/stripe_product/checkout/{payment_token}/capture")
    suspend fun captureProductCheckout(
        @Path("payment_token") paymentToken: String,
        @Body createCheckoutRequest: CaptureCheckoutRequest
    ): EmptyArrayResponse
}
