/*
 * Describes one key-value row with its key taken from a string resource or a literal, plus
 * optional icons, a bold key, single-line mode and a TextView hook.
 */
package ui.rows

import android.widget.TextView

import androidx.annotation.StringRes

import com.mobile.whitelabel.models.RowValue

data class RowData(
    @StringRes val keyRes: Int? = null,
    val keyString: CharSequence? = null,
    val value: RowValue = RowValue.String(""),
    val singleLine: Boolean = false,
    val onBind: ((TextView) -> Unit)? = null,
    val iconKey: RowIcon? = null,
    val iconValue: RowIcon? = null,
    val isKeyBold: Boolean = false
)
