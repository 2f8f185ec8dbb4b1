package com.mobile.whitelabel.presentation.main.application.sections.income.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** The way from the income history (read mode) to its list for editing. */
object IncomeHistoryBaseFragmentDirections {
    fun actionIncomeHistoryViewFragmentToIncomeHistoryListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_income_history_view_fragment_to_income_history_list_fragment)
}
