/*
 * Saves a list of incomes for one renter profile through the application API. Each item goes
 * through parallelJobMap to update or create, and each returns a ListResponse tagged with its
 * index. The item's wrapper picks the call: a Failure holds an existing Income in its error field
 * and is updated. Anything else must be a Success holding a new Income, which is created.
 */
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

class IncomeUpdateUseCase(private val incomeRepository: ApplicationApiHolder) :
    BaseUseCase<Pair<String?, List<Any>>, List<ListResponse<Income>>>() {
    // The first value of the pair is the renter profile id, the second the list of incomes to save.
    override suspend fun executeOnBackground(params: Pair<String?, List<Any>>) =
        parallelJobMap(params.second) { index, item ->
            when (item) {
                is Failure -> update(item, index)
                else -> create(index, params.first, item as Success)
            }
        }

    /**
     * Links the new Income to a BrideVel whose only set field is the profile id, wrapped in
     * HasOne. A null profileId leaves that id null.
     */
    suspend fun create(index: Int, profileId: String?, success: Success): ListResponse<Income> {
        // These casts run before the try, so a wrong value type throws out of create rather than
        // becoming an ERROR.
        val income = success.value as Income
        val profile = BrideVel()
        profile.id = profileId
        income.profile = HasOne(profile)
        return try {
            VALUE(incomeRepository.applicationApiService.createIncome(income), index)
        } catch (e: HttpException) {
            ERROR(e.handleHttpException(), index)
        } catch (e: java.lang.Exception) {
            ERROR(e, index)
        }
    }

    suspend fun update(failure: Failure, index: Int): ListResponse<Income> {
        return try {
            // This cast sits inside the try, so a Failure without an Income becomes an ERROR for
            // its index.
            val income = failure.error as Income
            VALUE(incomeRepository.applicationApiService.updateIncome(income.id, income), index)
        } catch (e: HttpException) {
            ERROR(e.handleHttpException(), index)
        } catch (e: java.lang.Exception) {
            ERROR(e, index)
        }
    }

}
