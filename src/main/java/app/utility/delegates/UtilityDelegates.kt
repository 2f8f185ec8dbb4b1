package app.utility.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemUtilityCompleteBinding
import com.mobile.whitelabel.databinding.ItemUtilityDisabledBinding
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteBinding
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteInternetBinding
import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.utility.UtilityItem

/*
 * The rows of a lease's utilities (UtilityDelegatesAdapter): each item is a Pair of the lease's
 * filter and a UtilityItem. A row shows the utility's type (name and icon) and, by status, its
 * provider, a set-up action, or that it is disabled.
 */

private fun Any.utilityItem(): UtilityItem? = ((this as? Pair<*, *>)?.second as? UtilityItem)

private fun UtilityItem.isDisabledRow(): Boolean = status == UtilityItemStatuses.DISABLED

private fun UtilityItem.isIncompleteRow(): Boolean = status == UtilityItemStatuses.INCOMPLETE

/** A utility with a provider (completed, scheduled, ...): tapping it edits the provider. */
fun utilityCompleteDelegate(onClick: (UtilityItem) -> Unit) =
    adapterDelegateViewBinding<Pair<*, *>, Any, ItemUtilityCompleteBinding>(
        { inflater, parent -> ItemUtilityCompleteBinding.inflate(inflater, parent, false) },
        on = { item, _, _ ->
            val utility = item.utilityItem()
            utility != null && !utility.isDisabledRow() && !utility.isIncompleteRow()
        },
    ) {
        bind {
            val utility = item.second as UtilityItem
            binding.utilityTitle.text = utility.itemType?.getDisplayName(context)
            utility.itemType?.let { binding.icon.setImageResource(it.resIcon) }
            binding.utilityDescription.text = utility.resolvedActiveProvider?.company
                ?: utility.status?.let { getString(it.resValue) }
            binding.root.setOnClickListener { onClick(utility) }
        }
    }

/** A utility still to set up (not internet): its set-up button starts the set-up. */
fun utilityIncompleteDelegate(onSetUp: (UtilityItem) -> Unit) =
    adapterDelegateViewBinding<Pair<*, *>, Any, ItemUtilityIncompleteBinding>(
        { inflater, parent -> ItemUtilityIncompleteBinding.inflate(inflater, parent, false) },
        on = { item, _, _ ->
            val utility = item.utilityItem()
            utility != null && utility.isIncompleteRow() && !utility.isInternet()
        },
    ) {
        bind {
            val utility = item.second as UtilityItem
            // Only an active lease offers the set-up; the others show the arrow.
            val canSetUp = item.first == FilterLeaseEnum.ACTIVE
            binding.utilityTitle.text = utility.itemType?.getDisplayName(context)
            utility.itemType?.let { binding.icon.setImageResource(it.resIcon) }
            binding.utilityDescription.text = utility.status?.let { getString(it.resValue) }
            binding.setUp.isVisible = canSetUp
            binding.arrow.isVisible = !canSetUp
            binding.setUp.setOnClickListener { onSetUp(utility) }
            binding.root.setOnClickListener { if (canSetUp) onSetUp(utility) }
        }
    }

/** Internet still to set up: the provider's name and its set-up button (the plans step). */
fun utilityIncompleteInternetDelegate(onSetUp: (UtilityItem) -> Unit) =
    adapterDelegateViewBinding<Pair<*, *>, Any, ItemUtilityIncompleteInternetBinding>(
        { inflater, parent -> ItemUtilityIncompleteInternetBinding.inflate(inflater, parent, false) },
        on = { item, _, _ ->
            val utility = item.utilityItem()
            utility != null && utility.isIncompleteRow() && utility.isInternet()
        },
    ) {
        bind {
            val utility = item.second as UtilityItem
            binding.utilityTitle.text = utility.itemType?.getDisplayName(context)
            utility.itemType?.let { binding.icon.setImageResource(it.resIcon) }
            binding.utilityDescription.text = utility.status?.let { getString(it.resValue) }
            val provider = utility.resolvedActiveProvider ?: utility.resolvedProviders?.firstOrNull()
            if (provider == null) {
                ui.utility.adapters.IncompleteInternetDelegates.bindNoPlansState(context, binding)
            } else {
                binding.setUp.isVisible = true
                binding.providerName.text = provider.company
                binding.setUp.setOnClickListener { onSetUp(utility) }
            }
        }
    }

/** A utility the landlord has not enabled: shown without any action. */
fun utilityDisabledDelegate() =
    adapterDelegateViewBinding<Pair<*, *>, Any, ItemUtilityDisabledBinding>(
        { inflater, parent -> ItemUtilityDisabledBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item.utilityItem()?.isDisabledRow() == true },
    ) {
        bind {
            val utility = item.second as UtilityItem
            binding.utilityTitle.text = utility.itemType?.getDisplayName(context)
            utility.itemType?.let { binding.icon.setImageResource(it.resIcon) }
            binding.utilityDescription.text = getString(UtilityItemStatuses.DISABLED.resValue)
        }
    }
