package app.home.sections

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState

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
