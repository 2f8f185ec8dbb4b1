package com.bumptech.glide

import androidx.core.view.isVisible
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.tenantcloud.tenant.R
import application.completion.ApplicationSectionsViewModel

/** The documents-to-fill-out row of the application options (d_2.bindApplicationOptions binds the other rows). */
object DocumentsToFillOutOption {

    /**
     * Shown only when the application has documents to fill out. Same order of checks as the
     * background-questions row: complete, all sections complete, first incomplete, later
     * incomplete; a complete row in review mode or a finished editable one opens the documents
     * screen, the first incomplete one too, a later incomplete one is greyed out by d_2.disableOption. The
     * title counts the documents once the row is complete.
     */
    @JvmStatic
    fun bind(
        options: LayoutApplicationOptionsBinding,
        navigate: (Any?) -> Unit,
        isReviewSubmit: Boolean,
        getString: (Int) -> String,
        applicationDataViewModel: ApplicationSectionsViewModel
    ) {
        val documentsOption = options.documents
        val documents = applicationDataViewModel.documentsToFill
        if (documents.isNullOrEmpty()) {
            documentsOption.root.isVisible = false
            return
        }
        documentsOption.root.isVisible = true
        val icon = documentsOption.statusIcon
        val secondIcon = documentsOption.secondStatusIcon
        var title = getString(R.string.documents_to_fill_out)
        val openDocuments = { navigate(R.id.action_to_documents_to_fill_out) }
        if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT)) {
            d_2.setDoneArrowIcons(icon, secondIcon)
            if (isReviewSubmit || applicationDataViewModel.isEditable) {
                documentsOption.root.setOnClickListener { openDocuments() }
            }
            title = titleWithCount(applicationDataViewModel.filledDocuments?.size ?: documents.size, title)
        } else if (!applicationDataViewModel.hasIncompleteSections()) {
            d_2.setDoneArrowIcons(icon, secondIcon)
            documentsOption.root.setOnClickListener { openDocuments() }
        } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
            applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT
        ) {
            d_2.setEmptyAddIcons(icon, secondIcon)
            documentsOption.root.setOnClickListener { openDocuments() }
        } else {
            d_2.disableOption(documentsOption)
        }
        documentsOption.optionTitle.text = title
    }
}
