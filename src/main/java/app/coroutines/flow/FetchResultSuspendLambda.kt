/*
 * Calls the request's fetchItems once and emits SUCCESS with its result, or a single ERROR built
 * by the target's ErrorMapper when fetching throws.
 */
package app.coroutines.flow

import api.errors.ErrorMapper
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend inline fun <T> FlowCollector<Res<T>>.fetchResult(player: RequestUseCase<T>) {
    try {
        val result = player.fetchItems()
        emit(Res.SUCCESS(result))
    } catch (t: HttpException) {
        // HTTP failures go through handleHttpException before mapping, while any other Exception
        // is mapped as thrown.
        val e = t.handleHttpException()
        emit(Res.ERROR((player.target as ErrorMapper).toErrorResponse(e)))
    } catch (e: Exception) {
        emit(Res.ERROR((player.target as ErrorMapper).toErrorResponse(e)))
    }
}
