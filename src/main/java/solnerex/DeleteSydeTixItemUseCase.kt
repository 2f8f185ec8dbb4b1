package solnerex

import com.mobile.whitelabel.base.BaseUseCase
import app.api.ApiServiceHolder

class DeleteSydeTixItemUseCase constructor(
    private val sydeTixRepository: ApiServiceHolder
) : BaseUseCase<Int, Unit>() {

    /**
     * Input is the id of the ad to remove. The result is Unit.
     */
    public override suspend fun executeOnBackground(input: Int) =
        sydeTixRepository.apiService.deleteItem(input)
}
