/*
 * Static helpers format dates through DateUtil and pull display text from message objects; the
 * abstract members declare text-field hooks for subclasses to implement.
 */
package app.events

import android.text.InputFilter
import android.text.method.TransformationMethod
import com.mobile.whitelabel.models.messages.ui.LinkMessage
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import app.datetime.DatePattern
import app.datetime.DateUtil

abstract class CommonUtils {
    companion object {
        @JvmStatic
        fun formatDate(s: String?, dateUtil: DateUtil, pattern: DatePattern): String {
            return dateUtil.formatDate(s, pattern)
        }

        @JvmStatic
        fun getMessageText(value: Any?): String {
            // ParseMessage is checked first, then LinkMessage, then any CharSequence; null or any
            // other type gives an empty string.
            return (if (value is ParseMessage) value.text else (if(value is LinkMessage) value.text else (if(value is CharSequence) value.toString() else "")))
        }

    }

    abstract fun applyInputFilters(instance: Array<InputFilter>): Array<InputFilter>

    abstract fun isPasswordVisible(): Boolean

    abstract fun setHasFocusBorder(hasFocus: Boolean)

    abstract fun setHighlighted(highlight: Boolean)

    abstract fun setTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun onRawBytes(x: Int, y: Int, value: ByteArray)
}
