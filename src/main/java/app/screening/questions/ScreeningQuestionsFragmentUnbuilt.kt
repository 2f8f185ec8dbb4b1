package app.screening.questions

// Two state handlers of the first commit's ScreeningQuestionsFragment, moved here verbatim: they
// read a questions state (QuestionsState, AsyncValue, Loading, toAdapter, a 'questions' view) that
// exists nowhere. The fragment now observes its view model through QuestionsResultHandler (kinds 0
// and 1), which binds the questions list and the submit result. This file stays out of the build.
class ScreeningQuestionsFragmentUnbuilt {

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

}
