package solnerex

import com.mobile.whitelabel.base.BaseUseCase
import app.api.ApiServiceHolder

class GetSydeTixItemUseCase constructor(private val sydeTixRepository: ApiServiceHolder) :
    BaseUseCase<Int, SydeTixAd>() {
    /**
     * Looks up a single board ad by the id passed as input.
     */
    public override suspend fun executeOnBackground(input: Int): SydeTixAd =
        sydeTixRepository.apiService.getItem(input)
}
