/*
 * Asks the platform TextClassifier for a suggested selection around the given range, and returns
 * the suggested bounds as a new TextRange. Below Android S, or when no classification comes back,
 * the result goes to updateSelection. Otherwise the text, range and classification are stored in
 * holder.state while holder's mutex is held.
 */
package app.payments.binding

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import app.functions.TextRange
import app.functions.TextRangeUtils
import kotlinx.coroutines.sync.withLock

internal class SelectionSuggestion(
  private val sequence : CharSequence,
    private val selectionRange: TextRange,
  private val holder : ChatUpdateType) {
  suspend operator fun invoke(classifier: TextClassifier): TextRange {
    val textSelectionRequest = TextSelection.Request.Builder(
      sequence,
      selectionRange.start,
      selectionRange.end
    ).apply {
      // Set optional TextSelection.Request.Builder fields as needed.
      setDefaultLocales(holder.locales())
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        setIncludeTextClassification(true)
      }
    }.build()

    // This call is synchronous and can be slow, so the caller must not be on the main thread.
    val textSelection = classifier.suggestSelection(textSelectionRequest)
    val start = textSelection.selectionStartIndex
    val end = textSelection.selectionEndIndex
    val selectionRange = TextRangeUtils.toTextRange(start, end)

    // On Android S and above, the classification is requested and normally returned with the
    // selection. A null classification falls back to the same path that older versions use.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S ||
      textSelection.textClassification == null) {
      updateSelection(holder, sequence, selectionRange, classifier)
      return TextRange(selectionRange)
    }

    // The state update is done while holding the holder's mutex.
    val mutex = holder.mutex
  
    mutex.withLock {
      holder.state.value = TextClassificationResult(
        text = sequence,
        selection = TextRange(selectionRange),
        textClassification = textSelection.textClassification!!
      )
    }
  
    return TextRange(selectionRange)
  }
}
