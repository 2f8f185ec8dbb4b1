package app.utility.options

import androidx.core.view.isInvisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemUtilityInternetPlanDescriptionBinding

/**
 * The conditions of an internet plan, one line each (a bullet and the text); empty strings pad
 * the list to a fixed row count so the plan cards line up.
 */
class PlanOptionsAdapter(
    vararg delegates: AdapterDelegate<List<String>>,
) : ListDelegationAdapter<List<String>>() {
    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }
}

/** A plan condition: the bullet and its text. */
fun planOptionDelegate() =
    adapterDelegateViewBinding<String, String, ItemUtilityInternetPlanDescriptionBinding>(
        { inflater, parent -> ItemUtilityInternetPlanDescriptionBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item.isNotEmpty() },
    ) {
        bind {
            binding.option.text = item
            binding.view.isInvisible = false
        }
    }

/** A padding row: no bullet and no text, but the row keeps its height. */
fun planOptionEmptyDelegate() =
    adapterDelegateViewBinding<String, String, ItemUtilityInternetPlanDescriptionBinding>(
        { inflater, parent -> ItemUtilityInternetPlanDescriptionBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item.isEmpty() },
    ) {
        bind {
            binding.option.text = ""
            binding.view.isInvisible = true
        }
    }
