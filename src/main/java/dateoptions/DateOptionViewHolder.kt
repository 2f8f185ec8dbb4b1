package dateoptions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a date options list; a tap hands its (date, label) pair to [onItemClick]. */
class DateOptionViewHolder(
    itemView: View,
    val onItemClick: (Pair<*, *>) -> Unit,
) : RecyclerView.ViewHolder(itemView)
