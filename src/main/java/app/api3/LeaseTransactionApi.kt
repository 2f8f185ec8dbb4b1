/*
 * Declares the Retrofit endpoints for leases, notice and document signing, recurring charges and
 * autopay, transactions and their payments, rent balance, and credit-bureau subscriptions.
 * Retrofit turns each suspend method into one HTTP call. @Path arguments fill the placeholders,
 * and @Query or @QueryMap arguments build the query string, leaving out any null @Query value.
 * Every path is relative (no leading slash), so it resolves beneath the base URL of whatever
 * Retrofit instance creates this interface. Every method carries the app's @Authorization marker,
 * and a non-2xx response surfaces as an exception thrown from the suspended call rather than as a
 * returned value.
 */
package app.api3

import app.filters.TransactionsPagingMapper
import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesRequest
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.leases.Autopay
import com.mobile.whitelabel.models.leases.LeaseDetails
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.leases.signature.SignLeaseDocumentsRequest
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.rent.Balance
import com.mobile.whitelabel.models.rent.CreditBureauBackRentHistory
import com.mobile.whitelabel.models.rent.Leases
import com.mobile.whitelabel.models.rent.Print
import com.mobile.whitelabel.models.rent.TransactionPayment
import com.mobile.whitelabel.models.rent.batch.BatchRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LeaseTransactionApi {

    /**
     * Returns one page of leases wrapped in Leases. fields and include are sent only when
     * non-null, so page=3 with both null produces just leases?page=3.
     */
    @Authorization
    @GET("leases")
    suspend fun getLeasePage(
        @Query("page") page: Int,
        @Query("fields[property]") fields: String?,
        @Query("include") include: String?
    ): Leases

    /**
     * Hits the same leases path as getLeasePage but decodes the body straight into a list. Each
     * map entry becomes one query parameter, and an empty map sends no query string at all.
     */
    @Authorization
    @GET("leases")
    suspend fun getLeaseList(
        @QueryMap params: Map<String, String>
    ): List<Lease>

    /**
     * leaseId is URL-encoded into the path, and params adds extra query parameters exactly as in
     * getLeaseList.
     */
    @Authorization
    @GET("leases/{lease_id}")
    suspend fun getLease(
        @Path("lease_id") leaseId: String,
        @QueryMap params: Map<String, String>
    ): Lease

    /**
     * Posts under the rentals/ prefix, whereas signLeaseDocuments uses tenant/rentals/. Both take
     * the lease id as an Int and return EmptyResponse.
     */
    @Authorization
    @POST("rentals/{lease_id}/notices/sign")
    suspend fun signNotices(@Path("lease_id") leaseId: Int, @Body data: NoticesRequest): EmptyResponse

    @Authorization
    @POST("tenant/rentals/{lease_id}/sign")
    suspend fun signLeaseDocuments(
        @Path("lease_id") leaseId: Int,
        @Body data: SignLeaseDocumentsRequest
    ): EmptyResponse

    @Authorization
    @GET("tenant/transactions/recurrings/{recurring_id}")
    suspend fun getRecurring(@Path("recurring_id") recurringId: Int): LeaseRecurring

    /**
     * The return type is nullable, so Retrofit's suspend support yields null for an empty body
     * instead of failing as it does for the non-null return types elsewhere here.
     */
    @Authorization
    @POST("transactions/recurrings/{recurring_id}/next_invoice")
    suspend fun requestNextInvoice(@Path("recurring_id") recurringId: Int): LeaseRecurring?

    @Authorization
    @GET("tenant/credit_bureaus/lease/{lease_id}/back_rent_periods")
    suspend fun getBackRentHistory(@Path("lease_id") leaseId: String): CreditBureauBackRentHistory

    /**
     * The value passed as recurringId fills the {token} segment, and fileUrl is written into the
     * query as true or false.
     */
    @Authorization
    @GET("payments/{token}/print")
    suspend fun printPayment(
        @Path("token") recurringId: String,
        @Query("file_url") fileUrl: Boolean
    ): Print

    /**
     * Each of the six nullable filters is dropped from the URL when null, and dateFrom and dateTo
     * map to the [gte] and [lte] keys. page, currency, the three fieldset strings, include and
     * sort are always sent. For example, a call with only leaseId set among the filters sends
     * page, filter[item_id] and those six fixed parameters, with the bracketed names
     * percent-encoded.
     */
    @Authorization
    @GET("transactions")
    suspend fun searchTransactions(
        @Query("page") page: Int,
        @Query("filter[status]") status: String?,
        @Query("filter[schedule]") schedule: String?,
        @Query("filter[date][gte]") dateFrom: String?,
        @Query("filter[date][lte]") dateTo: String?,
        @Query("filter[item_id]") leaseId: String?,
        @Query("filter[item_category]") leaseItemCategory: String?,
        @Query("filter[currency]") currency: String,
        @Query("fields[transaction]") transaction: String,
        @Query("fields[transaction_meta]") meta: String,
        @Query("fields[transaction_account]") account: String,
        @Query("include") include: String,
        @Query("sort") sort: String
    ): TransactionsPagingMapper

    /**
     * Uses the same transactions path as searchTransactions, but every filter is required and the
     * body is decoded as a plain list instead of TransactionsPagingMapper.
     */
    @Authorization
    @GET("transactions")
    suspend fun getTransactionsByCategory(
        @Query("page") page: Int,
        @Query("filter[currency]") currency: String,
        @Query("filter[status]") status: String,
        @Query("filter[category]") category: String,
        @Query("sort") sort: String
    ): List<Transaction>

    /**
     * Takes no page argument, unlike the other transaction queries, yet still decodes into
     * TransactionsPagingMapper.
     */
    @Authorization
    @GET("transactions")
    suspend fun getTransactionsByAccount(
        @Query("filter[currency]") currency: String,
        @Query("filter[status]") status: String,
        @Query("filter[account_id]") accountId: Int
    ): TransactionsPagingMapper

    /**
     * The size argument goes out under the query name take. status is the only nullable filter and
     * is omitted when null.
     */
    @Authorization
    @GET("transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("take") size: Int,
        @Query("filter[currency]") currency: String,
        @Query("filter[status]") status: String?,
        @Query("fields[transaction]") transaction: String,
        @Query("fields[transaction_account]") account: String,
        @Query("sort") sort: String,
        @Query("include") include: String
    ): List<Transaction>

    @Authorization
    @POST("transactions/checkout/batch")
    suspend fun submitBatchCheckout(@Body batchRequest: BatchRequest): List<CheckoutResponse>

    /**
     * Filters by a single transaction id. The six fields[...] strings plus include and sort are
     * all non-null, so every call states each fieldset explicitly.
     */
    @Authorization
    @GET("transactions/payments")
    suspend fun getTransactionPayments(
        @Query("filter[transaction_id]") transactionId: Int,
        @Query("fields[transaction_payment]") transactionPayment: String,
        @Query("fields[user]") user: String,
        @Query("fields[realUser]") realUser: String,
        @Query("fields[userClient]") userClient: String,
        @Query("fields[transaction_payment_online]") transactionPaymentOnline: String,
        @Query("fields[transaction_checkout_rules]") transactionCheckoutRules: String,
        @Query("include") include: String,
        @Query("sort") sort: String
    ): List<TransactionPayment>

    /**
     * The id goes into the path rather than into a filter, and all eight fieldset strings plus
     * include are mandatory query values.
     */
    @Authorization
    @GET("transactions/{transaction_id}")
    suspend fun getTransaction(
        @Path("transaction_id") transactionId: Int,
        @Query("fields[transaction]") transaction: String,
        @Query("fields[transaction_meta]") transactionMeta: String,
        @Query("fields[transaction_rules]") transactionRules: String,
        @Query("fields[transaction_account]") transactionAccount: String,
        @Query("fields[userClient]") userClient: String,
        @Query("fields[leases]") leases: String,
        @Query("fields[user]") user: String,
        @Query("fields[property]") property: String,
        @Query("include") include: String
    ): Transaction

    /**
     * The argument named transactionId fills the {lease_id} segment.
     */
    @Authorization
    @GET("tenant/leases/{lease_id}/transactions")
    suspend fun getLeaseTransactions(
        @Path("lease_id") transactionId: Int
    ): LeaseDetails

    @Authorization
    @GET("tenant/rentals/balance")
    suspend fun getBalance(): Balance

    @Authorization
    @POST("tenant/transactions/recurrings/autopay")
    suspend fun createAutopay(@Body autopayRequest: Autopay): Autopay

    @Authorization
    @PUT("tenant/transactions/recurrings/autopay/{recurring_id}")
    suspend fun updateAutopay(
        @Body autopayRequest: Autopay,
        @Path("recurring_id") recurringId: Int
    ): Autopay

    @Authorization
    @POST("tenant/transactions/recurrings/autopay/{recurring_id}/disable")
    suspend fun disableAutopay(
        @Body autopayRequest: Autopay,
        @Path("recurring_id") recurringId: Int
    ): Autopay

    /**
     * include is left out of the URL when null. The lease id travels here as a String filter,
     * while the signing calls take an Int path value.
     */
    @Authorization
    @GET("tenant/credit_bureaus/subscriptions")
    suspend fun getCreditBureauSubscriptions(
        @Query("filter[lease_id]") leaseId: String,
        @Query("fields[credit_bureau_subscription]") fields: String,
        @Query("include") include: String?
    ): CreditBureauSubscription

    @Authorization
    @POST("tenant/credit_bureaus/subscriptions")
    suspend fun createCreditBureauSubscription(
        @Body data: CreditBureauSubscription
    ): CreditBureauSubscription

    @Authorization
    @PATCH("tenant/credit_bureaus/subscriptions/{subscription_id}")
    suspend fun updateCreditBureauSubscription(
        @Path("subscription_id") subscriptionId: String,
        @Body data: CreditBureauSubscription
    ): CreditBureauSubscription

    @Authorization
    @DELETE("tenant/credit_bureaus/subscriptions/{subscription_id}")
    suspend fun cancelCreditBureauSubscription(
        @Path("subscription_id") subscriptionId: String,
        @Query("reason") reason: String
    ): EmptyResponse
}
