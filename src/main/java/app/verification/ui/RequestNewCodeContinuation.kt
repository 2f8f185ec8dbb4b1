/*
 * Fetches the auth status. Success is posted to newCodeResult only when the caller asks for it,
 * but errors are always posted.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res

suspend fun requestNewCodeContinuation(viewModel: ViewState, haveToProvideNewCodeEvent: Boolean) {
    val result = viewModel.getAuthStatusUseCase.execute(Unit)
    result.fold({
        if (haveToProvideNewCodeEvent) {
            viewModel.newCodeResult.value = Res.SUCCESS(it)
        }
    }) {
        viewModel.newCodeResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
