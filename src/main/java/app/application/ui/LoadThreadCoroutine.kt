/*
 * Creates a chat thread for the current application and posts it with the caller's data.
 */
package app.application.ui

import com.mobile.whitelabel.models.Res

internal suspend fun ApplicationDetailsViewModel.loadThread(
    data: String
) {
    // Falls back to an empty id when no application is set.
    val id = applicationDataViewModel.application?.id ?: ""

    val result = createChatUseCase.execute(id)

    // data is returned unchanged beside the thread.
    result.onSuccess { thread ->
        threadResult.value = Res.SUCCESS(Pair(thread, data))
    }.onFailure {
        threadResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
    }
}
