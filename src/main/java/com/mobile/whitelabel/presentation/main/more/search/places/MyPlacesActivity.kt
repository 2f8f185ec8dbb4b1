/*
 * An activity typed on ActivityMyPlacesBinding with an EmptyViewModel; onViewReady is empty, so it
 * adds nothing to what BaseActivity does.
 */
package com.mobile.whitelabel.presentation.main.more.search.places

import android.os.Bundle
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityMyPlacesBinding

class MyPlacesActivity : BaseActivity<ActivityMyPlacesBinding, EmptyViewModel>(EmptyViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
    }
}
