/*
 * A delegation adapter whose list is diffed in the background with the supplied item callback. It
 * registers one view-binding delegate for Retry items, built with BindingFactory(15) and
 * HolderInitializer(26) and two ActionRunner objects. Subclasses supply onPlusClick and
 * onMinusClick.
 */
package app.forms

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.callbacks.BindingFactory
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import holders.HolderInitializer

abstract class ItemDelegatesAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    AsyncListDifferDelegationAdapter<Any>(diffCallback) {

    /**
     * One Retry instance per adapter. The delegate below matches any Retry by type.
     */
    val retryItem = Retry()

    init {
        val onPlus = ActionRunner(this, 0)
        val onMinus = ActionRunner(this, 1)
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<Retry, Any, ViewBinding>(
                viewBinding = { inflater, parent -> BindingFactory(15)(inflater, parent) as ViewBinding },
                on = { item, _, _ -> item is Retry },
                layoutInflater = ParentInflaterFunction,
                block = HolderInitializer(26, onPlus, onMinus)
            )
        )
    }

    /**
     * This counts the differ's committed list, so a list still being diffed is not counted yet.
     */
    final override fun getItemCount(): Int = differ.currentList.size

    abstract fun onPlusClick()

    abstract fun onMinusClick()
}
