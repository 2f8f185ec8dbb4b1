package com.bumptech.glide

import androidx.core.view.isVisible
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.tenantcloud.tenant.R
import application.completion.ApplicationSectionsViewModel

/** The landlord-disclaimer row of the application options (d_2.bindApplicationOptions binds the other rows). */
object LandlordDisclaimerOption {

    /**
     * Shown only when the application carries a disclaimer (isDisclaimerHidden false). It is the
     * last section: done once completed, the add icon and a click to the disclaimer screen when
     * it is the first incomplete section, greyed out by d_2.disableOption while earlier sections are open. In
     * review mode it shows done and opens nothing.
     */
    @JvmStatic
    fun bind(
        options: LayoutApplicationOptionsBinding,
        navigate: (Any?) -> Unit,
        isReviewSubmit: Boolean,
        getString: (Int) -> String,
        applicationDataViewModel: ApplicationSectionsViewModel
    ) {
        val disclaimerOption = options.landlordDisclaimer
        if (applicationDataViewModel.isDisclaimerHidden) {
            disclaimerOption.root.isVisible = false
            return
        }
        disclaimerOption.root.isVisible = true
        val icon = disclaimerOption.statusIcon
        val secondIcon = disclaimerOption.secondStatusIcon
        disclaimerOption.optionTitle.text = getString(R.string.disclaimer)
        if (isReviewSubmit ||
            applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.DISCLAIMER)
        ) {
            d_2.setDoneArrowIcons(icon, secondIcon)
        } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
            applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.DISCLAIMER
        ) {
            d_2.setEmptyAddIcons(icon, secondIcon)
            disclaimerOption.root.setOnClickListener { navigate(R.id.action_to_disclaimer_agreement) }
        } else {
            d_2.disableOption(disclaimerOption)
        }
    }
}
