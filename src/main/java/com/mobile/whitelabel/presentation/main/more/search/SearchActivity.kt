package com.mobile.whitelabel.presentation.main.more.search

import android.os.Bundle
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivitySearchBinding

/**
 * This activity keeps no screen state of its own, since EmptyViewModel backs it and onViewReady
 * does nothing.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, EmptyViewModel>(
    EmptyViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
    }
}
