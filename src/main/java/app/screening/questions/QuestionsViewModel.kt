/*
 * Loads screening questions for an id and submits answers, publishing each outcome as a Res
 * wrapper in its own LiveData for the screen to observe. Both calls run in viewModelScope, so work
 * still in flight is cancelled when the ViewModel is cleared. Any failure is converted by
 * ErrorMapper into Res.ERROR instead of being thrown. A successful submit also touches two other
 * view models, setting the screening-state loading flag and calling markCancelling on the lease
 * view model.
 */
package app.screening.questions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.errors.ErrorMapper

import app.leases.LeaseActionViewModel
import app.leases.ScreeningStateViewModel
import app.screening2.GetScreeningStatusUseCase
import app.screening2.SubmitAnswersUseCase

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.verify.questions.Answers

import kotlinx.coroutines.launch

class QuestionsViewModel(
    val questionsUseCase: GetScreeningStatusUseCase,
    private val answersUseCase: SubmitAnswersUseCase,
    val apiErrorMapper: ErrorMapper,
    private val homeObservable: LeaseActionViewModel,
    val applicationObservable: ScreeningStateViewModel
) : ViewModel() {
    val questionsResult = MutableLiveData<Res<*>>()
    val submitResult = MutableLiveData<Res<*>>()

    fun loadQuestions(id: Int) {
        viewModelScope.launch {
            val response = questionsUseCase.execute(id)

            // The success value is stored unchanged inside Res.SUCCESS, and the failure throwable
            // goes through the mapper.
            response.fold(onSuccess = {
                questionsResult.value = Res.SUCCESS(it)
            }, onFailure = {
                apiErrorMapper.toErrorResponse(it).run {
                    // The explicit type argument is needed because the LiveData is typed with a
                    // star projection.
                    questionsResult.value = Res.ERROR<Any?>(this)
                }
            })
        }
    }

    fun submitAnswers(questionId: Int, answers: Answers) {
        viewModelScope.launch {
            // The use case takes a single argument, so the question id and the answers are packed
            // into a Pair.
            val result = answersUseCase.execute(Pair(questionId, answers))
            // submitResult is set synchronously, but the loading flag uses postValue, so observers
            // of the loading flag are notified later on the main thread.
            result.fold(onSuccess = { response ->
                submitResult.value = Res.SUCCESS(response)
                applicationObservable.loading.postValue(true)
                homeObservable.markCancelling()
            }, onFailure = {
                apiErrorMapper.toErrorResponse(it).run {
                    submitResult.value = Res.ERROR<Any?>(this)
                }
            })
        }
    }

}
