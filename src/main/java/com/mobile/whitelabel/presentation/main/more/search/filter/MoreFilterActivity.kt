/*
 * Host for the filters screen: onViewReady does nothing and its view model is the empty one, so
 * all it shows comes from its bound layout.
 */
package com.mobile.whitelabel.presentation.main.more.search.filter

import android.os.Bundle
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityMoreFilterBinding

class MoreFilterActivity : BaseActivity<ActivityMoreFilterBinding, EmptyViewModel>(
    EmptyViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
    }
}
