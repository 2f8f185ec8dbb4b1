/*
 * Suspends the caller until a credential provider answers a request, then returns its result or
 * throws its error through CredentialCallback. On API 34 and above, the platform provider is used
 * when it is available on the device, and the fallback provider otherwise. If no provider results,
 * the callback gets a NoProviderException.
 */
package app.credentials

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import exceptions.NoProviderException
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import providers.ProviderFinder

suspend fun getCredential(
    context: Context,
    request: CredentialRequest
): Any? = suspendCancellableCoroutine<Any?> { continuation ->
    val cancellationSignal = CancellationSignal()
    // Cancelling the coroutine cancels the signal handed to the provider.
    continuation.invokeOnCancellation {
        cancellationSignal.cancel()
    }

    val callback = CredentialCallback(continuation)

    // Runs each callback directly on whatever thread the provider calls from.
    val executor = Executor { it.run() }

    val providerFinder = ProviderFinder(context)
    val provider = when {
        request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") -> {
            providerFinder.fallbackProvider
        }

        else -> {
            // The options are walked without being used.
            for (option in request.credentialOptions) {
            }
            when {
                // Example: on API 34 with no platform support, isAvailableOnDevice is false, so
                // the fallback provider is taken.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    PlatformCredentialProvider(providerFinder.context).takeIf { it.isAvailableOnDevice() }
                        ?: providerFinder.fallbackProvider
                }

                Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU -> {
                    providerFinder.fallbackProvider
                }

                else -> {
                    null
                }
            }
        }
    }

    if (provider != null) {
        provider.onGetCredential(context, request, cancellationSignal, executor, callback)
    } else {
        callback.onError(NoProviderException(2, "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
    }
}
