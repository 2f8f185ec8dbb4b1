/*
 * Stamps every outgoing request with fixed client headers before passing it on: JSON accept type,
 * client version, device id and type, API version and a composed User-Agent.
 */
package network

import android.content.Context
import com.tenantcloud.tenant.R
import datastore.DataStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AppHeadersInterceptor(
    val dataStore: DataStore,
    val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast requires OkHttp's own chain implementation; any other Chain type throws
        // ClassCastException here.
        val request = chain as RealInterceptorChain
        val builder = request.request().newBuilder()
        // header() replaces an existing value of the same name instead of adding a second one.
        builder.header("Accept", "application/json")
        builder.header("X-Client-Version", "1.25.1")
        builder.header("X-Client-Device-Id", dataStore.uniqueId)
        builder.header("X-Client-Device-Type", "native-android")
        builder.header("Version", "1.0")
        // If the http.agent property is null, the template inserts the text "null" at the end.
        builder.header(
            "User-Agent", "${
                context.getString(R.string.app_name)
            }/1.25.1 (com.example.app; Build:44) ${System.getProperty("http.agent")}"
        )
        return request.proceed(builder.build())
    }
}
