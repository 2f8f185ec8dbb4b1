package app.home.sections

// Moved verbatim out of HomeActionsCoroutine.kt: a copy of Compose foundation's
// TextFieldSelectionManager.copySelectionToClipboard (internal to the library), not the app's own.

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText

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
