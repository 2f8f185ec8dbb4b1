/*
 * Handles results for the additional questions edit screen, with the branch chosen by an integer
 * code. Code 1 reacts to a save result. On success it goes to the view model's background
 * questions section, or pops back when that id is null. On error it passes the error on with a
 * handler built with code 3, which falls into the last branch and shows the ErrorResponse in a
 * dialog. Code 2 stops progress and reports errors through a callback that holds a copy of the
 * adapter's items. Code 0 just pops back and ignores the response.
 */
package app.applicationbackground

import com.mobile.whitelabel.databinding.FragmentAdditionalQuestionsEditBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import app.tenant.callbacks.ActionCallback
import navigation.NavigationHelper

class AdditionalQuestionsResultHandler(
    private val fragment: AdditionalQuestionsEditFragment,
    private val action: Int,
) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        when (action) {
            0 -> NavigationHelper.findNavController(fragment).popBackStack()
            1 -> {
                val result = response as Res<*>
                // Nothing happens, including stopping progress, unless contentIfNotHandled is
                // true.
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (result is Res.SUCCESS) {
                        val sectionId = (fragment.requireViewModel() as BackgroundQuestionsViewModel).backgroundQuestionsSectionId

                        if (sectionId != null) {
                            NavigationHelper.findNavController(fragment).navigate(sectionId, null, null)
                        } else {
                            NavigationHelper.findNavController(fragment).popBackStack()
                        }
                    } else if (result is Res.ERROR) {
                        fragment.handleErrors(
                            result.error,
                            function = AdditionalQuestionsResultHandler(fragment, 3)
                        )
                    }
                }
            }

            2 -> {
                val result = response as Res<*>
                fragment.stopProgress()
                if (result is Res.ERROR) {
                    // The new list is made here, so the callback gets the items as they were when
                    // the error arrived.
                    val questions = fragment.questionsAdapter.items.toMutableList()
                    fragment.handleErrors(
                        result.error,
                        function = { ActionCallback(28, fragment, questions)(it) }
                    )

                    (fragment.requireBinding() as FragmentAdditionalQuestionsEditBinding).questionList.isEnabled
                }
            }

            else -> {
                val error = (response as ErrorResponse)
                fragment.showDialog(error)
            }
        }
    }

}
