/*
 * Recycler row holder that keeps the step item binding for its view.
 */
package app.steps

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemStepBinding

class StepViewHolder(val itemBinding: ItemStepBinding) : RecyclerView.ViewHolder(itemBinding.root)
