package app.home.sections

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.enums.BottomBarTabEnum
import app.viewmodel.BottomBarViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.CoroutineScope

/**
 * From the home's overdue section to the transactions, which open on the overdue filter saved
 * just before; [count] is the number of overdue invoices the home showed.
 */
class OpenOverdueAction(val count: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_transactions

    override val arguments: Bundle
        get() = Bundle().apply { putInt("overdueCount", count) }
}

/**
 * The home's follow-up work after an overdue click (kind 0): the overdue invoices load again
 * (keeping the ones shown if that fails), so the section is current when the tenant comes back.
 */
class HomeAuthJob(
    @JvmField val fragment: HomeAuthFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> HomeActionsCoroutine(fragment.requireViewModel(), true).load()
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/**
 * After an accepted co-applicant invitation ([result] holds the application id and the
 * request id): progress stops and the request leaves the home's invitations.
 */
class ConnectionResultJob(
    @JvmField val fragment: HomeAuthFragment,
    @JvmField val result: Res.SUCCESS<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.stopProgress()
        val requestId = ((result.data as Pair<*, *>).second as Number).toInt()
        fragment.requireViewModel().removeInvitationRequest(requestId)
    }
}

/** A task posted to [recyclerView]: kind 0 scrolls it back to its first item. */
class RecyclerViewTask(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> recyclerView.scrollToPosition(0)
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/** Switches the main screen's bottom bar for the home screen. */
class BottomBarController(private val bottomBar: BottomBarViewModel) {
    fun selectTab(tab: BottomBarTabEnum) = bottomBar.select(tab)
}
