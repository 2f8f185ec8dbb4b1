/*
 * Handles each Boolean from a collected flow by refreshing the home screen's lease data in a
 * HomeViewModel. A true value with landlord contacts present hands off to loadRecurringLeases.
 * With no contacts, it publishes empty results itself, moves five section states to READY one
 * after another, then emits empty fee and tip events. A false value changes nothing.
 */
package app.home.sections

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.home.RentBalanceState
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import kotlinx.coroutines.flow.FlowCollector

class HomeRefreshCollector(
    val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    /**
     * Each collected value goes straight to handleRefresh, so a flow that emits true twice runs
     * the whole refresh twice.
     */
    override suspend fun emit(value: Boolean): Unit = handleRefresh(value)

    suspend fun handleRefresh(shouldRefresh: Boolean) {
        val obs = viewModel.zenvoLinObservable
        // False returns before any state is touched, so reading the observable above has no effect
        // on its own.
        if (!shouldRefresh) return
        if (viewModel.getLandlordContacts().isNotEmpty()) {
            // Loading is left to the view model, and this branch sets no section state itself.
            viewModel.loadRecurringLeases()
        } else {
            // Nothing to load: publish empty data and mark every home section as ready.
            val emptyItems = emptyList<Nothing>()
            viewModel.leasesResult.value = Res.SUCCESS(null)
            viewModel.paymentState.value = emptyItems
            obs.setLeases(Pair(true, emptyItems))
            viewModel.tellaRioObservable.setLeases(emptyItems)
            viewModel.eventState.value = RentBalanceState.ConnectWithLL
            // Each nested loop retries compareAndSet until its state becomes READY, so a
            // concurrent write between the read and the swap only causes another pass. The fixed
            // order is connection, income, internet, maintenance, balance.
            while (true) {
                val connectionValue = viewModel.connectionState.value
                val connection = connectionValue as HomeSectionsReadyState
                if (viewModel.connectionState.compareAndSet(connectionValue, HomeSectionsReadyState.READY)) {
                    while (true) {
                        val incomeValue = viewModel.incomeState.value
                        val income = incomeValue as HomeSectionsReadyState
                        if (viewModel.incomeState.compareAndSet(incomeValue, HomeSectionsReadyState.READY)) {
                            while (true) {
                                val internetValue = viewModel.internetState.value
                                val internet = internetValue as HomeSectionsReadyState
                                if (viewModel.internetState.compareAndSet(internetValue, HomeSectionsReadyState.READY)) {
                                    while (true) {
                                        val maintenanceValue = viewModel.maintenanceState.value
                                        val maintenance = maintenanceValue as HomeSectionsReadyState
                                        if (viewModel.maintenanceState.compareAndSet(maintenanceValue, HomeSectionsReadyState.READY)) {
                                            while (true) {
                                                val balanceValue = viewModel.balanceState.value
                                                val balance = balanceValue as HomeSectionsReadyState
                                                if (viewModel.balanceState.compareAndSet(balanceValue, HomeSectionsReadyState.READY)) {
                                                    // Events go out only after all five states are
                                                    // READY, so collectors see every section ready
                                                    // first.
                                                    viewModel.feeEvents.emit(emptyItems)
                                                    viewModel.tipEvents.emit(emptyItems)
                                                    // The lease observable is set a second time, after
                                                    // the events, with the same empty pair as before.
                                                    obs.setLeases(Pair(true, emptyItems))
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
