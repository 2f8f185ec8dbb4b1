/*
 * Submits the provided information for a screening. params must be a Pair of an Int id and a
 * RequestProvideInformation, or the casts throw.
 */
package app.screening2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.screening.verify.info.RequestProvideInformation
import repository.ScreeningRepository
import kotlin.Pair

class ProvideInformationUseCase(private val screeningRepository: ScreeningRepository) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) =
        (params as Pair<*, *>).let {
            screeningRepository.api.submitProvideInformation(it.first as Int, it.second as RequestProvideInformation)
        }
}
