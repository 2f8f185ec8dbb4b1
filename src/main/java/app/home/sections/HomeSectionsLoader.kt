/*
 * Loads the tenant's leases once and fans the result out into the home screen's shared view-model
 * state. A failed read maps the error onto every section state and clears the lease-driven values.
 * A successful read splits the leases into active and feature lists and emits signature and
 * insurance prompts. It then either marks all sections ready when there are no leases, or starts
 * the maintenance, utility, rent-balance, actions and per-lease rent loads. Those loads run as
 * separate coroutines in the view model's scope, so `load` returns before they finish and they
 * update state in any order.
 */
package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.home.RentBalanceState
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspending block
 * taking a `CoroutineScope` is expected.
 */
class HomeSectionsLoader(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    /** As launched by [HomeViewModel.loadRecurringLeases]. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(viewModel)

    /**
     * The given scope is ignored; follow-up work is launched in `viewModel.viewModelScope`
     * instead, so it is not tied to the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val moshi = viewModel.moshi
        val dataStore = viewModel.dataStore
        val result = viewModel.leasesUseCase.execute(Unit)
        if (result.isFailure) {
            // A failed Kotlin `Result` always holds an exception, so the `!!` cannot throw here.
            val failure = result.exceptionOrNull()!!
            viewModel.connectionState.getAndUpdate {
                failure.getInternetStateForHome()
            }

            viewModel.incomeState.getAndUpdate {
                failure.getInternetStateForHome()
            }

            viewModel.internetState.getAndUpdate {
                failure.getInternetStateForHome()
            }

            viewModel.maintenanceState.getAndUpdate {
                failure.getInternetStateForHome()
            }

            // Only this failure path sets `screenState`; the success path never touches it.
            viewModel.screenState.getAndUpdate {
                failure.getInternetStateForHome()
            }

            viewModel.balanceState.getAndUpdate {
                failure.getInternetStateForHome()
            }
            viewModel.paymentState.value = emptyList()

            // Even on failure the leases are published as an empty list with `true`, and
            // `leasesResult` still reports `SUCCESS(null)`.
            viewModel.zenvoLinObservable.setLeases(Pair(true, emptyList()))
            viewModel.leasesResult.value = Res.SUCCESS(null)
            viewModel.eventState.value = null
        } else {
            val leases = result.getOrThrow()
            // Active and feature leases are collected separately and then concatenated. A lease
            // matching both checks therefore appears twice in `combinedActiveFutureLeases`, and it
            // gets two prompts and two rent saves.
            val activeLeases = ArrayList<Lease>()
            leases.forEach {
                if (it.isActive()) activeLeases.add(it)
            }
            val featureLeases = ArrayList<Lease>()
            leases.forEach {
                if (it.isFeature()) featureLeases.add(it)
            }
            val combinedActiveFutureLeases = activeLeases + featureLeases
            val hasActiveLeases = activeLeases.isNotEmpty()
            val hasFeatureLeases = featureLeases.isNotEmpty()

            // Leases whose roommate lookup returns null are dropped here, and the `!!` further
            // down repeats that same lookup.
            val leasesSign =
                combinedActiveFutureLeases.filter { it.roommateById(dataStore)?.isSignatureRequired == true }
            val leaseRecipientsSign =
                combinedActiveFutureLeases.filter { it.recipientById(dataStore)?.isSignatureRequired == true }
            // The timestamp is the current UTC time minus one hour, with six fractional digits and
            // a literal `Z`. For example, an instant at 10:30:00 UTC gives a time part of
            // `09:30:00.000000Z`. A missing landlord yields an empty name.
            val signRequests = leasesSign.filter { !it.roommateById(dataStore)!!.wasSigned(moshi) }
                .map { HomeRequests.SignRequest(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().minus(1, ChronoUnit.HOURS)),
                    it.id.toInt(), it.landlord()?.name ?: "") }
            // This is the same as the roommate prompts above, but built from the recipient lookup
            // and with a fourth argument of `true`.
            val recipientsSignRequest = leaseRecipientsSign.filter { !it.recipientById(dataStore)!!.wasSigned(moshi) }
                .map { HomeRequests.SignRequest(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().minus(1, ChronoUnit.HOURS)),
                    it.id.toInt(), it.landlord()?.name ?: "", true) }

            // A lease gets an insurance prompt only when its roommate requires insurance and
            // `hasInsurance` is false. A missing property address becomes an empty string.
            val insuranceRequests =
                combinedActiveFutureLeases.filter { it.roommateById(dataStore)?.isInsuranceRequired == true && !it.roommateById(dataStore)!!.hasInsurance(moshi) }
                    .map { HomeRequests.InsuranceRequest(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().minus(1, ChronoUnit.HOURS)),
                        it.id.toInt(), it.landlord()?.name ?: "", it.property()?.fullAddress ?: "") }

            // Roommate signature prompts come first, followed by recipient ones, in a single
            // emission.
            viewModel.tipEvents.emit(signRequests + recipientsSignRequest)
            viewModel.feeEvents.emit(insuranceRequests)

            viewModel.zenvoLinObservable.setLeases(Pair(true, leases))
            // `postValue` lets this LiveData be updated from the coroutine without switching to
            // the main thread.
            viewModel.hasActiveLeasesObservable.enabled.postValue(hasActiveLeases)

            // With no active and no feature leases, every section except `screenState` is marked
            // ready and no loader is launched.
            if (!hasActiveLeases && !hasFeatureLeases) {
                viewModel.connectionState.getAndUpdate {
                    HomeSectionsReadyState.READY
                }

                viewModel.incomeState.getAndUpdate {
                    HomeSectionsReadyState.READY
                }

                viewModel.internetState.getAndUpdate {
                    HomeSectionsReadyState.READY
                }

                viewModel.maintenanceState.getAndUpdate {
                    HomeSectionsReadyState.READY
                }

                viewModel.balanceState.getAndUpdate {
                    HomeSectionsReadyState.READY
                }

                viewModel.creditBureauViewModel.setLeases(emptyList())
                viewModel.paymentState.value = emptyList()
                viewModel.leasesResult.value = Res.SUCCESS(null)
                viewModel.eventState.value = RentBalanceState.RentBalanceNoRequiredLeases
            } else {
                // With only feature leases, maintenance and balance are marked ready directly; the
                // maintenance loader and the utility read are skipped.
                if (!hasActiveLeases) {
                    viewModel.creditBureauViewModel.setLeases(emptyList())
                    viewModel.maintenanceState.getAndUpdate {
                        HomeSectionsReadyState.READY
                    }
                    viewModel.balanceState.getAndUpdate {
                        HomeSectionsReadyState.READY
                    }
                }else {
                    // A null roommate compares unequal to `true`, so that lease is excluded from
                    // credit bureau.
                    val activeLeasesWithCreditBureauEnabled = activeLeases.filter{
                        it.roommateById(viewModel.dataStore)?.run {
                            canSubscribe(moshi) || hasSubscription(moshi)
                        } == true
                    }
                    viewModel.creditBureauViewModel.setLeases(activeLeasesWithCreditBureauEnabled)

                    // Runs concurrently, and on success or failure the maintenance loader writes
                    // `maintenanceState` itself.
                    viewModel.viewModelScope.launch {
                        MaintenanceRequestsSectionLoader(viewModel).load()
                    }

                    // Only the first matching active lease is used; a null
                    // `hasIncompleteUtilityInternet` counts as not incomplete.
                    val lease = activeLeases.firstOrNull { it.getMeta(moshi).hasIncompleteUtilityInternet == true }
                    if (lease != null) {
                        val utilityId = lease.utility()?.id
                        val id = lease.id
                        viewModel.viewModelScope.launch {
                            // The lease's utility carries the internet offer that the home banner
                            // shows (contactState); a lease without one, or a failed read, clears it.
                            val utilityResult =
                                if (utilityId != null) viewModel.utilityUseCase.execute(utilityId) else null
                            if (utilityResult != null && utilityResult.isSuccess) {
                                val utility = utilityResult.getOrThrow()
                                // Tags the utility with the lease id, which the utility response
                                // does not supply.
                                utility.leaseId = id
                                viewModel.contactState.value = utility
                            } else {
                                viewModel.contactState.value = null
                            }
                            // Balance is marked ready once the utility has been read, whatever the
                            // outcome.
                            viewModel.balanceState.getAndUpdate {
                                HomeSectionsReadyState.READY
                            }
                        }
                    }else {
                        // With no matching lease, the banner is cleared and balance becomes ready
                        // without waiting for any read.
                        viewModel.contactState.value = null
                        viewModel.balanceState.getAndUpdate {
                            HomeSectionsReadyState.READY
                        }
                    }
                }




                // Rent balance and home actions are launched whenever at least one active or
                // feature lease exists.
                viewModel.viewModelScope.launch {
                    RentBalanceSectionLoader(viewModel).load()
                }


                viewModel.viewModelScope.launch {
                    HomeActionsCoroutine(viewModel, false).load()
                }

                // Resets the shared error counter and recurring list before any per-lease save
                // starts, because the launches below all write to them concurrently.
                viewModel.errorCount = 0
                viewModel.leaseRecurrings = ArrayList()
                // Every save receives the same total. For example, three combined leases launch
                // three coroutines, each passed a size of 3.
                val size = combinedActiveFutureLeases.size

                combinedActiveFutureLeases.forEach {
                    // Lease fields are read before `launch`, so each coroutine works with values
                    // captured at this point.
                    val leaseId = it.id.toInt()
                    val address = it.property()?.fullAddress
                    val name = it.name
                    val landlordName = it.landlord()?.name
                    val roommateInvoicingType = it.roommateInvoicingType
                    viewModel.viewModelScope.launch {
                        viewModel.saveLeaseRent(
                            leaseId,
                            size,
                            address,
                            name,
                            landlordName,
                            roommateInvoicingType)
                    }
                }
            }
        }
    }
}
