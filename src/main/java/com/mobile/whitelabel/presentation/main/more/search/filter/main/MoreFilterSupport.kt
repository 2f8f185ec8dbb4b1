package com.mobile.whitelabel.presentation.main.more.search.filter.main

import android.view.View
import com.mobile.whitelabel.databinding.LayoutAcceptsOnlineApplicationsBinding
import com.mobile.whitelabel.databinding.LayoutBathroomsBinding
import com.mobile.whitelabel.databinding.LayoutPetsBinding
import com.mobile.whitelabel.databinding.LayoutSquareFeetBinding
import com.mobile.whitelabel.databinding.LayoutYearBuiltBinding
import com.mobile.whitelabel.databinding.ToolbarOptionAndBackBinding
import com.mobile.whitelabel.models.filter.MoreFilters

/*
 * The names the filters screen uses for its section layouts' roots, the toolbar's back button and
 * the count of stored filter groups.
 */

internal val LayoutYearBuiltBinding.rootLayout: View get() = root
internal val LayoutBathroomsBinding.rootLayout: View get() = root
internal val LayoutPetsBinding.rootLayout: View get() = root
internal val LayoutSquareFeetBinding.rootLayout: View get() = root
internal val LayoutAcceptsOnlineApplicationsBinding.rootLayout: View get() = root

internal val ToolbarOptionAndBackBinding.buttonBack: View get() = backButton

/** The number of filter groups set (each range counts once). */
internal val MoreFilters.size: Int get() = size()
