/*
 * Binds each ApplicationResult item to one pager page: the holder inflates ItemStepBinding, and on
 * bind the item's title, description and animation resources are resolved and handed to the page's
 * stubView, with its button hidden.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemStepBinding
import results.ApplicationResult

/** The onboarding steps pager: one page a step, shown on the page's StubView. */
class CreditFactorAdapter : BaseAdapter<ApplicationResult, CreditFactorAdapter.StepViewHolder>() {

    class StepViewHolder(val binding: ItemStepBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the holder's view to
     * the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(ItemStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val step = getItem(position)
        val context = holder.itemView.context
        holder.binding.stubView.apply {
            setTitle(context.getString(step.titleRes))
            setDescription(context.getString(step.desRes))
            setButtonVisibility(android.view.View.GONE)
            applyAnimation(step.lottieRes, 0)
        }
    }
}
