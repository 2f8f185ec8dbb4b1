/*
 * Sends the email as an EmailRequest through authorizationUseCase and stores the outcome in
 * dataState.
 */
package app.actions2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.EmailRequest

internal suspend fun SignUpFormViewModel.sendEmail(email: String) {
    val request = EmailRequest(email)
    val result = authorizationUseCase.execute(request)

    // Failures are converted by apiErrorMapper before being stored as Res.ERROR.
    result
        .onSuccess { response ->
            dataState.value = Res.SUCCESS(response)
        }.onFailure { error ->
            dataState.value = Res.ERROR<Unit>(apiErrorMapper.toErrorResponse(error))
        }
}
