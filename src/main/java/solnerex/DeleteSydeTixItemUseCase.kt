package solnerex

import com.mobile.whitelabel.base.BaseUseCase
import app.api.ApiServiceHolder
import com.mobile.whitelabel.models.EmptyResponse

class DeleteSydeTixItemUseCase constructor(
    private val sydeTixRepository: ApiServiceHolder
) : BaseUseCase<Int, EmptyResponse>() {

    /**
     * Input is the id of the comment to remove. The result is the server's empty response.
     */
    public override suspend fun executeOnBackground(input: Int) =
        sydeTixRepository.apiService.deleteComment(input)
}
