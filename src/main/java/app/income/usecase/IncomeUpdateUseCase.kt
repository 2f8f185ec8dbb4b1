package app.income.usecase

import api.application.ApplicationApiHolder
import app.forms.Failure
import app.forms.Success
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.ListResponse.ERROR
import com.mobile.whitelabel.models.ListResponse.VALUE
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.BrideVel
import moe.banana.jsonapi2.HasOne
import retrofit2.HttpException

/**
 * Failure items are updated and all others must be Success items, which are created. Each result
 * carries its item's list index.
 */
class IncomeUpdateUseCase(private val incomeRepository: ApplicationApiHolder) :
    BaseUseCase<Pair<String?, List<Any>>, List<ListResponse<Income>>>() {
    // The first value of the pair is the renter profile id, the second the list of incomes to save.
    override suspend fun executeOnBackground(params: Pair<String?, List<Any>>) =
        parallelJobMap(params.second) { i, it ->
            when (it) {
                is Failure -> update(it, i)
                else -> create(i, params.first, it as Success)
            }
        }

    suspend fun create(i: Int, profileId: String?, it: Success): ListResponse<Income> {
        val income = it.value as Income
        val profile = BrideVel()
        profile.id = profileId
        // Links the new income to the renter profile by id alone.
        income.profile = HasOne(profile)
        return try {
            VALUE(incomeRepository.applicationApiService.createIncome(income), i)
        } catch (e: HttpException) {
            ERROR(e.handleHttpException(), i)
        } catch (e: java.lang.Exception) {
            ERROR(e, i)
        }
    }

    suspend fun update(it: Failure, i: Int): ListResponse<Income> {
        return try {
            // This cast is inside the try, so a non-Income value becomes an ERROR for this index.
            val income = it.error as Income
            VALUE(incomeRepository.applicationApiService.updateIncome(income.id, income), i)
        } catch (e: HttpException) {
            ERROR(e.handleHttpException(), i)
        } catch (e: java.lang.Exception) {
            ERROR(e, i)
        }
    }

}
