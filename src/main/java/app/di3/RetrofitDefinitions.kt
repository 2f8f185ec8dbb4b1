/*
 * package app.di3 – Builds one Retrofit instance per Koin definition, with the id choosing the
 * branch. Both branches take the shared OkHttpClient from the scope and derive a new client
 * through newBuilder, so the added interceptors apply only to this Retrofit and not to the shared
 * client. The base URL comes from a system property first, then an environment variable, then a
 * built-in default.
 */
package app.di3

import app.filters.TransactionsPagingMapper
import app.maintenance2.MaintenanceRequestsPage
import com.google.gson.Gson
import com.mobile.whitelabel.models.rent.Leases
import converter.ConverterFactory
import http.HeaderInterceptor
import retrofit2.Retrofit.Builder as RetrofitBuilder
import moe.banana.jsonapi2.converter.JsonApiConverterFactory
import com.squareup.moshi.Moshi
import network.DualConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Id 0 builds the client of the app's API, any other id the Mapbox client
class RetrofitDefinitions(val authorizationInterceptor: HeaderInterceptor, val id: Int) :
        (Scope, ParametersHolder) -> Any? {

    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (id) {
            0 -> {
                RetrofitBuilder().apply {
                    baseUrl(System.getProperty("app.server.url") ?: System.getenv("APP_SERVER_URL") ?: "https://api.leasing.example/")
                    // OkHttp runs application interceptors in the order they are added, so
                    // authorizationInterceptor runs before HeaderInterceptor(2) here.
                    client((scope.get(OkHttpClient::class, null, null) as OkHttpClient).newBuilder()
                            .addInterceptor(authorizationInterceptor)
                            .addInterceptor(HeaderInterceptor(2))
                            .build())
                    // Retrofit asks converter factories in the order they are added and uses the
                    // first one that returns a converter, so the JSON:API factory gets first pick
                    // of every type.
                    addConverterFactory(
                            JsonApiConverterFactory.create(scope.get(Moshi::class, null, null) as Moshi))

                    // Moshi is resolved a second time here, and an absent value is turned into a
                    // NullPointerException with a message.
                    val moshi = scope.get(Moshi::class, null, null) as Moshi?
                            ?: throw NullPointerException("moshi == null")
                    // The set passes these three page and lease classes to DualConverterFactory
                    // together with a Moshi-backed ConverterFactory.
                    addConverterFactory(DualConverterFactory(ConverterFactory(moshi, 1),
                            setOf(
                                    TransactionsPagingMapper::class.java,
                                    MaintenanceRequestsPage::class.java,
                                    Leases::class.java)))
                    // Gson comes last, so it only handles types that both earlier factories
                    // decline.
                    addConverterFactory(ConverterFactory(Gson(), 0))
                }.build()
            }
            else -> {
                RetrofitBuilder().apply {
                    baseUrl(System.getProperty("app.server.url") ?: System.getenv("APP_SERVER_URL") ?: "https://api.mapbox.com/")
                    // Gson is the only converter in this branch.
                    addConverterFactory(ConverterFactory(Gson(), 0))
                    // The interceptor order here is the reverse of the first branch:
                    // HeaderInterceptor(2) runs before authorizationInterceptor.
                    client((scope.get(OkHttpClient::class, null, null) as OkHttpClient).newBuilder()
                            .addInterceptor(HeaderInterceptor(2))
                            .addInterceptor(authorizationInterceptor)
                            .build())
                }.build()
            }
        }
    }
}
