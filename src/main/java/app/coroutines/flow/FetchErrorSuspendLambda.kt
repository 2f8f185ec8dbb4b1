/*
 * Emits an already caught error into a Res flow as ERROR, mapped by the request's target, which
 * must implement ErrorMapper.
 */
package app.coroutines.flow

import api.errors.ErrorMapper
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T> FlowCollector<Res<T>>.fetchError(player: RequestUseCase<T>, error: Throwable) {
    emit(Res.ERROR((player.target as ErrorMapper).toErrorResponse(error)))
}
