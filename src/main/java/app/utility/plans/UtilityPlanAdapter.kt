/*
 * Renders each internet plan as a card showing speed, price, title, an optional struck-through old
 * price and a fixed-height list of plan conditions. The conditions come from the plan description
 * and are split, cleaned and capped at a set number. They are padded with empty entries so every
 * card shows the same number of rows. The purchase button calls the callback that
 * onCreateViewHolder hands to each holder.
 */
package app.utility.plans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.utility.options.PlanOptionsAdapter
import app.utility.options.planOptionDelegate
import app.utility.options.planOptionEmptyDelegate
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.ItemUtilityInternetPlanBinding
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.tenantcloud.tenant.R

class UtilityPlanAdapter(
    private val onItemClick: (UtilityItemProviderPlan) -> Unit
) : BaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds UtilityPlanViewHolder; the
        // items list is typed Any?, yet each entry must be a UtilityItemProviderPlan.
        with(holder as UtilityPlanViewHolder) {
            val item = getItem(position) as UtilityItemProviderPlan
            binding.run {
                speed.text =
                    itemView.context.getString(
                        R.string.internet_speed_up_to_mbps,
                        item.internetSpeedMbps
                    )
                price.text = "${item.price.formattedPrice()}/${item.priceUnit}"
                val titleText = item.title ?: itemView.context.getString(
                    R.string.internet_plan
                )
                title.text = titleText
                purchase.isEnabled = item.isEnabledButton
                // A null original price counts as 0 and takes the non-discount branch.
                val oldPrice = item.originalPrice ?: 0.0
                val notAvailablePlaceholder =
                    listOf(itemView.context.getString(R.string.na))

                // Only a positive old price is shown, e.g. originalPrice 60.0 beside a price of
                // 45.0 shows the 60 struck through and the current price bold.
                if (oldPrice > 0.0) {
                    originalPrice.isVisible = true
                    price.setTextAppearance(R.style.BoldTextStyle)

                    val oldPriceValue =
                        item.originalPrice.formattedPrice() + "/" + item.priceUnit

                    originalPrice.text = SpannableString(oldPriceValue).apply {
                        setSpan(
                            StrikethroughSpan(),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // Invisible rather than gone, so the card keeps its layout space.
                    originalPrice.isInvisible = true
                    price.setTextAppearance(R.style.RegularTextStyle)
                }

                // A description with newlines splits into lines; otherwise one containing "- "
                // splits on that marker, e.g. "Free router- No contract" gives "Free router" and
                // "No contract". Any other text, or no description, ends up as the single
                // R.string.na placeholder.
                val planConditions = item.description?.run {
                    when {
                        this.contains("\n") -> lines()
                        this.contains("- ") -> this.split("- ")
                        else -> null
                    }
                }?.run {
                    this.map {
                        // Strips leading whitespace and bullet markers, drops blank entries and
                        // keeps at most PLAN_OPTIONS_COUNT; an empty result also falls back to the
                        // placeholder.
                        it.trimStart().removePrefix("- ").removePrefix("\t- ")
                    }.filter {
                        it.isNotNullAndEmptyAndBlank()
                    }
                    .take(PLAN_OPTIONS_COUNT)
                }?.run {
                    ifEmpty { notAvailablePlaceholder }
                } ?: notAvailablePlaceholder

                val planOptionsAdapter = PlanOptionsAdapter(
                    planOptionDelegate(),
                    planOptionEmptyDelegate()
                )
                // planConditions never exceeds PLAN_OPTIONS_COUNT, and that equals this constant,
                // so the padding count stays zero or more. For example, two conditions get three
                // empty entries.
                val placeholderSize =
                    MAX_ITEM_COUNT_CONDITIONS - planConditions.size

                // Pad the options with empty items up to the fixed row count
                val temp = ArrayList<String>(placeholderSize)

                repeat(placeholderSize) {
                    temp.add(EMPTY_DELEGATE_ITEM)
                }

                // A new options adapter is built on every bind, so a recycled card never keeps the
                // rows of the plan it showed before.
                planOptionsAdapter.items = planConditions + temp
                recyclerView.adapter = planOptionsAdapter
                purchase.setOnClickListener { onUtilityPlanClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UtilityPlanViewHolder(
            ItemUtilityInternetPlanBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemClick
        )
    }

    companion object {
        private const val PLAN_OPTIONS_COUNT = 5
        private const val MAX_ITEM_COUNT_CONDITIONS = 5
        private const val EMPTY_DELEGATE_ITEM = ""
    }
}
