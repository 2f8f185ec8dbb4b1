/*
 * Turns an ErrorResponse into navigation or a blocking dialog for the questions screen. Action 0
 * is the load-error path and any other action is the submit-error path, as QuestionsResultHandler
 * passes them. TOO_MANY_ATTEMPTS navigates to a destination built from the remote request id and
 * the question id. Other errors show a non-cancelable dialog whose option runs a
 * ScreeningQuestionsAction code.
 */
package app.screening.questions

import navigation.NavigationHelper
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
import com.tenantcloud.tenant.R

class ErrorResultHandler(
    val fragment: ScreeningQuestionsFragment,
    val result: Res<*>,
    val action: Int
) : Function1<ErrorResponse, Unit> {

    override fun invoke(errorResponse: ErrorResponse) {
        // Action 0 only separates too-many-attempts from everything else. The other branch also
        // checks FORBIDDEN and INCORRECT_ANSWERS.
        when (action) {
            0 -> {
                with(fragment) {
                    if (errorResponse.code == ApplicationErrors.TOO_MANY_ATTEMPTS.value) {
                        // A missing remoteRequestId is passed as -1.
                        NavigationHelper.findNavController(this).navigate(
                            DelegateFactory(
                                errorResponse.remoteRequestId ?: -1,
                                args.value.questionId
                            )
                        )
                    } else {
                        // result must be a Res.ERROR, or this cast throws. Option code 1 finishes
                        // the activity.
                        showDialog(
                            error = (result as Res.ERROR<*>).error,
                            isCancelable = false,
                            optionFunction = ScreeningQuestionsAction(this, 1)
                        )
                    }
                }
            }

            else -> {
                with(fragment) {
                    // FORBIDDEN is checked before the code, so a forbidden response shows the
                    // session-expired dialog even if its code is TOO_MANY_ATTEMPTS. Code 4 reloads
                    // the questions. The final else uses code 6, which falls to
                    // ScreeningQuestionsAction's finishing branch.
                    if (errorResponse.errorStatus == ErrorStatus.FORBIDDEN) {
                        showDialog(
                            message = getString(R.string.verify_identity_session_expired),
                            isCancelable = false,
                            optionFunction = ScreeningQuestionsAction(this, 4)
                        )
                    } else when (errorResponse.code) {
                        ApplicationErrors.TOO_MANY_ATTEMPTS.value -> {
                            val navController = NavigationHelper.findNavController(this)
                            navController.navigate(
                                DelegateFactory(
                                    errorResponse.remoteRequestId ?: -1,
                                    args.value.questionId
                                )
                            )
                        }

                        // Code 5 disables Continue, shows the shimmer and reloads the questions.
                        ApplicationErrors.INCORRECT_ANSWERS.value ->
                            showDialog(
                                message = getString(R.string.verify_identity_try_again),
                                isCancelable = false,
                                optionFunction = ScreeningQuestionsAction(this, 5)
                            )

                        else ->
                            showDialog(
                                error = (result as Res.ERROR<*>).error,
                                isCancelable = false,
                                optionFunction = ScreeningQuestionsAction(this, 6)
                            )
                    }
                }
            }
        }
    }
}
