/*
 * Turns callback-style outcomes into the resumption of one suspended coroutine: each result
 * resumes it with the value, and each error resumes it by throwing.
 */
package app.credentials

import exceptions.GetCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import ul0.d_2
import ul0.g_2
import ul0.q0_2

internal class CredentialCallback(private val continuation: CancellableContinuation<Any?>) :
    OutcomeReceiver<GetCredentialResult, GetCredentialException>, g_2<Any?> {

    /**
     * Checking isActive skips resuming a continuation that was cancelled or already resumed.
     */
    override fun onError(e: GetCredentialException) {
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResult(result: GetCredentialResult) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    /**
     * Unlike onError and onResult, these two resume without an isActive check.
     */
    override fun onFailure(call: d_2<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: d_2<Any?>, response: q0_2<Any?>) {
        continuation.resume(response)
    }
}
