/*
 * package app.di3 – Maps each integer id to the factory for one Koin definition. These cover the
 * captcha provider, the cache directory, Google credential objects, Retrofit service interfaces,
 * the Stripe client, Gson, the error mapper, the token authenticator and the OkHttpClient.
 * Dependencies are fetched from the scope on each invoke, so a missing definition fails only when
 * that id is resolved. Id 24's client looks up the TokenAuthenticator built by id 23, and most
 * services use the unqualified Retrofit. Any id not matched explicitly, including negative ones,
 * falls through to PasswordResetApi.
 */
package app.di3

import analytics.Analytics
import android.app.Application
import android.content.Context
import api.errors.ErrorMapper
import app.api3.ApplicationApi
import app.api3.AuthApi
import app.api3.ApplyInvitationApi
import app.api3.DeviceApi
import app.api3.FavoriteApi
import app.api3.FeedApi
import app.api3.FileApi
import app.api3.LanvoZoApi
import app.api3.LeaseTransactionApi
import app.api3.MapboxGeocodingApi
import app.api3.MessengerApi
import app.api3.PasswordResetApi
import app.api3.PaymentsApi
import app.api3.SydeTixApi
import app.api3.ScreeningApi
import app.api3.TermsApi
import app.api3.UserAccountApi
import app.api3.UtilityApi
import app.api3.VerificationApi
import androidx.credentials.GetCredentialRequest
import androidx.credentials.CredentialManager
import androidx.appcompat.app.AppCompatActivity
import org.koin.ext.getFullName
import org.koin.android.ext.koin.androidContext
import captcha.CaptchaTokenProvider
import com.google.gson.Gson
import com.mobile.whitelabel.base.config.Config
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import datastore.DataStore
import org.koin.core.error.DefinitionParameterException
import retrofit2.Retrofit
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.squareup.moshi.Moshi
import network.AppHeadersInterceptor
import network.AuthorizationInterceptor
import network.EmptyBodyInterceptor
import network.TokenAuthenticator
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import inappupdate.CredentialsRepository
import org.koin.core.scope.Scope
import app.datetime.DateUtil
import java.util.concurrent.TimeUnit

// Each id creates the instance of one definition
class ServiceDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (id) {
            // The provider is given the Application registered in the scope.
            0 -> CaptchaTokenProvider(scope.get(Application::class, null, null) as Application)
            // Returns the cache directory File of the Android context that Koin holds.
            1 -> scope.androidContext().cacheDir
            2 -> {
                // getOrNull also advances the parameter cursor. A call made without an AppCompatActivity fails
                // when this definition resolves, not at startup.
                val host = params.getOrNull<AppCompatActivity>(AppCompatActivity::class)
                        ?: throw DefinitionParameterException(
                                "No value found for type '" + AppCompatActivity::class.getFullName() + "'")
                // The repository wraps whichever activity the caller passed as a definition
                // parameter, so each resolution is tied to its own host.
                CredentialsRepository(host as AppCompatActivity)
            }
            3 -> {
                val serverClientId = Config.googleServerClientId
                // require throws IllegalArgumentException when the configured id is empty, so the
                // error shows at resolution time and not at startup.
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                // The request holds exactly one option, a Google ID option for that server client
                // id.
                GetCredentialRequest(
                        listOf(GetGoogleIdOption.Builder().setServerClientId(serverClientId).build()))
            }
            4 -> {
                // The manager is created from the Android context held by the Koin scope.
                CredentialManager.create(scope.androidContext())
            }

            // Retrofit Services
            5 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(MessengerApi::class.java)
            // Retrofit.create returns a dynamic proxy that turns each method of the interface into
            // an HTTP call on the shared Retrofit.
            6 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(ScreeningApi::class.java)
            7 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(ApplyInvitationApi::class.java)
            8 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(PaymentsApi::class.java)
            9 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(SydeTixApi::class.java)
            10 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(DeviceApi::class.java)
            11 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(LeaseTransactionApi::class.java)
            12 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(FeedApi::class.java)
            13 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(FileApi::class.java)
            // DateUtil is the only non-network value in this block and depends only on DataStore.
            14 -> DateUtil(scope.get(DataStore::class, null, null) as DataStore)
            15 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(UtilityApi::class.java)
            16 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(TermsApi::class.java)
            17 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(LanvoZoApi::class.java)

            // PaymentConfiguration must be initialised before this resolves, or reading the
            // publishable key fails. The context is resolved twice. A setting (app.stripe.url) sends
            // the client's API calls to a local stand-in (stubs/stripe-api).
            18 -> System.getProperty("app.stripe.url")?.let { stubs.stripe.StandInStripe.create(scope.get(Context::class, null, null) as Context,
                    PaymentConfiguration.getInstance(scope.get(Context::class, null, null) as Context).publishableKey, it) } ?: Stripe(
                    context = scope.get(Context::class, null, null) as Context,
                    publishableKey = PaymentConfiguration.getInstance(
                            scope.get(Context::class, null, null) as Context).publishableKey,
                    null,
                    false)

            // Geocoding uses the Retrofit registered under the "r_map_box" qualifier; Koin throws
            // if no definition has that qualifier.
            19 -> (scope.get(Retrofit::class, StringQualifier("r_map_box"), null) as Retrofit)
                    .create(MapboxGeocodingApi::class.java)

            20 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(VerificationApi::class.java)

            // Each invocation builds a new Gson instance.
            21 -> Gson()
            // ErrorMapper is referenced as an object, so the same value is returned each time
            // rather than a new instance.
            22 -> ErrorMapper
            23 -> TokenAuthenticator(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(DataStore::class, null, null) as DataStore,
                    scope.get(Moshi::class, null, null) as Moshi,
                    scope.get(Analytics::class, null, null) as Analytics)
            24 -> {
                val builder = OkHttpClient.Builder()
                builder.apply {
                    // OkHttp consults the authenticator after a 401 response; it is resolved from
                    // the scope through the TokenAuthenticator definition.
                    authenticator(scope.get(TokenAuthenticator::class, null, null) as Authenticator)
                    val logging = HttpLoggingInterceptor()
                    // BASIC logs only request lines and response codes, with no headers or bodies.
                    // redactHeader keeps the Authorization value out of the log.
                    logging.level = HttpLoggingInterceptor.Level.BASIC
                    logging.redactHeader("Authorization")

                    // As a network interceptor, logging sees each actual network attempt,
                    // including retries and redirects, after all application interceptors have
                    // run.
                    addNetworkInterceptor(logging)
                    // These three application interceptors run in the order they are added:
                    // EmptyBodyInterceptor, then AppHeadersInterceptor, then
                    // AuthorizationInterceptor.
                    addInterceptor(EmptyBodyInterceptor())
                    addInterceptor(AppHeadersInterceptor(
                            scope.get(DataStore::class, null, null) as DataStore,
                            scope.get(Context::class, null, null) as Context))
                    addInterceptor(AuthorizationInterceptor(scope.get(DataStore::class, null, null) as DataStore))

                    // Each timeout limits one phase: connecting, waiting for reads, or waiting for
                    // writes.
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                }
                builder.build()
            }

            // Retrofit Services
            25 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(FavoriteApi::class.java)
            26 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(ApplicationApi::class.java)
            27 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(AuthApi::class.java)
            // Id 28 is the last explicit id; any other value reaches the else branch below.
            28 -> (scope.get(Retrofit::class, null, null) as Retrofit).create(UserAccountApi::class.java)
            else -> (scope.get(Retrofit::class, null, null) as Retrofit).create(PasswordResetApi::class.java)
        }
    }
}
