/*
 * Handles Res results on the questions screen. Action 0 handles a loaded questionnaire: it builds
 * a fresh adapter, records the questionnaire id and swaps the shimmer for the list. Any other
 * action handles a submission: it restarts the activity in the combined flow, or otherwise shows a
 * success dialog that finishes it. Errors pass through handleErrors to ErrorResultHandler with the
 * matching action.
 */
package app.screening.questions

import android.view.View
import app.dialog.actions.DialogType
import app.ui.selection.MultiTypeAdapter
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.verify.questions.Questions
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
import com.tenantcloud.tenant.R

class QuestionsResultHandler(
    val fragment: ScreeningQuestionsFragment,
    val action: Int
) : Function1<Res<*>, Unit> {
    override fun invoke(result: Res<*>) {
        when (action) {
            0 -> {
                with(fragment) {
                    // Only a result whose contentIfNotHandled is true is processed, and
                    // stopProgress runs only in that case.
                    if (result.contentIfNotHandled) {
                        stopProgress()
                        when (result) {
                            is Res.SUCCESS<*> -> {
                                (result.data as Questions).apply {
                                    // currentIndex keeps the questionnaire id, and
                                    // ScreeningQuestionsAction 0 later passes it to submitAnswers.
                                    currentIndex = id
                                    // A new adapter replaces any earlier one, so answers held by
                                    // the previous adapter are dropped on each load.
                                    questionsAdapter = MultiTypeAdapter(fragment)
                                    questionsAdapter.addItems(questions)
                                    requireBinding().questionsList.adapter = questionsAdapter
                                    // This reverses the shimmer and list visibility that
                                    // ScreeningQuestionsAction codes 4 and 5 set before reloading.
                                    requireBinding().shimmerContent.visibility = View.GONE
                                    requireBinding().questionsList.visibility = View.VISIBLE
                                }
                            }

                            is Res.ERROR<*> -> handleErrors(result.error) {
                                // Action 0 selects ErrorResultHandler's load-error branch.
                                ErrorResultHandler(fragment, result, 0).invoke(it)
                            }

                            else -> {}
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    if (result.contentIfNotHandled) {
                        stopProgress()
                        when (result) {
                            is Res.SUCCESS<*> -> {
                                // The activity is finished, then its own intent is changed in
                                // place to isCombinedFlow false and started again, so the new
                                // instance sees the false flag.
                                if (requireViewModel().applicationObservable.isCombinedFlow()) {
                                    requireActivity().finish()
                                    val intent = requireActivity().intent
                                    intent.putExtra("isCombinedFlow", false)
                                    startActivity(intent)
                                } else {
                                    showDialog(
                                        title = getString(R.string.success),
                                        message = getString(R.string.successfully_submitted_screening),
                                        isCancelable = false,
                                        dialogType = DialogType.SUCCESS,
                                        optionFunction = ScreeningQuestionsAction(fragment, 3)
                                    )
                                }
                            }
                            is Res.ERROR<*> -> handleErrors(result.error) {
                                // Action 1 selects ErrorResultHandler's submit-error branch.
                                ErrorResultHandler(fragment, result, 1).invoke(it)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
