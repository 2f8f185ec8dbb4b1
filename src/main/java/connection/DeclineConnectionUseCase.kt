/*
 * Declines a connection request by sending a decline_connection action for the request id through
 * the feeds service's respondToInvite.
 */
package connection

import app.feeds.wrapper.FeedsServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.feeds.FeedsResponse
import com.mobile.whitelabel.models.feeds.ConnectionRequestAction

class DeclineConnectionUseCase(
    private val feedRepository: FeedsServiceHolder
) : BaseUseCase<Any, FeedsResponse>() {
    /**
     * params must be an Int id; any other type throws ClassCastException before the request is
     * made.
     */
    override suspend fun executeOnBackground(params: Any) = feedRepository.feedsService.respondToInvite(params as Int, ConnectionRequestAction("decline_connection"))
}
