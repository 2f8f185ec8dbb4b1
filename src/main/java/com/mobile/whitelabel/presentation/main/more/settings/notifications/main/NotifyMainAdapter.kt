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
 * has no such constructor): a toggle row per switchable section (the promotions one), whose switch
 * is the category's isUnsubscribed flag ([onToggle] gets the row and the new state), and a row per
 * other section ([onOpenLease] for the lease one; the others go to the screen's handler, as
 * [onOpenBase] carries no section type).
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
        on = { item, _, _ -> item is SectionItem && (item.isToggle || item.isPromotions) }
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
        on = { item, _, _ -> item is SectionItem && !(item.isToggle || item.isPromotions) }
    ) {
        bind {
            binding.title.text = getString(item.titleRes)
            binding.subtitle.text = getString(item.descriptionRes)
            binding.line.isVisible = true
            // A section with a category opens its editor, the others their own screen, through
            // the screen's handler (modes 2 and 1); the base screen needs the section's type.
            binding.root.setOnClickListener { view ->
                if (item.isLease) onOpenLease()
                else app.notify.main.NotifyMainHandler(androidx.fragment.app.FragmentManager.findFragment(view), if (item.apiKey != null) 2 else 1)(item)
            }
        }
    },
)
