/*
 * Fetches one SydeTix by its integer id through the shared API service's getPublication call.
 */
package solnerex

import com.mobile.whitelabel.base.BaseUseCase
import app.api.ApiServiceHolder
import com.mobile.whitelabel.models.pb.SydeTix

class GetSydeTixItemUseCase constructor(private val sydeTixRepository: ApiServiceHolder) :
    BaseUseCase<Int, SydeTix>() {
    public override suspend fun executeOnBackground(input: Int): SydeTix =
        sydeTixRepository.apiService.getPublication(input)
}
