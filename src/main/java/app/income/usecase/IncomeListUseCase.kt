/*
 * Deletes several incomes through the application API by handing each id to parallelJobMap. Each
 * id yields its own ListResponse, either VALUE with the id or ERROR with the exception, tagged
 * with the page value parallelJobMap passes in. A failed delete is recorded without stopping the
 * others.
 */
package app.income.usecase

import api.application.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse.ERROR
import com.mobile.whitelabel.models.ListResponse.VALUE
import retrofit2.HttpException

class IncomeListUseCase(private val incomeRepository: ApplicationApiHolder) :
    BaseUseCase<List<Int>?, List<com.mobile.whitelabel.models.ListResponse<Int>>>() {
    /**
     * A null params list throws NullPointerException at `!!` before any request is made.
     */
    override suspend fun executeOnBackground(params: List<Int>?) =
        parallelJobMap(params!!) { page, id ->
            try {
                incomeRepository.applicationApiService.deleteIncome(id)
                // VALUE carries the id itself, because the result of deleteIncome is not used.
                VALUE(id, page)
            } catch (e: HttpException) {
                ERROR(e.handleHttpException(), page)
            } catch (e: java.lang.Exception) {
                ERROR(e, page)
            }
        }

}
