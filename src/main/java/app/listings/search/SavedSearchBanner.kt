package app.listings.search

import android.widget.LinearLayout
import com.mobile.whitelabel.databinding.SavedSearchButtonBinding

/** The saved-search banner of the list screen: the row holding the save button. */
internal val SavedSearchButtonBinding.savedSearchLayout: LinearLayout get() = rootContainer
