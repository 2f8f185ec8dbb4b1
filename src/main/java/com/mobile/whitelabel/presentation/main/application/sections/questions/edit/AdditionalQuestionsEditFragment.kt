/*
 * Edits the answers to the application's additional questions. Each question from the application
 * data becomes a form whose validator gets a ConditionalTextValidator built from the adapter's
 * query message and the question's required, hidden and disabled flags. The validators are added
 * to the adapter's headerStore, whose observed value enables Save. Save runs
 * AdditionalQuestionsEditLambda kind 2, and the view model's questionsState and validationState
 * are handed to AdditionalQuestionsResultHandler kinds 1 and 2.
 */
package com.mobile.whitelabel.presentation.main.application.sections.questions.edit

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAdditionalQuestionsEditBinding
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import application.questions.QuestionListAdapter
import app.applicationbackground.BackgroundQuestionsViewModel
import backpress.addBackPressCallback
import app.applicationbackground.AdditionalQuestionsEditLambda
import app.applicationbackground.AdditionalQuestionsResultHandler
import app.validation.ConditionalTextValidator

class AdditionalQuestionsEditFragment :
    BaseFragment<FragmentAdditionalQuestionsEditBinding, BackgroundQuestionsViewModel>(
        BackgroundQuestionsViewModel::class
    ) {
    val questionsAdapter by lazy { QuestionListAdapter() }
    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leave the screen when the application state is no longer available
        if (requireViewModel().applicationDataViewModel.application == null) {
            NavigationHelper.forFragment(this@AdditionalQuestionsEditFragment).navigateUp()
        }
        addBackPressCallback(
            requireActivity().onBackPressedDispatcher,
            this@AdditionalQuestionsEditFragment.viewLifecycleOwner
        ) { NavigationHelper.forFragment(this@AdditionalQuestionsEditFragment).navigateUp() }
        requireBinding().toolbar.title.text = getString(R.string.additional_questions)
        requireBinding().toolbar.cancel.setOnClickListener {
            NavigationHelper.forFragment(this@AdditionalQuestionsEditFragment).navigateUp()
        }
        questionsAdapter.apply {
            // This is set before the forms are built, because each validator receives the message
            // when its rule is created below; setting query later would not reach rules already
            // made.
            query = getString(R.string.explain_is_required)
        }
        // A missing question list or data list gives no forms, so no validators are added to
        // headerStore.
        val questionForms = requireViewModel().applicationDataViewModel.additionalQuestions?.dataList?.map {
            it.toQuestionForm()
        } ?: listOf()
        questionsAdapter.apply {
            // Each form validates its answer by its own flags and reports to the adapter's store
            questionForms.forEach {
                it.questionValidator.addRule(
                    ConditionalTextValidator(query, it.isRequired, it.isHidden, it.isDisabled)
                )
                headerStore.add(it.questionValidator)
            }
            // Items are set only after every form has its rule and is in the store.
            setItems(questionForms)
        }
        requireBinding().questionList.adapter = this.questionsAdapter
        // Save is enabled while every answer passes its checks.
        this.questionsAdapter.headerStore.observe(this.viewLifecycleOwner) { allAnswersValid ->
            requireBinding().bottomNavigation.save.isEnabled = allAnswersValid
        }
        // Back, like cancel and the system back press, leaves without saving.
        click(requireBinding().bottomNavigation.back, 300L) {
            NavigationHelper.forFragment(this@AdditionalQuestionsEditFragment).navigateUp()
        }
        click(requireBinding().bottomNavigation.save, 300L) {
            AdditionalQuestionsEditLambda(this, 2)()
        }
        // The save result stops the progress, then goes on to the next section (or shows the error).
        requireViewModel().questionsState.observe(this.viewLifecycleOwner) {
            AdditionalQuestionsResultHandler(this, 1)(it)
        }
        // Validation results go to the same handler with kind 2.
        requireViewModel().validationState.observe(viewLifecycleOwner) { AdditionalQuestionsResultHandler(this, 2)(it) }
    }
}
