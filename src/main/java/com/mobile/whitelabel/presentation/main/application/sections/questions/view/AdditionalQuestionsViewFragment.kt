/*
 * Shows a read-only list of the application's additional-question answers, with their count in the
 * toolbar title, and offers an edit option only when the application data is editable. All data is
 * read once in onViewReady from the shared view model's applicationDataViewModel, and system back
 * pops this fragment.
 */
package com.mobile.whitelabel.presentation.main.application.sections.questions.view

import android.os.Bundle
import android.view.View
import app.ui.answers.AnswerAdapter
import backpress.addBackPressCallback
import backpress.useGuestFragment
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentAdditionalQuestionsViewBinding
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer
import com.tenantcloud.tenant.R
import app.viewmodel.factory.AdditionalQuestionsClickListener
import app.listeners.ApplicationDataHolderViewModel

class AdditionalQuestionsViewFragment :
    BaseFragment<FragmentAdditionalQuestionsViewBinding, ApplicationDataHolderViewModel>(
        ApplicationDataHolderViewModel::class
    ) {

    private val adapter: AnswerAdapter by lazy { AnswerAdapter() }

    override fun onViewReady(savedInstanceState: Bundle?) {

        // With no loaded application, useGuestFragment is called but setup still continues, so the
        // code below must cope with missing question data.
        if (requireViewModel().applicationDataViewModel.application == null) {
            useGuestFragment()
        }

        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        // A null additionalQuestions or dataList gives a count of 0; three answers give a title
        // ending in "(3)".
        requireBinding().toolbar.title.text =
            "${getString(R.string.additional_questions)} (${
                requireViewModel().applicationDataViewModel.additionalQuestions?.dataList?.size ?: 0
            })"

        // The second argument picks the action: 0 here for the back button, 1 for the edit option.
        requireBinding().toolbar.backButton.setOnClickListener(AdditionalQuestionsClickListener(this, 0))
        if (requireViewModel().applicationDataViewModel.isEditable) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener(AdditionalQuestionsClickListener(this, 1))
        } else {
            // GONE hides the option without keeping its space, and no click listener is set on it.
            requireBinding().toolbar.option.visibility = View.GONE
        }

        requireBinding().questionList.adapter = adapter
        // Missing data falls back to an empty list, so the adapter still gets a submit and shows
        // no rows.
        val data = requireViewModel().applicationDataViewModel.additionalQuestions?.dataList ?: ArrayList<ApplicationAnswer>()
        adapter.differ.submitList(data, null)
    }
}
