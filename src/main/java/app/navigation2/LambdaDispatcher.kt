package app.navigation2

import androidx.core.os.bundleOf
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R

/**
 * Runs one of several small function bodies, chosen by [receiver], on [action].
 */
class LambdaDispatcher(val action: Any?, val receiver: Int) : Function0<Any?> {
    /**
     * Every branch casts action, so a receiver and action that don't match throw
     * ClassCastException. Receivers no app caller builds (library code: the in-app chat's view
     * models, Compose locals, OkHttp, ...) are kept in LambdaDispatcherLibraryCopies, outside the
     * build; for them this returns Unit.
     */
    override operator fun invoke(): Any? {
        return when (receiver) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val function = action as (Any?, Any?) -> Any?
                function.invoke(
                    R.id.action_to_web,
                    bundleOf(Pair("view_activity", Documents.TERMS_OF_USE_APPLICATIONS.ordinal))
                )
                Unit
            }
            6 -> {
                (action as LambdaDispatcher).invoke()
                Unit
            }
            else -> Unit
        }
    }
}
