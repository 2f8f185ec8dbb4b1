package app.ui

import com.mobile.whitelabel.base.messages.BaseChannelFragment

/**
 * Kind 16 of DispatchingAction, moved here unchanged (the class renamed): it calls
 * BaseChannelFragment.A, which the tree does not have, and no caller builds it.
 */
class DispatchingActionPending(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            16 -> {
                BaseChannelFragment.A(target as BaseChannelFragment)
            }
            else -> throw IllegalArgumentException("id $id")
        }
    }
}
