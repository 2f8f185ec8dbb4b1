/*
 * Runs the delete use case with pendingCount, the tenant id and the state flag; success logs an
 * analytics event, and failure posts a mapped error to fileState.
 */
package app.messages.tasks

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res

// Deletes tenant messages and logs the analytics event on success.
class DeleteTenantMessagesJob(
    private val viewModel: ChatViewModel,
    private val tenantId: Int,
    private val state: Boolean
) {
    suspend fun run() {
        val result = viewModel.deleteMessageUseCase.execute(
            data = Triple(
                viewModel.pendingCount,
                tenantId,
                state
            )
        )
        // Success posts nothing to any state; the analytics event is its only effect.
        if (result.isSuccess) {
            viewModel.analytics.logEvent(AnalyticsEventNames.TENANT_MESSAGES_DELETE)
        }
        result.exceptionOrNull()?.let {
            viewModel.fileState.value = Res.ERROR<Any>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}
