package app.bridge2

import android.webkit.WebView
import app.lease.signing2.LeaseSigningViewModel
import app.signature.document.ToggleFlagAction
import app.signature.document.WebInputChanged
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DocumentElementRenderer

/**
 * The app's side of the signing page in [webView]: it reads the page's messages about fields and
 * sends the page the values the fields hold.
 */
class ValueHolder(
    val webView: WebView,
    val fragment: DocumentsFragment,
) {
    private val viewModel: LeaseSigningViewModel
        get() = fragment.requireViewModel()

    /**
     * A message from the page, a JSON object with the field's "token" and, for a typed field, its
     * "value". A signature or initials field opens the signing dialog, a check box toggles and any
     * other field takes the typed value.
     */
    fun sendWithCallBack(message: String) {
        val json = JSONObject(message)
        val token = json.optString("token")
        val element = viewModel.uiState.value.documents
            .getOrNull(viewModel.uiState.value.currentIndex)
            ?.elements
            ?.firstOrNull { it.token == token }
        when (element?.fieldKey) {
            DocumentElements.SIGNATURE, DocumentElements.INITIALS -> fragment.showSignDialog(token)
            DocumentElements.CHECKBOX -> viewModel.onAction(ToggleFlagAction(token))
            else -> viewModel.onAction(WebInputChanged(token, json.optString("value")))
        }
    }

    /**
     * The page has loaded: each field of the current document is sent to the page's
     * window.setFieldValues, when the page defines it, as a list of token and text.
     */
    fun sendReady() {
        val state = viewModel.uiState.value
        val elements = state.documents.getOrNull(state.currentIndex)?.elements.orEmpty()
        val values = JSONArray()
        elements.forEach { element ->
            values.put(
                JSONObject()
                    .put("token", element.token)
                    .put("value", element.prefilledValue?.let(DocumentElementRenderer::extractText).orEmpty())
            )
        }
        webView.evaluateJavascript(
            "window.setFieldValues && window.setFieldValues($values)",
            null
        )
    }
}
