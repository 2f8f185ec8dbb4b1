/*
 * Fills a read-only details screen for a screening report, using the product type from the
 * navigation arguments to choose which report the shared view model supplies. That product type
 * decides three things: which report gives the report number and completion date, whether the
 * additional info block shows, and which package label appears. Applicant, email and property
 * address come straight from the view model. Missing values fall back to the "not available"
 * string or to a dash. Cancel simply pops the back stack.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.details

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.screening.asurint.AsurintDetailsFragmentArgs
import app.screening.asurint.AsurintReportViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.capitalizeWords
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.FragmentAsurintDetailsBinding
import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.mobile.whitelabel.enums.ScreeningTypes
import com.tenantcloud.tenant.R
import app.datetime.DatePattern

class AsurintDetailsFragment : BaseFragment<FragmentAsurintDetailsBinding, AsurintReportViewModel>(AsurintReportViewModel::class) {
    private val navArgs by navArgs<AsurintDetailsFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().propertyAddressKey.text = getString(R.string.property_address).capitalizeWords()

        // The additional info block is shown only for the CRIMINAL product type and hidden for
        // every other type.
        requireBinding().additionalInfo.isVisible = navArgs.screeningProductType == ScreeningProductTypes.CRIMINAL

        // The report is null when the screening value is not set yet, and it feeds only the report
        // number and completion date further down.
        val report = when (navArgs.screeningProductType) {
            ScreeningProductTypes.EVICTION -> {
                requireViewModel().screeningData.screening.value?.evictionAsurintReport()
            }

            ScreeningProductTypes.CRIMINAL -> {
                requireViewModel().screeningData.screening.value?.criminalAsurintReport()
            }

            else -> {
                requireViewModel().screeningData.screening.value?.asurintReport()
            }
        }

        // EVICTION always maps to the housing label. CRIMINAL maps to in-network for the three
        // essential packages and to extended for the three premium ones; for example,
        // FULL_PREMIUM_CHECK gives the extended label. Any other product type, or a package type
        // that ScreeningTypes.find does not match to one of those six, ends as null and shows "-".
        val packageName = when (navArgs.screeningProductType) {
            ScreeningProductTypes.EVICTION -> getString(R.string.housing)
            ScreeningProductTypes.CRIMINAL -> when (ScreeningTypes.find(requireViewModel().screeningData.screening.value?.packageType)) {
                ScreeningTypes.BACKGROUND_ESSENTIAL_CHECK, ScreeningTypes.FULL_ESSENTIAL_CHECK, ScreeningTypes.FULL_PLUS_ESSENTIAL_CHECK -> {
                    getString(R.string.in_network)
                }

                ScreeningTypes.BACKGROUND_PREMIUM_CHECK, ScreeningTypes.FULL_PREMIUM_CHECK, ScreeningTypes.FULL_PLUS_PREMIUM_CHECK -> {
                    getString(R.string.extended)
                }

                else -> null
            }

            else -> null
        } ?: "-"

        requireBinding().packageNameValue.text = packageName

        // Unlike the fields that follow, the email has no fallback text.
        requireBinding().emailValue.text = requireViewModel().reportInfo?.email

        // The run branch fires only when the applicant is null, because this let block ends in an
        // assignment and returns Unit. A present applicant with a null name or address still gets
        // no "not available" text.
        requireViewModel().applicant?.let { applicant ->
            requireBinding().applicant.text = applicant.name?.name

            requireBinding().currentAddressValue.text = applicant.address?.residentAddress
        } ?: kotlin.run {
            requireBinding().applicant.text = getString(R.string.na)

            requireBinding().currentAddressValue.text = getString(R.string.na)
        }

        // As with the applicant, the fallback runs only when the property address itself is null.
        requireViewModel().reportInfo?.propertyAddress?.let { propertyAddress ->
            requireBinding().propertyAddressValue.text = propertyAddress
        } ?: kotlin.run {
            requireBinding().propertyAddressValue.text = getString(R.string.na)
        }

        requireBinding().reportNumberValue.text = report?.reportNumber.toDashType()


        // The order date comes from the screening's creation time, not from the report. An empty
        // formatted string is replaced with "-".
        requireBinding().orderDateValue.text = requireViewModel().dateUtil.formatDate(
            date = requireViewModel().screeningData.screening.value?.createdAt,
            pattern = DatePattern.FULL_DATE_PATTERN
        ).ifEmpty { "-" }

        requireBinding().completionDateValue.text = requireViewModel().dateUtil.formatDate(
            date = report?.completedOn,
            pattern = DatePattern.FULL_DATE_PATTERN
        ).ifEmpty { "-" }

        requireBinding().cancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
