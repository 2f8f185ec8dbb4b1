package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.base.extension.getListWithState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Watches one of the shared home observable's flags (the loads of HomeAuthRefreshCoroutine);
 * [kind] picks the flag and what a raised flag reloads. Only true starts work: the reload is
 * started, then the flag is set back to false (which reaches this collector again and does
 * nothing).
 * 0 loadedFlow (a paid rent was loaded) and 1 leaseLoaded (a signed lease was loaded) and
 * 2 renewState: the leases and their recurring rent; 3 withdrawState (a maintenance request was
 * sent or removed): the maintenance requests; 4 transferState: the utility requests;
 * 5 confirmState: the invitations to apply; 6 cancelState: the request statuses;
 * 7 terminateState: the rent balance.
 */
class ChatViewModel(
    @JvmField val kind: Int,
    @JvmField val viewModel: HomeViewModel,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        if (!enabled) return
        val observable = viewModel.homeObservable
        val flag: MutableStateFlow<Boolean> = when (kind) {
            0 -> {
                viewModel.loadRecurringLeases()
                observable.loadedFlow
            }
            1 -> {
                viewModel.loadRecurringLeases()
                observable.leaseLoaded
            }
            2 -> {
                viewModel.loadRecurringLeases()
                observable.renewState
            }
            3 -> {
                viewModel.loadMaintenance()
                observable.withdrawState
            }
            4 -> {
                viewModel.loadUtilities()
                observable.transferState
            }
            5 -> {
                viewModel.viewModelScope.launch(block = HomeAuthRefreshCoroutine(18, viewModel))
                observable.confirmState
            }
            6 -> {
                viewModel.refreshStatus()
                observable.cancelState
            }
            7 -> {
                viewModel.viewModelScope.launch { RentBalanceSectionLoader(viewModel).load() }
                observable.terminateState
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
        flag.value = false
    }
}

/**
 * The home loads' other collectors; [kind] picks one:
 * 0 the combined request lists: shown newest first in homeRequests;
 * 1 a lease changed elsewhere (its id, from the shared home observable's selectedLeaseId): that
 *   lease is read again, then the id is set back to null;
 * 2 a reload asked as a pair (reload, with the leases): the request lists load again, the leases
 *   too when asked, then the pair is set back to (false, false);
 * 3 invoice ids paid elsewhere: they leave the overdue invoices, the picked invoices are
 *   forgotten and the overdue invoices load again (keeping the list shown if that fails);
 * 4 a refresh event of the shared home observable: every request list and the leases load again.
 */
class DetailsViewModel(
    @JvmField val kind: Int,
    @JvmField val viewModel: HomeViewModel,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val requests = value as List<HomeRequests>
                viewModel.homeRequests.value = requests.sortedWith(ModelComparator(0))
            }
            1 -> {
                val leaseId = value as String?
                if (leaseId != null) {
                    viewModel.viewModelScope.launch(block = LeaseRefreshCoroutine(viewModel, leaseId, null, 1))
                    viewModel.homeObservable.selectedLeaseId.value = null
                }
            }
            2 -> {
                val (reload, withLeases) = value as Pair<Boolean, Boolean>
                if (reload) {
                    viewModel.reloadHome()
                    if (withLeases) viewModel.loadRecurringLeases()
                    viewModel.homeObservable.autoPayState.value = false to false
                }
            }
            3 -> {
                val ids = value as List<*>
                if (ids.isNotEmpty()) {
                    viewModel.paymentState.value = viewModel.paymentState.value
                        ?.filterNot { ids.contains((it as ViewOverdueInvoice).id) }
                    viewModel.homeObservable.pendingLeases.clear()
                    viewModel.viewModelScope.launch { HomeActionsCoroutine(viewModel, true).load() }
                }
            }
            4 -> {
                viewModel.refreshStatus()
                viewModel.reloadHome()
                viewModel.loadLeases()
                viewModel.loadContacts()
                viewModel.viewModelScope.launch(block = HomeAuthRefreshCoroutine(18, viewModel))
                viewModel.loadRecurringLeases()
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/**
 * Follows the bottom bar (kind 0): coming back to the home tab reads the request statuses again.
 */
class BottomBarCollector(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val kind: Int,
) : FlowCollector<BottomBarTabEnum?> {

    override suspend fun emit(value: BottomBarTabEnum?) {
        when (kind) {
            0 -> if (value == BottomBarTabEnum.HOME_TAB) viewModel.refreshStatus()
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/** Joins two of the home request lists, the first one's entries first. */
open class RequestListsCombiner : suspend (List<HomeRequests>, List<HomeRequests>) -> List<HomeRequests> {
    override suspend fun invoke(first: List<HomeRequests>, second: List<HomeRequests>): List<HomeRequests> =
        first + second
}

class RentUtilityCombiner : RequestListsCombiner()
class MaintenanceCombiner : RequestListsCombiner()
class LeaseCombiner : RequestListsCombiner()
class ContactCombiner : RequestListsCombiner()
class FeeCombiner : RequestListsCombiner()
class TipCombiner : RequestListsCombiner()
class AdditionalCombiner : RequestListsCombiner()

/** The combined home request lists as the home loads collect them (kind 0: passed on as they are). */
class HomeSectionsFlow(
    @JvmField val source: Flow<List<HomeRequests>>,
    @JvmField val kind: Int,
) : Flow<List<HomeRequests>> {

    override suspend fun collect(collector: FlowCollector<List<HomeRequests>>) {
        when (kind) {
            0 -> source.collect(collector)
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/** A request list's result as its list (null when it failed and [passEmptyListOnError] is false) and ready state. */
@Suppress("UNCHECKED_CAST")
internal fun <T> getListWithState(res: Res<out List<T>>, passEmptyListOnError: Boolean) =
    (res as Res<List<T>>).getListWithState(passEmptyListOnError)
