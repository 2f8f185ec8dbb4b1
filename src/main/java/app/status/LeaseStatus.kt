package app.status

import android.content.Context
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum

/**
 * Shows a lease's status code on a status badge: its label in the status's text colour over its box
 * colour. A code no status has hides the badge.
 */
fun setLeaseStatus(context: Context, leaseStatus: Int?, badge: TextView) {
    val status = FilterLeaseEnum.entries.firstOrNull { it.value != null && it.value == leaseStatus }
    badge.isVisible = status != null
    status?.let {
        badge.text = context.getString(it.resValue)
        badge.setTextColor(context.getColor(it.textColor))
        badge.background?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(it.boxColor), BlendModeCompat.SRC_ATOP)
    }
}
