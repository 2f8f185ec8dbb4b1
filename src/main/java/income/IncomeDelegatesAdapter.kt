package income

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The income rows of the income history: employments through the classic delegate, every other
 * income through the freelance one.
 */
class IncomeDelegatesAdapter(
    classicIncomeDelegateAdapter: AdapterDelegate<List<Any>>,
    freelanceIncomeDelegateAdapter: AdapterDelegate<List<Any>>
) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.addDelegate(classicIncomeDelegateAdapter)
        delegatesManager.addDelegate(freelanceIncomeDelegateAdapter)
    }
}
