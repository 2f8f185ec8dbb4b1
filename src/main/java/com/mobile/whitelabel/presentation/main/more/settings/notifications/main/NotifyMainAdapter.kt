package com.mobile.whitelabel.presentation.main.more.settings.notifications.main

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemNotificationSettingBinding
import com.mobile.whitelabel.databinding.ItemNotificationToggleBinding
import com.mobile.whitelabel.models.notifications.SectionItem

/**
 * The notification settings main list (the adapter NotifyMainFragment builds; MultiDelegateAdapter
 * has no such constructor): a toggle row per switchable section, whose switch is the category's
 * isUnsubscribed flag ([onToggle] gets the row and the new state), and a row per section with a
 * screen of its own ([onOpenLease] for the lease one, [onOpenBase] for the others).
 */
class NotifyMainAdapter(
    onOpenBase: () -> Unit,
    onOpenLease: () -> Unit,
    onToggle: (SectionItem, Boolean) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as? SectionItem)?.titleRes == (newItem as? SectionItem)?.titleRes
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    },
    adapterDelegateViewBinding<SectionItem, Any, ItemNotificationToggleBinding>(
        { inflater, parent -> ItemNotificationToggleBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SectionItem && item.isToggle }
    ) {
        bind {
            binding.title.text = getString(item.titleRes)
            binding.description.text = getString(item.descriptionRes)
            // The listener is detached while the stored state is set, so binding saves nothing.
            binding.toggle.setOnCheckedChangeListener(null)
            binding.toggle.isChecked = item.category?.isUnsubscribed == true
            binding.toggle.setOnCheckedChangeListener { _, isChecked -> onToggle(item, isChecked) }
        }
    },
    adapterDelegateViewBinding<SectionItem, Any, ItemNotificationSettingBinding>(
        { inflater, parent -> ItemNotificationSettingBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SectionItem && !item.isToggle }
    ) {
        bind {
            binding.title.text = getString(item.titleRes)
            binding.subtitle.text = getString(item.descriptionRes)
            binding.line.isVisible = true
            binding.root.setOnClickListener { if (item.isLease) onOpenLease() else onOpenBase() }
        }
    },
)
