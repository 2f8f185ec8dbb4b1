/*
 * Activity that only hosts the details layout through its binding. It uses EmptyViewModel and does
 * nothing in onViewReady.
 */
package com.mobile.whitelabel.presentation.main.details

import android.os.Bundle

import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityDetailsBinding

class DetailsActivity : BaseActivity<ActivityDetailsBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) = Unit

}
