package com.stripe.android.identity

import android.net.Uri
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * Stands in for the payment provider's identity-verification sheet (com.stripe:identity, not served
 * by the registry). The real sheet opens the provider's document and selfie capture for a
 * verification session; here there is no capture to run, so present() hands the session straight
 * back as completed, on the main thread, and the screening checkout goes on to submit.
 */
interface IdentityVerificationSheet {

    /** The brand logo shown at the top of the sheet. */
    data class Configuration(val brandLogo: Uri)

    fun present(verificationSessionId: String, ephemeralKeySecret: String)

    sealed class VerificationFlowResult : Parcelable {
        @Parcelize
        object Completed : VerificationFlowResult()

        @Parcelize
        object Canceled : VerificationFlowResult()

        @Parcelize
        class Failed(val throwable: Throwable) : VerificationFlowResult(), Parcelable
    }

    fun interface IdentityVerificationCallback {
        fun onVerificationFlowResult(verificationFlowResult: VerificationFlowResult)
    }

    companion object {
        fun create(
            from: ComponentActivity,
            configuration: Configuration,
            identityVerificationCallback: IdentityVerificationCallback,
        ): IdentityVerificationSheet = LocalSheet(configuration, identityVerificationCallback) {
            from.runOnUiThread(it)
        }

        fun create(
            from: Fragment,
            configuration: Configuration,
            identityVerificationCallback: IdentityVerificationCallback,
        ): IdentityVerificationSheet = LocalSheet(configuration, identityVerificationCallback) {
            from.requireActivity().runOnUiThread(it)
        }
    }
}

private class LocalSheet(
    val configuration: IdentityVerificationSheet.Configuration,
    val callback: IdentityVerificationSheet.IdentityVerificationCallback,
    val onMain: (Runnable) -> Unit,
) : IdentityVerificationSheet {
    override fun present(verificationSessionId: String, ephemeralKeySecret: String) {
        onMain(Runnable {
            callback.onVerificationFlowResult(IdentityVerificationSheet.VerificationFlowResult.Completed)
        })
    }
}
