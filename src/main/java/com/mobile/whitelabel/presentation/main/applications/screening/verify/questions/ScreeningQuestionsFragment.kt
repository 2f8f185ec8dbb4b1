/*
 * Shows the screening questions for the question id taken from the navigation arguments and lets
 * the user continue once every question is answered. When the view is ready, the fragment asks the
 * view model to load the questions. It binds Continue to ScreeningQuestionsAction and Cancel to
 * finishing the activity. It sends the questions and submit results to QuestionsResultHandler with
 * kinds 0 and 1. Choice clicks arrive through ChoicesClickListener, and each one recomputes
 * whether Continue is enabled.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.verify.questions

import app.screening.questions.QuestionsViewModel
import app.screening.questions.ScreeningQuestionsArgs
import app.screening.questions.ScreeningQuestionsAction
import app.screening.questions.QuestionsResultHandler

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import app.ui.selection.MultiTypeAdapter
import app.ui.selection.ChoicesClickListener

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningViQuestionsBinding
import com.tenantcloud.tenant.R

class ScreeningQuestionsFragment :
    BaseFragment<FragmentApplicationScreeningViQuestionsBinding, QuestionsViewModel>(QuestionsViewModel::class),
    ChoicesClickListener {

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        toolbar.title.text = getString(R.string.screening)
        requireViewModel().loadQuestions(args.value.questionId)
        click(buttonContinue, 300L, ScreeningQuestionsAction(this@ScreeningQuestionsFragment, 0))
        click(toolbar.cancel, 300L) { requireActivity().finish() }
        requireViewModel().questionsResult.observe(viewLifecycleOwner) { QuestionsResultHandler(this@ScreeningQuestionsFragment, 0)(it) }
        requireViewModel().submitResult.observe(viewLifecycleOwner) { QuestionsResultHandler(this@ScreeningQuestionsFragment, 1)(it) }
    }

    override fun onChoiceClick(groupId: Int, choiceId: String) {
        // The adapter has recorded the answer; Continue is enabled once every question has one.
        requireBinding().buttonContinue.isEnabled = questionsAdapter.toAnswers().size == questionsAdapter.itemCount
    }

    /**
     * navArgs is lazy, so the arguments are read only when args.value is first used in
     * onViewReady.
     */
    val args = navArgs<ScreeningQuestionsArgs>()
    var currentIndex = 0
    /**
     * This must be assigned before the first choice click, because onChoiceClick reads it and
     * reading a lateinit before assignment throws.
     */
    lateinit var questionsAdapter: MultiTypeAdapter
}
