/*
 * Asks deleteMessageSydeTixUseCase to delete the item with this id and writes the outcome to the
 * view model's deleteMessageResult.
 */
package app.sydetix.view

import com.mobile.whitelabel.models.Res

class DeleteMessageAction(
    private val viewModel: SydeTixViewModel,
    private val id: Int
) {
    suspend fun run() {
        viewModel.deleteMessageSydeTixUseCase.execute(id)
            .onSuccess {
                viewModel.deleteMessageResult.value = Res.SUCCESS(it)
            }
            .onFailure {
                // Failures become Res.ERROR through apiErrorMapper.
                viewModel.deleteMessageResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            }
    }
}
