package app.dialog.actions

import android.view.View
import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar

/**
 * State of a range sheet that its listeners share: the typed bounds (FloatFieldSetter), the
 * inputs and range bar that clicks focus or reset (FocusOnClickListener), and the action run when
 * the sheet is dismissed (DialogDismissListener). The bounds start at the bar's full range, 0 to
 * 200.
 */
class Function0Holder {
    @JvmField
    var onDismiss: () -> Unit = {}

    @JvmField
    var rangeStart: Float = 0f

    @JvmField
    var rangeEnd: Float = 200f

    @JvmField
    var startInputView: View? = null

    @JvmField
    var endInputView: View? = null

    @JvmField
    var rangeSeekBar: RangeSeekBar? = null
}
