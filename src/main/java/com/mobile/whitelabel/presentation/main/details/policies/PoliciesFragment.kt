/*
 * Fills a read-only policies screen for one listing passed in through navigation arguments, with
 * no view model work of its own. onViewReady writes every text straight from that listing, in
 * three parts: a pet section, a lease-terms section and a screening flag. The pet detail rows are
 * filled only when allowPets is true and hidden otherwise, while the pet status line is written
 * either way. The R.string.na text is passed to each value helper and is used directly when the
 * lease-length bounds are missing.
 */
package com.mobile.whitelabel.presentation.main.details.policies

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.showComplexText
import com.mobile.whitelabel.base.extension.toAllowNoAllow
import com.mobile.whitelabel.base.extension.toNATypeHtml
import com.mobile.whitelabel.base.extension.toSingularPluralForm
import com.mobile.whitelabel.base.extension.toYesOrNo
import com.mobile.whitelabel.databinding.FragmentDetailsPoliciesBinding
import com.tenantcloud.tenant.R
import policies.PoliciesFragmentArgs

class PoliciesFragment : BaseFragment<FragmentDetailsPoliciesBinding, EmptyViewModel>(EmptyViewModel::class) {

    /**
     * Navigation arguments, not a view model; its listing is the only data source and each section
     * reads it again.
     */
    private val listingViewModel by navArgs<PoliciesFragmentArgs>()

    override fun onViewReady(bundle: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_policies)
        // The back arrow closes the screen by popping the navigation back stack.
        click(requireBinding().toolbar.buttonBack, 300L) { findNavController().popBackStack() }

        requireBinding().pets.header.text = getString(R.string.label_pet_policy)
        // Compared with true, so a null allowPets takes the else branch just like false.
        if (listingViewModel.listing.allowPets == true) {
            listingViewModel.listing.let {
                requireBinding().pets.petDeposit.optionHeader.text = getString(R.string.label_pet_deposit)
                requireBinding().pets.monthlyPetFee.optionHeader.text = getString(R.string.label_monthly_pet_fee)
                requireBinding().pets.petDeposit.value.text = it.petsDeposit.format("$", getString(R.string.na))
                requireBinding().pets.monthlyPetFee.value.text = it.petsMonthlyFee.format("$", getString(R.string.na))

                // Built in a fixed order from the four allow flags, and a null flag counts as not
                // allowed. Example: with small dogs and cats set, the two labels are joined by ",
                // "; with none set, the list text is an empty string.
                val allowedPets = ArrayList<String>()
                if (it.allowLargeDogs == true) {
                    allowedPets.add(getString(R.string.large_dogs))
                }
                if (it.allowSmallDogs == true) {
                    allowedPets.add(getString(R.string.small_dogs))
                }
                if (it.allowCats == true) {
                    allowedPets.add(getString(R.string.cats))
                }
                if (it.allowOtherPets == true) {
                    allowedPets.add(getString(R.string.other))
                }
                requireBinding().pets.listOfPets.text = allowedPets.joinToString(", ")
                requireBinding().pets.details.text =
                    it.petsDescription.toNATypeHtml(getString(R.string.na))
                // Hides the line view of the monthly pet fee row.
                requireBinding().pets.monthlyPetFee.line.isVisible = false
            }
        } else {
            // INVISIBLE keeps the pet list's space in the layout, while isVisible = false takes
            // the data block out entirely (GONE).
            requireBinding().pets.listOfPets.visibility = View.INVISIBLE
            requireBinding().pets.data.isVisible = false
        }
        // Written in both branches. toAllowNoAllow maps the nullable flag to a string resource id,
        // which is shown after the pets label with grey_40 passed as the color.
        requireBinding().pets.status.showComplexText(
            getString(R.string.label_pets),
            getString(listingViewModel.listing.allowPets.toAllowNoAllow()), R.color.grey_40
        )

        listingViewModel.listing.let {
            requireBinding().leaseLength.optionHeader.text = getString(R.string.label_lease_length)
            requireBinding().rentStyle.optionHeader.text = getString(R.string.rent_style)
            requireBinding().securityDeposit.optionHeader.text = getString(R.string.label_security_deposit)
            requireBinding().amountRefundable.optionHeader.text = getString(R.string.label_amount_refundable)
            requireBinding().applicationFee.optionHeader.text = getString(R.string.label_application_fee)
            requireBinding().monthToMonth.optionHeader.text = getString(R.string.label_month_to_month)
            // Needs both bounds; if either is null, the value is the NA label. Unequal bounds are
            // checked first, so min 0 and max 12 gives "0-12" plus the months label, not the
            // monthly label. Only equal bounds reach the special cases. For example, 12 and 12
            // falls through to toSingularPluralForm with the singular and plural labels.
            requireBinding().leaseLength.value.text = if (it.maxLeaseLength != null && it.minLeaseLength != null) {
                // -2, 0 and 36 are special lease lengths with their own labels
                when {
                    it.minLeaseLength != it.maxLeaseLength -> "${it.minLeaseLength}-${it.maxLeaseLength} ${getString(R.string.label_months)}"
                    it.minLeaseLength == 0 -> getString(R.string.monthly)
                    it.minLeaseLength == 36 -> "${it.minLeaseLength}+ ${getString(R.string.label_months)}"
                    it.minLeaseLength == -2 -> getString(R.string.contact_for_details)
                    else -> {
                        // The !! cannot throw here, because the enclosing if has already checked
                        // minLeaseLength for null.
                        it.minLeaseLength!!.toSingularPluralForm(
                            getString(R.string.label_month),
                            getString(R.string.label_months)
                        )
                    }
                }
            } else {
                getString(R.string.na)
            }
            requireBinding().monthToMonth.value.text = getString(it.isMonthToMonth.toYesOrNo())
            requireBinding().securityDeposit.value.text = it.depositAmount.format("$", getString(R.string.na))
            requireBinding().amountRefundable.value.text = it.depositRefundable.format("$", getString(R.string.na))
            requireBinding().applicationFee.value.text = it.applicationFee.format("$", getString(R.string.na))
            // A non-null rentStyle shows its text and hides its own line. A null one hides the
            // whole rentStyle row and the application fee's line instead, so exactly one of those
            // two line views is hidden.
            if (it.rentStyle != null) {
                requireBinding().rentStyle.value.text = it.rentStyle
                requireBinding().rentStyle.line.isVisible = false
            } else {
                requireBinding().rentStyle.root.isVisible = false
                requireBinding().applicationFee.line.isVisible = false
            }
            requireBinding().leaseDetails.text = (it.depositDescription).toNATypeHtml(
                getString(R.string.na)
            )
        }
        // toYesOrNo returns a string resource id that the let resolves; it reads the same listing
        // as the block above.
        requireBinding().requiredValue.text = (listingViewModel.listing.isScreeningRequired).toYesOrNo()
            .let { getString(it) }
    }
}
