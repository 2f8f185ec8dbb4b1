/*
 * Shows the score factors screen: cancel goes back through getBackClick, the info panel shows the
 * score disclaimer, and the recycler gets a CreditFactorAdapter built with 0 and filled with the
 * view model's factors.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.factors

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentCreditScoreFactorsBinding
import com.tenantcloud.tenant.R
import app.screening.TuFactorsViewModel
import creditreport.CreditFactorAdapter

class ScoreFactorsFragment :
  BaseFragment<FragmentCreditScoreFactorsBinding, TuFactorsViewModel>(TuFactorsViewModel::class) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    requireBinding().cancel.setOnClickListener(getBackClick())
    requireBinding().infoBlock.infoPanelText.text = getString(R.string.score_disclaimer)
    // The profile summary screen builds the same adapter class with 1, so this argument differs
    // per screen.
    requireBinding().recycler.adapter =
      CreditFactorAdapter(0).apply { addItems(requireViewModel().factors) }
  }
}
