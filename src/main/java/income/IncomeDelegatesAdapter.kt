package income

import com.hannesdorfmann.adapterdelegates4.c_2

/**
 * Both delegates take the same List<ScreenState> item type as this adapter.
 */
class IncomeDelegatesAdapter(
    classicIncomeDelegateAdapter: wp.c_2<List<ScreenState>>,
    freelanceIncomeDelegateAdapter: wp.c_2<List<ScreenState>>
) : c_2<List<ScreenState>>(ScreenState.DIFF_CALLBACK) {

    init {
        delegatesManager.a(classicIncomeDelegateAdapter)
        delegatesManager.a(freelanceIncomeDelegateAdapter)
    }
}
