/*
 * Handles navigation callbacks of the details screen that take a destination id and an optional
 * bundle. Kind 1 first stores a ScreeningReportInfo on the view model's screeningReportObservable,
 * then navigates. Every other kind only navigates.
 */
package app.application.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.toNAType
import com.mobile.whitelabel.models.screening.report.ScreeningReportInfo
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.tenantcloud.tenant.R
import app.datetime.DatePattern

class DetailsNavigator(
    private val fragment: ApplicationDetailsFragment,
    private val kind: Int
) : (Int, Bundle?) -> Unit {
    override fun invoke(destinationId: Int, bundle: Bundle?) {
        when (kind) {
            1 -> {
                val viewModel = fragment.requireViewModel()
                val defaultValue = fragment.getString(R.string.na)
                val currentApplication = viewModel.applicationDataViewModel.application
                // The landlord name, property address, tenant name and formatted birthday go
                // through toNAType with the N/A string as the default. The email uses the default
                // only when it is null. Without a cached application, all five fields are the N/A
                // string.
                val reportInfo = currentApplication?.let { application ->
                    ScreeningReportInfo(
                        application.getLandLord()?.name.toNAType(defaultValue),
                        application.getProperty()?.fullAddress.toNAType(defaultValue),
                        application.getRentalProfile()?.name?.name.toNAType(defaultValue),
                        viewModel.dateUtil.formatOrDefault(application.getRentalProfile()?.birthday, DatePattern.FULL_DATE_PATTERN).toNAType(defaultValue),
                        application.getRentalProfile()?.email ?: defaultValue
                    )
                } ?: ScreeningReportInfo(defaultValue, defaultValue, defaultValue, defaultValue, defaultValue)
                // The report info is stored before navigating, so it is already set when the
                // destination is reached.
                viewModel.screeningReportObservable.reportInfo = reportInfo
                fragment.findNavController().navigate(destinationId, bundle)
            }

            else -> {
                fragment.findNavController().navigate(destinationId, bundle)
            }
        }
    }
}
