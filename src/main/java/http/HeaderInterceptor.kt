package http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Accept header a request has not set: kind 2 asks for plain JSON, any other kind for
 * JSON:API documents. The first one added to a client wins.
 */
class HeaderInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) return chain.proceed(request)
        val accept = if (kind == 2) "application/json" else "application/vnd.api+json"
        return chain.proceed(request.newBuilder().header("Accept", accept).build())
    }
}
