/*
 * Builds one object per id from a Koin scope, covering repositories, API holders, the Pusher
 * realtime client setup and a set of use cases. Dependencies are looked up in the scope by the
 * type each constructor or setter expects, so an id's object can only be built once the types it
 * needs are defined. Id 12 looks up an HttpChannelAuthorizer, and id 13 needs a PusherOptions such
 * as the one id 12 builds, so Koin builds these in the order of their lookups, not in id order.
 */
package app.di3

import com.mobile.whitelabel.base.config.Config
import java.net.Proxy
import org.koin.core.scope.Scope
import app.realtime.PusherChannelManager
import socket.SocketDependencies
import org.koin.core.parameter.ParametersHolder
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import favorites.FavoritesRepository
import app.listings.ReportListingUseCase
import app.recent.RecentDaoHolder
import app.applications2.ApplicationServiceHolder
import app.priroro.PriroRoApiServiceHolder
import app.feeds.wrapper.FeedsServiceHolder
import app.api3.LeaseTransactionApi
import app.usecases.LogoutUseCase
import app.usecases.UpdateProfileUseCase
import app.usecases.detail.DependentPairUseCase
import app.usecase.RemoteConfigUseCase
import app.user.ChangeEmailUseCase
import app.user.GetUserProfileUseCase
import app.user.UpdatePasswordUseCase
import app.auth.suspend.CheckEmailUseCase
import app.application.download.DocumentBodyDownloadUseCase
import app.coroutines.flow.LanvoZoRequestUseCase
import app.remote.MandatoryVersionUseCase
import app.verification.payment.ConfirmVerificationPaymentsUseCase
import app.verification.payment.SubmitVerificationPaymentsUseCase
import app.verification.payment.UpdatePaymentStatusUseCase
import app.verification.payment.VerifyDocumentTypeUseCase
import lease.LeaseRepository
import payments.PaymentsApiHolder
import repository.MessagesRepository
import app.datetime.DateUtil
import repository.ScreeningRepository

// Koin definitions for repositories, the socket client and use cases, picked by [id].
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class InfrastructureDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters are ignored, so only [id] decides the result. Ids 0 to 28 are fixed, and every
     * other id builds ChangeEmailUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (id) {
            0 -> {
                FavoritesRepository(scope.get(), scope.get())
            }
            1 -> {
                ReportListingUseCase(scope.get(), scope.get())
            }
            2 -> {
                RecentDaoHolder(scope.get())
            }
            3 -> {
                ApplicationServiceHolder(scope.get())
            }
            4 -> {
                MessagesRepository(scope.get(), scope.get())
            }
            5 -> {
                ScreeningRepository(scope.get())
            }
            6 -> {
                PriroRoApiServiceHolder(scope.get())
            }
            7 -> {
                PaymentsApiHolder(scope.get())
            }
            8 -> {
                // The date helper is resolved before the storage dependency.
                val leaseTransactionApi: LeaseTransactionApi = scope.get()
                val dateUtil: DateUtil = scope.get()
                // The named locals fix the types of the first and third arguments, while the
                // second and fourth scope.get() calls infer theirs from LeaseRepository's
                // parameters. These two are resolved left to right as the argument list is
                // evaluated.
                LeaseRepository(leaseTransactionApi, scope.get(), dateUtil, scope.get())
            }
            9 -> {
                FeedsServiceHolder(scope.get())
            }
            10 -> {
                app.dependents.ApplicationApiHolder(scope.get())
            }
            11 -> {
                SocketDependencies()
            }
            12 -> {
                PusherOptions().apply {
                    // setHost is called twice before the URL override, and each call replaces the
                    // previous host, so only the last host set in this block reaches the options.
                    setHost("ws.pusherapp.com")
                    setProxy(Proxy.NO_PROXY)
                    // The client stops reconnecting after 6 attempts, and the wait between
                    // attempts is capped at 30 seconds.
                    setMaxReconnectionAttempts(6)
                    setMaxReconnectGapInSeconds(30)
                    setHost("push.example")
                    // A realtime server the app is pointed at, as the API's base URL is (app.push.url, e.g. ws://127.0.0.1:6001).
                    (System.getProperty("app.push.url") ?: System.getenv("APP_PUSH_URL"))?.let { java.net.URI(it) }?.let {
                        setHost(it.host); if (it.port != -1) setWsPort(it.port); setUseTLS(it.scheme == "wss")
                    }
                    // This reads the definition of id 11 (SocketDependencies, registered as
                    // HttpChannelAuthorizer). If that definition is missing, building this throws.
                    setChannelAuthorizer(scope.get<com.pusher.client.util.HttpChannelAuthorizer>())
                }
            }
            13 -> {
                // The second argument is the PusherOptions definition resolved by type, so the
                // host, reconnection limits and authorizer come from there. The key is read from
                // Config each time this definition runs.
                Pusher(Config.pusherApiKey, scope.get())
            }
            14 -> {
                // All five constructor arguments are resolved by parameter type, and any one
                // missing makes Koin throw.
                PusherChannelManager(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            15 -> {
                CheckEmailUseCase(scope.get())
            }
            16 -> {
                DocumentBodyDownloadUseCase(scope.get())
            }
            17 -> {
                LanvoZoRequestUseCase(scope.get(), scope.get())
            }
            18 -> {
                VerifyDocumentTypeUseCase(scope.get())
            }
            19 -> {
                SubmitVerificationPaymentsUseCase(scope.get())
            }
            20 -> {
                ConfirmVerificationPaymentsUseCase(scope.get())
            }
            21 -> {
                UpdatePaymentStatusUseCase(scope.get())
            }
            22 -> {
                MandatoryVersionUseCase(scope.get())
            }
            23 -> {
                RemoteConfigUseCase(scope.get())
            }
            24 -> {
                LogoutUseCase(scope.get())
            }
            25 -> {
                DependentPairUseCase(scope.get())
            }
            26 -> {
                UpdateProfileUseCase(scope.get())
            }
            27 -> {
                UpdatePasswordUseCase(scope.get())
            }
            28 -> {
                GetUserProfileUseCase(scope.get())
            }
            else -> {
                // Any id other than 0 to 28, negative ones included, builds this use case instead
                // of failing.
                ChangeEmailUseCase(scope.get())
            }
        }
}
