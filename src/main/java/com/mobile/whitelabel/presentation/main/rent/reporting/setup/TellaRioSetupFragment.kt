package com.mobile.whitelabel.presentation.main.rent.reporting.setup

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentTellaRioSetupBinding
import com.mobile.whitelabel.enums.TellaRioType
import com.tenantcloud.tenant.R
import tellario.TellaRioSetupFragmentArgs
import app.tellario.TellaRioTypeViewModel
import app.tellario.TellaRioSetupClickListener

/**
 * Every exit from this screen goes through TellaRioSetupClickListener, so this fragment never
 * navigates on its own.
 */
class TellaRioSetupFragment :
    BaseCachedFragment<FragmentTellaRioSetupBinding, TellaRioTypeViewModel>(
        TellaRioTypeViewModel::class,
    ) {

    val args by navArgs<TellaRioSetupFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.rent_reporting)

        // If the lease is not found, the lease item keeps its layout text and the rest of the
        // screen is still set up.
        requireViewModel().tellaRioObservable.findLeaseById(args.data.leaseCreditBureauInfo.leaseId)
            ?.let { lease ->
                requireBinding().leaseItem.leaseName.text = "#${lease.name}"
                requireBinding().leaseItem.propertyAddress.text = lease.property()?.fullAddress
            }

        // set defaults
        setReportingType(
            if (args.data.leaseCreditBureauInfo.hasBackRent(args.data.creditBureauData)) {
                // PastOngoing is the default only when hasBackRent is true for this bureau data.
                // Otherwise the default is Ongoing.
                TellaRioType.PastOngoing
            } else {
                TellaRioType.Ongoing
            },
        )

        with(requireBinding()) {
            // events
            toolbar.cancel.setOnClickListener(TellaRioSetupClickListener(this@TellaRioSetupFragment, 0))
            // Tapping the label does the same as the cancel button.
            reportingTypeLabel.setOnClickListener(TellaRioSetupClickListener(this@TellaRioSetupFragment, 0))
            bottomNavigation.continueButton.apply {
                text = getString(R.string.continue_text)
                setOnClickListener(TellaRioSetupClickListener(this@TellaRioSetupFragment, 2))
            }
            // Tapping the shown type opens the type picker for the same lease.
            reportingType.setOnClickListener(TellaRioSetupClickListener(this@TellaRioSetupFragment, 3))
        }
    }

    /**
     * Stores the choice in the view model first so Continue sees it. A new TellaRioType value
     * needs a label here, or this when stops compiling.
     */
    fun setReportingType(reportingType: TellaRioType) = with(requireViewModel()) {
        tellaRioType = reportingType
        requireBinding().reportingType.text = getString(
            when (reportingType) {
                TellaRioType.PastOngoing -> R.string.past_ongoing_reporting_type_label
                TellaRioType.Ongoing -> R.string.ongoing_reporting_type_label
            },
        )
    }
}
