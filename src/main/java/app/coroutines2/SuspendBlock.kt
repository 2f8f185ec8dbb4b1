package app.coroutines2

import androidx.paging.PagingData
import com.mobile.whitelabel.models.application.Application
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import kotlin.coroutines.Continuation

/**
 * Suspend bodies handed to flows (collectLatest) by the screens; [kind] picks the body and
 * [target] is what it works on.
 * - 10: a page of the tenant's applications (PagingData) goes into the applications list.
 */
class SuspendBlock(
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (kind) {
            10 -> (target as ApplicationsFragment).applicationsAdapter
                .submitData(value as PagingData<Application>)
        }
    }
}
