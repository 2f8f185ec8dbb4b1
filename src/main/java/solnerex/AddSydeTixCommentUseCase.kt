/*
 * Posts a SydeTixCommentRequest through the shared API service and returns the resulting SydeTix.
 */
package solnerex

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.pb.SydeTix
import com.mobile.whitelabel.models.pb.SydeTixCommentRequest
import app.api.ApiServiceHolder

class AddSydeTixCommentUseCase constructor(
    private val sydeTixRepository: ApiServiceHolder
) : BaseUseCase<SydeTixCommentRequest, SydeTix>() {

    /**
     * The return type is inferred from postComment, which must yield SydeTix to match the base
     * output type.
     */
    public override suspend fun executeOnBackground(input: SydeTixCommentRequest) =
        sydeTixRepository.apiService.postComment(input)
}
