/*
 * Builds the auth API service that TokenAuthenticator casts and calls to refresh tokens. The base
 * URL comes from the app.server.url system property, then the APP_SERVER_URL environment variable,
 * then a fixed default. Requests pass through AppHeadersInterceptor and, in debug builds only, a
 * body-level logger.
 */
package network

import android.content.Context
import app.api3.AuthApi
import com.google.gson.Gson
import com.tenantcloud.tenant.BuildConfig
import converter.ConverterFactory
import datastore.DataStore
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class ApiServiceProvider(
    val dataStore: DataStore,
    val context: Context
) {

    /**
     * Each call builds a new Retrofit and OkHttpClient, and the return type is Any, so callers
     * must cast to AuthApi.
     */
    fun createService(): Any {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.server.url") ?: System.getenv("APP_SERVER_URL") ?: "https://api.app.example/")
            .addConverterFactory(ConverterFactory(Gson()))
            .client(OkHttpClient.Builder().apply {
                // Registered before the logger, so logged requests already carry these headers.
                addInterceptor(AppHeadersInterceptor(dataStore, context))
                if (BuildConfig.DEBUG) {
                    interceptors().add(
                        HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
            }.build())
            .build()
            .create(AuthApi::class.java)
    }
}
