package app.home.sections

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.models.jsonapi.transaction.Client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The index picks which flow or use case this block watches. Any index outside 0 to 19 falls
 * through to the rent balance use case.
 */
fun HomeAuthRefreshCoroutine(index: Int, viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit {

    return {
        when (index) {
            0 -> viewModel.homeObservable.lanvoZoRequest.collectLatest(ChatViewModel(0, viewModel))
            1 -> viewModel.homeObservable.leaseRequest.collectLatest(
                    ChatViewModel(
                        1,
                        viewModel
                    )
                )

            2 -> viewModel.homeObservable.invitationToApplyRequest.collectLatest(
                DetailsViewModel(1, viewModel),
            )
            3 -> viewModel.homeObservable.invitationToAutopayRequest.collectLatest(
                    HomeSectionsReadyCollector(
                        0,
                        viewModel
                    ),
            )
            // LiveData.asFlow() never completes, so this collect suspends until the scope is
            // cancelled.
            4 -> viewModel.flagViewModel.enabled.asFlow().collect(HomeFlagCollector(viewModel))
            5 -> {
                viewModel.bottomBarObservable.state.asFlow().collect(BottomBarCollector(viewModel, 0))
            }
            6 -> {
                viewModel.let {
                    it.refreshStatus()
                    it.loadMaintenance()
                    it.loadUtilities()
                    // This runs in its own coroutine because the collect in branch 18 never
                    // returns, and inline it would stop loadContracts and the section combine
                    // below. It is launched in viewModelScope, so it is not cancelled when this
                    // block ends.
                    it.viewModelScope.launch(block = HomeAuthRefreshCoroutine(18, it))
                    it.loadContracts()
                    // Each section flow is folded into the previous combination
                    val withUtilities = combine(it.rentEvents, it.utilityEvents, RentUtilityCombiner())
                    val withMaintenance = combine(withUtilities, it.maintenanceEvents, MaintenanceCombiner())
                    val withLeases = combine(withMaintenance, it.leaseEvents, LeaseCombiner())
                    val withContacts = combine(withLeases, it.contactEvents, ContactCombiner())
                    val withFees = combine(withContacts, it.feeEvents, FeeCombiner())
                    val withTips = combine(withFees, it.tipEvents, TipCombiner())
                    // combine emits nothing until every source has emitted at least once, so no
                    // combined state arrives before all eight section flows have a value.
                    val allSections = combine(withTips, it.additionalEvents, AdditionalCombiner())
                    // collectLatest cancels handling of an older combined state as soon as a newer
                    // one arrives.
                    HomeSectionsFlow(allSections, 0).collectLatest(DetailsViewModel(0, it))
                }
            }
            7 -> {
                viewModel.homeObservable.balanceVerificationResend.collectLatest(
                    DetailsViewModel(
                        2,
                        viewModel
                    ),
                )
            }
            8 -> {
                viewModel.homeObservable.passwordResetAction.collectLatest(
                    ChatViewModel(2, viewModel),
                )
            }
            9 -> {
                viewModel.homeObservable.passwordReset.collectLatest(
                    ChatViewModel(
                        3,
                        viewModel
                    )
                )
            }
            10 -> viewModel.homeObservable.termsAccepted.collectLatest(
                    ChatViewModel(4, viewModel)
            )
            11 -> viewModel.homeObservable.fairHousingAccepted.collectLatest(
                    ChatViewModel(5, viewModel))
            12 -> viewModel.homeObservable.resetRequest.collectLatest(
                    ChatViewModel(6, viewModel),
            )
            13 -> viewModel.homeObservable.termsAndConditions.collectLatest(
                DetailsViewModel(
                    3,
                    viewModel,
                ),
            )
            14 -> viewModel.homeObservable.dlVerificationRequest.collectLatest(
                ChatViewModel(7, viewModel),
            )
            15 -> {
                viewModel.flagViewModel.let { flagViewModel ->
                    val contactsResult = viewModel.getUserWithRelations.execute(null)
                    if (contactsResult.isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        (contactsResult.getOrNull() as List<Client>).let { returnedList ->
                            val onlyContacts = returnedList.map { clientItem ->
                                clientItem.toJson(viewModel.moshi)
                            }
                            // Each client is stored as its own JSON string, in the order the use
                            // case returned them.
                            viewModel.appDataStore.saveContacts(onlyContacts)
                            // enabled is set to true on failure as well, so it marks that the
                            // lookup has finished, not that it succeeded.
                            flagViewModel.enabled.postValue(true)
                        }
                    } else {
                        // Error
                        flagViewModel.enabled.postValue(true)
                    }
                }
            }
            16 -> viewModel.connectionRequestUseCase.asFlow().collect(ConnectionRequestCollector(viewModel))
            17 -> viewModel.feeRequestUseCase.asFlow().collect(FeeRequestCollector(viewModel))
            18 -> viewModel.invitationToApplyUseCase.asFlow().collect(InvitationToApplyCollector(viewModel))
            19 -> viewModel.lanvoZoUseCase.asFlow().collect(LanvoZoCollector(viewModel))
            else -> viewModel.rentBalanceUseCase.asFlow().collect(HomeReadyCollector(viewModel))
        }
    }
}
