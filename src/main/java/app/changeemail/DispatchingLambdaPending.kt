package app.changeemail

import app.ui.DispatchingAction
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment

/**
 * Kind 4 of app.changeemail.DispatchingLambda (no caller builds it), moved here unchanged: it needs
 * app.ui.DispatchingAction, which does not compile yet. It stays out of the build.
 */
class DispatchingLambdaPending(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            4 -> run {
                val action = first as DispatchingAction
                val fragment = second as SocialAuthFragment<*>
                // p1 must be a Boolean. True runs the action, and false shows the fragment's
                // dialog instead.
                if (p1 as Boolean) action.invoke() else fragment.showDialog(); Unit
            }
            else -> Unit
        }
    }
}
