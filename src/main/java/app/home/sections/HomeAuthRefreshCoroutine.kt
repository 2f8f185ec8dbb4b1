/*
 * Builds the coroutine block that one home-screen job runs, choosing by index which flow, LiveData
 * or use case to observe and which collector receives its values. Indexes 0–3 and 7–14 use
 * collectLatest on homeObservable flows, so a newer value cancels handling of the previous one.
 * Indexes 4, 5, 16–19 and the fallback turn a source into a flow with asFlow and collect every
 * value in turn. Index 6 starts several loads and merges all section event flows into one stream,
 * while index 15 runs the contacts use case once and stores the result.
 */
package app.home.sections

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The index picks which flow or use case this block watches (HomeLoadJob's kinds). Any index
 * outside 0 to 19 falls through to the screening requests.
 */
fun HomeAuthRefreshCoroutine(index: Int, viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit {

    // The lambda only captures index and viewModel, so the choice is made and observation starts
    // only when the returned block is launched.
    return {
        when (index) {
            // The same collector types are reused across indexes with different first arguments:
            // ChatViewModel with 0 to 7 and DetailsViewModel with 0 to 4.
            0 -> viewModel.homeObservable.loadedFlow.collectLatest(ChatViewModel(0, viewModel))
            1 -> viewModel.homeObservable.leaseLoaded.collectLatest(
                    ChatViewModel(
                        1,
                        viewModel
                    )
                )

            2 -> viewModel.homeObservable.selectedLeaseId.collectLatest(
                DetailsViewModel(1, viewModel),
            )
            3 -> viewModel.homeObservable.events.collectLatest(
                    DetailsViewModel(
                        4,
                        viewModel
                    ),
            )
            // Unlike collectLatest, collect finishes handling each value before taking the next.
            // This flag is set by index 15, which posts true on success and on failure alike.
            4 -> (viewModel.contactsObservable.enabled as androidx.lifecycle.LiveData<Boolean>).asFlow().collect(HomeRefreshCollector(viewModel))
            5 -> {
                viewModel.bottomBarObservable.state.asFlow().collect(BottomBarCollector(viewModel, 0))
            }
            6 -> {
                viewModel.let {
                    // The loads are started before the combine chain is built. Index 18 gets its
                    // own coroutine because the collectLatest below suspends this one for as long
                    // as the merged flow runs.
                    it.refreshStatus()
                    it.loadMaintenance()
                    it.loadUtilities()
                    it.viewModelScope.launch(block = HomeAuthRefreshCoroutine(18, it))
                    it.loadContracts()
                    // Each section flow is folded into the previous combination
                    val withUtilities = combine(it.rentEvents, it.utilityEvents, RentUtilityCombiner())
                    val withMaintenance = combine(withUtilities, it.maintenanceEvents, MaintenanceCombiner())
                    val withLeases = combine(withMaintenance, it.leaseEvents, LeaseCombiner())
                    val withContacts = combine(withLeases, it.contactEvents, ContactCombiner())
                    val withFees = combine(withContacts, it.feeEvents, FeeCombiner())
                    val withTips = combine(withFees, it.tipEvents, TipCombiner())
                    // With seven combines over eight flows, allSections emits nothing until every
                    // source has emitted at least once, and after that it re-emits on any change.
                    val allSections = combine(withTips, it.invitationEvents, AdditionalCombiner())
                    // The merged flow is passed to HomeSectionsFlow with 0, and DetailsViewModel 0
                    // collects it latest-only.
                    HomeSectionsFlow(allSections, 0).collectLatest(DetailsViewModel(0, it))
                }
            }
            7 -> {
                viewModel.homeObservable.autoPayState.collectLatest(
                    DetailsViewModel(
                        2,
                        viewModel
                    ),
                )
            }
            8 -> {
                viewModel.homeObservable.renewState.collectLatest(
                    ChatViewModel(2, viewModel),
                )
            }
            9 -> {
                viewModel.homeObservable.withdrawState.collectLatest(
                    ChatViewModel(
                        3,
                        viewModel
                    )
                )
            }
            10 -> viewModel.homeObservable.transferState.collectLatest(
                    ChatViewModel(4, viewModel)
            )
            11 -> viewModel.homeObservable.confirmState.collectLatest(
                    ChatViewModel(5, viewModel))
            12 -> viewModel.homeObservable.cancelState.collectLatest(
                    ChatViewModel(6, viewModel),
            )
            13 -> viewModel.homeObservable.navigationEvents.collectLatest(
                DetailsViewModel(
                    3,
                    viewModel,
                ),
            )
            14 -> viewModel.homeObservable.terminateState.collectLatest(
                ChatViewModel(7, viewModel),
            )
            15 -> {
                viewModel.contactsObservable.let { flagViewModel ->
                    val contactsResult = viewModel.contactsUseCase.execute(Unit)
                    if (contactsResult.isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        (contactsResult.getOrNull() as List<Client>).let { returnedList ->
                            val onlyContacts = returnedList.map { clientItem ->
                                clientItem.toJson(viewModel.moshi)
                            }
                            // Each Client is converted with toJson using the view model's moshi,
                            // and the results are copied into a new ArrayList before saving.
                            viewModel.dataStore.saveContacts(ArrayList(onlyContacts))
                            // postValue lets the flag be set from a non-main thread. The value
                            // reaches the collector that index 4 runs.
                            flagViewModel.enabled.postValue(true)
                        }
                    } else {
                        // Error
                        flagViewModel.enabled.postValue(true)
                    }
                }
            }
            // The casts give each use case's flow the list element type that its collector
            // expects.
            16 -> (viewModel.connectionRequestUseCase.asFlow() as Flow<Res<MutableList<HomeRequests.ConnectionRequest>>>).collect(PrimaryResListCollector(viewModel))
            17 -> (viewModel.feeRequestUseCase.asFlow() as Flow<Res<MutableList<HomeRequests.FeeRequest>>>).collect(SecondaryResListCollector(viewModel))
            18 -> viewModel.invitationToApplyRequestUseCase.asFlow().collect(InvitationToApplyRequestsCollector(viewModel))
            19 -> viewModel.lanvoZoRequestUseCase.asFlow().collect(LanvoZoRequestsCollector(viewModel))
            else -> viewModel.screenUseCase.asFlow().collect(HomeSectionsCollector(viewModel))
        }
    }
}
