package com.mobile.whitelabel.presentation.main.applications.screening.verify.questions

import app.screening.questions.QuestionsViewModel
import app.screening.questions.ScreeningQuestionsArgs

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
        requireViewModel().loadQuestions(args.transactionId)
        click(buttonContinue, 300L) { requireViewModel().submitAnswers() }
        click(toolbar.cancel, 300L) { requireActivity().finish() }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        requireViewModel().questionsResult.observe(viewLifecycleOwner, ::handleQuestionsState)
        requireViewModel().submitResult.observe(viewLifecycleOwner, ::handleSubmitState)
    }

    override fun onChoiceClick(groupId: Int, choiceId: String) {
        // The adapter reports group ids as Int, but the view model takes them as Long.
        requireViewModel().applyAnswer(groupId.toLong(), choiceId)
    }

    private fun handleQuestionsState(state: QuestionsState) = with(requireBinding()) {
        // Continue stays disabled while the answers are not valid.
        buttonContinue.isEnabled = state.isValid
        state.questionGroups?.let { questionGroups ->
            if (!this@ScreeningQuestionsFragment::questionsAdapter.isInitialized) {
                questionsAdapter = questionGroups.toAdapter(this@ScreeningQuestionsFragment)
                questions.adapter = questionsAdapter
            }
        }
    }

    /**
     * The button shows progress only while submission is Loading.
     */
    private fun handleSubmitState(state: AsyncValue<Unit>) = requireBinding().buttonContinue.showProgress(state is Loading)

    val args by navArgs<ScreeningQuestionsArgs>()
    var currentIndex = 0
    lateinit var questionsAdapter: MultiTypeAdapter
}
