package app.payments.binding

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

/**
 * Result from the text classification job for smart text selection.
 */
internal data class TextClassificationResult(
  val text: CharSequence,

  /** The selection range that this suggestion should be applied to. */
  val selection: TextRange,

  /**
   * The suggested text classification for the given text and selection range.
   */
  val textClassification: TextClassification
)
