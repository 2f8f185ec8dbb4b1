/*
 * Shows one lease's back-rent months as wrapped grids: active months at once, past months only
 * once the view model reports their status. Both lists come from the nav args' periods, with gaps
 * filled by fillMissingMonths and then mapped to UI models using the view model's dateUtil. Every
 * exit goes through PastFragmentClickListener, chosen by an int code, and a RESULT_OK from the
 * launched activity also fires the FIRST code.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.setup

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentTellaRioSetupPastBinding
import com.mobile.whitelabel.models.rent.ui.CreditBureauBackRentPeriodUIModel
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.tellario.TellaRioSetupPastFragmentArgs
import app.tellario.TellaRioSetupPastViewModel
import app.tellario.PastFragmentClickListener
import com.google.android.flexbox.FlexDirection
import rentreportinghistory.BackRentPeriodsAdapter

class TellaRioSetupPastFragment :
    BaseCachedFragment<FragmentTellaRioSetupPastBinding, TellaRioSetupPastViewModel>(
        TellaRioSetupPastViewModel::class,
    ) {

    val args by navArgs<TellaRioSetupPastFragmentArgs>()

    /**
     * Registered as a property initializer because the Activity Result API needs the launcher in
     * place before the fragment starts; any result other than RESULT_OK, such as a cancel, leaves
     * this screen open.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Set up: back to the rent reporting view, which shows the lease's new state.
            PastFragmentClickListener(this, PastFragmentClickListener.FIRST).onClick(null)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.rent_reporting)

        val backRentPeriods = args.data.leaseCreditBureauInfo.periods
        // Active and past months use the same date pattern and dateUtil, so both grids show months
        // in one format.
        val backRentUncheckedMonths = backRentPeriods.activePeriods.fillMissingMonths(DatePattern.DASH_SIMPLE_FORMAT)
            .prepareUIModel(requireViewModel().dateUtil)
        val backRentPastMonths = backRentPeriods.pastPeriods.fillMissingMonths(DatePattern.DASH_SIMPLE_FORMAT)
            .prepareUIModel(requireViewModel().dateUtil)

        setupPeriodsList(backRentUncheckedMonths, requireBinding().history)

        // With no past months, no status request or observer is set up, and the past list and its
        // switch holder are never made visible here.
        if (backRentPastMonths.isNotEmpty()) {
            // Each status emission lists the past months in their own RecyclerView, below the
            // active ones.
            requireViewModel().statusLiveData.observe(this) {
                requireBinding().pastHistory.isVisible = true
                // setupPeriodsList installs a fresh adapter on every call, so a repeated emission
                // replaces the grid instead of adding the months twice.
                setupPeriodsList(backRentPastMonths, requireBinding().pastHistory)
            }

            val leaseId = args.data.leaseCreditBureauInfo.leaseId
            // The status request needs the property id. Without a stored lease or property, no
            // request is sent and only the active months are listed.
            requireViewModel().tellaRioObservable.findLeaseById(leaseId)?.property()?.id?.let { propertyId ->
                requireViewModel().periodsStatus(propertyId, leaseId)
            }

            requireBinding().pastHistorySwitchHolder.isVisible = true
        }

        // events
        with(requireBinding()) {
            toolbar.cancel.setOnClickListener(PastFragmentClickListener(this@TellaRioSetupPastFragment, PastFragmentClickListener.FIRST))
            pastMonthsLabel.setOnClickListener(PastFragmentClickListener(this@TellaRioSetupPastFragment, PastFragmentClickListener.FIRST))
            // Visible only when args.data.hasOngoing is false, so only then can the -1 listener
            // below be reached.
            bottomNavigation.backButton.isGone = args.data.hasOngoing
            bottomNavigation.continueButton.apply {
                setOnClickListener(PastFragmentClickListener(this@TellaRioSetupPastFragment, PastFragmentClickListener.THIRD))
            }
            bottomNavigation.backButton.apply {
                setOnClickListener(PastFragmentClickListener(this@TellaRioSetupPastFragment, -1))
            }
        }
    }

    /**
     * The ROW flexbox places month cells side by side and wraps them onto new lines; the new
     * BackRentPeriodsAdapter holds exactly list.
     */
    private fun setupPeriodsList(list: List<CreditBureauBackRentPeriodUIModel>, view: RecyclerView) {
        view.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
        }
        view.adapter = BackRentPeriodsAdapter().apply {
            addItems(list)
        }
    }
}
