/*
 * Adds the stored token as the Authorization header to requests whose Retrofit method carries the
 * Authorization annotation, and passes every other request through unchanged.
 */
package network

import datastore.DataStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.permission.Authorization
import retrofit2.Invocation

class AuthorizationInterceptor(val dataStore: DataStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        // Retrofit tags the requests it creates with an Invocation; requests without one, or whose
        // method lacks the annotation, return early untouched.
        val invocation = request.tag(Invocation::class.java)
        val annotation = invocation?.method()?.getAnnotation(Authorization::class.java)
            ?: return chain.proceed(request)

        // With both checks combined, the header is added exactly when a token is stored;
        // canUnauthorized does not change the outcome.
        if (!annotation.canUnauthorized || dataStore.observeToken().value != null) {
            if (dataStore.observeToken().value != null) {
                // addHeader appends, so a request that already has Authorization ends up with two
                // such headers.
                request = request.newBuilder()
                    .addHeader("Authorization", dataStore.observeToken().value!!)
                    .build()
            }
        }
        return realChain.proceed(request)
    }
}
