package app.home.sections

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.credentials.CustomCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import app.platform.compat.parseGoogleIdCredential
import java.util.TimeZone

/**
 * When doToast is true a failed load keeps the invoices already shown; otherwise the list is
 * emptied. Either way the exception is mapped to a section state.
 */
private suspend fun HomeViewModel.loadOverdueInvoices(doToast: Boolean) {
    val stateVal = connectionState
    val contactList = dataStore.getContacts()
    val overdueInvoiceRes = overdueInvoicesUseCase.execute(contactList)
    when (val exception = overdueInvoiceRes.exceptionOrNull()) {
        null -> {
            paymentState.value = overdueInvoiceRes.getOrNull()
            stateVal.value = HomeSectionsReadyState.READY
        }
        else -> {
            if(!doToast) paymentState.value = listOf()
            stateVal.value = getInternetStateForHome(exception)
        }
    }
}

suspend fun SocialAuthFragment<*>.requestGoogleCredential(doBtnAuth: Boolean) {
    try {
        val googleSignInRequester = lazySecondDelegate.value
        val request = lazyFirstDelegate.value
        val result = googleSignInRequester.getCredential(requireContext(), request)
        when (val credential = result.credential) {
            is CustomCredential -> {
                // Only Google ID token credentials are parsed; any other custom type stops
                // progress and shows the default dialog.
                if (credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    stopProgress()
                    showDialog()
                } else {
                    val googleCredential = parseGoogleIdCredential(credential.data)
                    // socialProvider is set from the credential id before either auth call is
                    // made.
                    socialProvider = googleCredential.id
                    // The button flow sends the device timezone, "tenant" and no FCM token; the
                    // other flow passes only the token and provider.
                    when (doBtnAuth) {
                        true -> {
                            val idToken = googleCredential.idToken
                            startProgress()
                            val fcmToken = null
                            val timezone = TimeZone.getDefault().id
                            requireViewModel().socialAuth(idToken, fcmToken, timezone, "tenant", SocialAuthProviders.GOOGLE.value)
                        }
                        else -> {
                            val idToken = googleCredential.idToken
                            startProgress()
                            requireViewModel().socialAuth(idToken, provider = SocialAuthProviders.GOOGLE.value)
                        }
                    }
                }
            }
            else -> {
                stopProgress()
                showDialog()
            }
        }
    } catch (e: GetCredentialException) {
        stopProgress()
        // A user cancel stops progress without showing any dialog.
        if (e is GetCredentialCancellationException) return
        e.message?.let {
            showDialog(message = it)
        } ?: run {
            showDialog()
        }
    }
}

private suspend fun TextFieldSelectionManager.copySelectionToClipboard(isCut: Boolean) {
    if (!value.selection.collapsed) {
        // Read before any collapse, so a cut still copies the selected text.
        val text = value.getSelectedText()
        if (isCut) {
            // Collapse the selection to its end before copying
            val newCursor = value.selection.max
            onValueChange(createTextFieldValue(value.annotatedString, TextRange(newCursor, newCursor)))
            setHandleState(HandleState.None)
        }
        // With no clipboard, a cut still collapses the selection but nothing is copied.
        val cb = clipboard ?: return
        val clip = text.toClipEntry()
        cb.setClipEntry(clip)
    }
}
