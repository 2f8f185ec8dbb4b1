package app.chat.coroutines

import java.util.concurrent.Callable
import api.ApiClientHolder
import app.applications2.ApplicationServiceHolder
import app.paging2.ListingPagingSource

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 *
 * The kinds no compiled caller builds stand verbatim in ThunkFunctionUncalled.kt (app kinds) and
 * ThunkFunctionLibraryCopies.kt (library kinds), out of the build.
 */
class ThunkFunction(val target: Any, val kind: Int) : () -> Any? {
    /**
     * kind picks the branch, and target must have the type that branch casts to, or a
     * ClassCastException is thrown. Branches run only for their side effect and return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as Callable<*>).call()
            25 -> {
                val holder = target as ApplicationServiceHolder
                ListingPagingSource(holder.applicationService)
            }
            else -> {
                val holder = target as ApiClientHolder
                ListingPagingSource(holder.apiService, holder.moshi)
            }
        }
    }
}
