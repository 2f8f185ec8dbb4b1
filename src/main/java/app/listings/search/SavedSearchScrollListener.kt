/*
 * Toggles the saved-search banner on scroll: a vertical change while the banner is shown hides it,
 * and any scroll event while it is hidden shows it again. Each animation receives the fragment's
 * mainHandler and a ListOfListingsHandler callback that can replace that handler.
 */
package app.listings.search

import android.view.View
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import k0.hideAnimated
import k0.showAnimated

/** Hides the saved-search banner while scrolling and shows it again once it is hidden. */
class SavedSearchScrollListener(
    val fragment: ListOfListingsFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only vertical movement hides the banner: scrollY 300 after 280 hides it, while a
        // horizontal-only event leaves it shown.
        if (fragment.requireBinding().savedSearch.savedSearchLayout.isShown && scrollY - oldScrollY != 0) {
            val savedSearchLayout = fragment.requireBinding().savedSearch.savedSearchLayout
            hideAnimated(savedSearchLayout, fragment.mainHandler, ListOfListingsHandler(fragment, 8))
            return
        }
        // isShown is also false when an ancestor view is not visible, so this branch can run in
        // that case too.
        if (!fragment.requireBinding().savedSearch.savedSearchLayout.isShown) {
            val savedSearchLayout = fragment.requireBinding().savedSearch.savedSearchLayout
            showAnimated(savedSearchLayout, null, fragment.mainHandler, ListOfListingsHandler(fragment, 9))
        }
    }
}
