/*
 * Rewrites 204 responses with no readable body into 200 responses carrying an empty JSON object,
 * so body converters downstream have content to parse.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain as RealInterceptorChain
        var response = request.proceed(request.request())
        if (response.code == 204) {
            // A null body counts as length -1: a 204 with no body, or with an empty one, both pass
            // this check and are replaced.
            if ((response.body?.string()?.length ?: -1) <= 0) {
                response = response.newBuilder()
                    .code(200)
                    .body("{}".toResponseBody(null))
                    .build()
            }
        }

        return response
    }
}
