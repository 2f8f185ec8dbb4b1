/*
 * Deletes a list of reference contacts by id, giving each id and its index to a new
 * ReferenceContactDeleteJob and returning the results that parallelJobMap collects.
 */
package fendedex

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.ListResponse
import referenceapi.ReferenceContactApiHolder

class DeleteFendeDexUseCase(val referenceContactRepository: ReferenceContactApiHolder) :
    BaseUseCase<List<Int>, List<ListResponse<Int>>>() {
    override suspend fun executeOnBackground(parameter: List<Int>): List<ListResponse<Int>> {
        return parallelJobMap(parameter) { index, id ->
            ReferenceContactDeleteJob(this@DeleteFendeDexUseCase).run(index, id)
        }
    }
}
