package app.listings.search

import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

// Fragment actions, picked by selector. The selectors no app code builds (0, 1, 2, 4, 5) are kept
// unchanged in ListOfListingsCallbackPending.kt, outside the build.
class ListOfListingsCallback(
	private val fragment: ListOfListingsFragment,
	private val selector: Int
) : () -> Any {

	/**
	 * Any selector outside 0 to 6 returns the custom location label, so selector 7 yields a String
	 * and branch 4 casts it.
	 */
	override fun invoke(): Any = when (selector) {
		3 -> NavigationHelper.navigate(R.id.action_to_more_filter, NavigationHelper.navController(fragment))

		6 -> fragment.showDialog()

		else -> fragment.getString(R.string.custom_location)
	}
}
