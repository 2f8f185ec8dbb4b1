package app.coroutines.flow

import api.errors.ErrorMapper
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Base of the home-screen request loaders: a subclass says how to fetch its items, and [asFlow]
 * turns one fetch into a single Res, mapping failures through the ErrorMapper held in [target].
 */
abstract class RequestUseCase<T>(apiErrorMapper: ErrorMapper) {
    val target: Any? = apiErrorMapper

    abstract suspend fun fetchItems(): T

    fun asFlow(): Flow<Res<T>> = flow<Res<T>> { fetchResult(this@RequestUseCase) }
        .catch { fetchError(this@RequestUseCase, it) }
}
