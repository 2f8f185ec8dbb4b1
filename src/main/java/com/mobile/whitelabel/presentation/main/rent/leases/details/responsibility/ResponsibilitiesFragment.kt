/*
 * Displays a lease's tenant and landlord responsibilities, which arrive as navigation arguments,
 * under a toolbar whose back button navigates up.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.responsibility

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.FragmentLeaseResponsibilitiesBinding
import com.tenantcloud.tenant.R

import app.responsibilities.ResponsibilitiesFragmentArgs

class ResponsibilitiesFragment :
    BaseFragment<FragmentLeaseResponsibilitiesBinding, EmptyViewModel>(EmptyViewModel::class) {
    /**
     * Despite its name, this holds the navigation arguments, read lazily from the fragment's
     * argument bundle; no view model is involved.
     */
    private val responsibilitiesViewModel: ResponsibilitiesFragmentArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.setText(getString(R.string.responsibilities))
        requireBinding().toolbar.buttonBack.setOnClickListener {
            navController.navigateUp()
        }
        // A null argument shows a dash so neither field is left blank, while an empty string is
        // shown as it is.
        requireBinding().tenantResponsibilities.setText(
            responsibilitiesViewModel.tenantResponsibilities ?: "-"
        )
        requireBinding().landlordResponsibilities.setText(
            responsibilitiesViewModel.landlordResponsibilities ?: "-"
        )
    }
}
