/*
 * Holds the state for the background-questions step of an application: a section action id and a
 * draft flag are read once from the shared ApplicationSectionsViewModel, and two LiveData holders
 * expose question and validation state to the screen.
 */
package app.applicationbackground

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import attachment.SaveAnswersUseCase
import attachment.UpdateApplicationUseCase
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes

class BackgroundQuestionsViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val applicationQuestionsUseCase: SaveAnswersUseCase,
    val apiErrorMapper: ErrorMapper,
    val updateApplicationUseCase: UpdateApplicationUseCase,
) : ViewModel() {

    /**
     * Resolved once at construction from the sections view model, so this id does not change if
     * sections change later; the type allows null.
     */
    val backgroundQuestionsSectionId: Int? = applicationDataViewModel
        .getSectionActionId(ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS)
    /**
     * Read once at construction, so the value does not follow later changes to the draft status.
     */
    val canSubmit: Boolean = applicationDataViewModel.isDraft()
    val questionsState = MutableLiveData<Any>()
    val validationState = MutableLiveData<Any>()

}
