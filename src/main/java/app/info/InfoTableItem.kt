package app.info

import android.widget.TextView

/**
 * A row of an info table whose value may be tapped: [onValueClick] gets the value's view
 * (DelegatingAction's last kind runs it when the value is tapped). Rows without a handler are not
 * clickable.
 */
class InfoTableItem(
    val onValueClick: ((TextView) -> Unit)? = null,
)
