/*
 * Loads a feed with getFeed(1, 0) and converts each list entry with toConnectionRequest. It
 * returns the list cast to Serializable as this RequestUseCase's fetchItems result.
 */
package app.coroutines.flow

import com.mobile.whitelabel.models.feeds.FeedsResponse

import app.feeds.wrapper.FeedsServiceHolder
import api.errors.ErrorMapper

import java.io.Serializable

class FeedRequest
(apiErrorMapper: ErrorMapper, val feedRepository: FeedsServiceHolder) :
    RequestUseCase<Serializable>(apiErrorMapper) {

    override suspend fun fetchItems(): Serializable {
        val response: FeedsResponse = feedRepository.feedsService.getFeed(1, 0)
        return response.list.map { it.toConnectionRequest() } as Serializable
    }
}
