/*
 * Holds an inflated available-on item binding and a DateUtil for one RecyclerView row.
 */
package app.availability

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemAvailableOnBinding
import app.datetime.DateUtil

class AvailableOnViewHolder(val itemBinding: ItemAvailableOnBinding, val dateUtil: DateUtil):
  RecyclerView.ViewHolder(itemBinding.root)
