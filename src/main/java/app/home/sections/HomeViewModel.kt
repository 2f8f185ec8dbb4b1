/*
 * Holds the home screen's state and starts its loads. The init block launches the start-up jobs in
 * viewModelScope, and the load and refresh methods launch more jobs on demand. Each request
 * section publishes its list on a shared flow that replays the latest value, and its readiness on
 * a state flow that starts NOT_READY; readyStateCombiner takes these readiness flows together.
 * Lease results come in through onLeasesResult, which counts its calls and publishes the filtered
 * list on leasesResult only once the expected count is reached. The jobs are given this instance,
 * so they run, and are cancelled, with viewModelScope.
 */
package app.home.sections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ContactsTypes
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.utility.Utility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.datetime.DateUtil
import app.viewmodel.BottomBarViewModel
import app.leases.EmptyStateViewModel
import app.leases.ToggleViewModel
import app.leases.CreditBureauViewModel
import app.leases.UtilityViewModel
import app.leases.ScreeningStateViewModel
import app.leases.FlagViewModel
import app.leases.LeaseActionViewModel
import datastore.DataStore
import com.squareup.moshi.Moshi
import com.mobile.whitelabel.models.home.RentBalanceState
import analytics.Analytics
import api.errors.ErrorMapper
import usecases.UpdateCoApplicantUseCase
import usecases.RemoveCoApplicantUseCase
import app.rent.FetchRentAccounts
import app.rent.FetchLeaseDetails
import usecase.rent.RentLookupUseCase
import app.coroutines.flow.ScreeningRequestUseCase
import app.coroutines.flow.LanvoZoRequestUseCase
import app.coroutines.flow.FeedRequest
import app.coroutines.flow.ApplicationsRequest
import app.coroutines.flow.InviteRequestUseCase
import app.coroutines.flow.RentBalanceUseCase
import app.coroutines.flow.OverdueInvoicesUseCase
import connection.DeclineConnectionUseCase
import app.user.GetUserWithRelationsUseCase
import app.user.GetUserProfileUseCase
import maintenance.usecases.GetMaintenanceRequestsPageUseCase
import utility.UtilityFetchUseCase

/**
 * Most dependencies are public vals, so any code holding this instance can reach them. Analytics
 * is reached only through trackEvent.
 */
class HomeViewModel(
    val dateUtil: DateUtil,
    val bottomBarObservable: BottomBarViewModel,
    val leaseRecurringObservable: EmptyStateViewModel,
    val hasActiveLeasesObservable: ToggleViewModel,
    val tellaRioObservable: CreditBureauViewModel,
    val zenvoLinObservable: UtilityViewModel,
    val dataStore: DataStore,
    val moshi: Moshi,
    private val analytics: Analytics,
    val apiErrorMapper: ErrorMapper,
    val applicationObservable: ScreeningStateViewModel,
    val declineCoApplicantInvitationUseCase: UpdateCoApplicantUseCase,
    val contactsObservable: FlagViewModel,
    val leasesUseCase: FetchRentAccounts,
    val leaseByIdUseCase: FetchLeaseDetails,
    val leaseUseCase: RentLookupUseCase,
    val screenUseCase: ScreeningRequestUseCase,
    val lanvoZoRequestUseCase: LanvoZoRequestUseCase,
    val connectionRequestUseCase: FeedRequest,
    val feeRequestUseCase: ApplicationsRequest,
    val invitationToApplyRequestUseCase: InviteRequestUseCase,
    val declineConnectionRequestUseCase: DeclineConnectionUseCase,
    val homeObservable: LeaseActionViewModel,
    val acceptCoApplicantInvitationUseCase: RemoveCoApplicantUseCase,
    val rentBalanceUseCase: RentBalanceUseCase,
    val overdueInvoicesUseCase: OverdueInvoicesUseCase,
    val contactsUseCase: GetUserWithRelationsUseCase,
    val userUseCase: GetUserProfileUseCase,
    val listOfMaintenanceRequestUseCase: GetMaintenanceRequestsPageUseCase,
    val utilityUseCase: UtilityFetchUseCase,
) : ViewModel() {

    // Counts every call to onLeasesResult, whether or not that call carries a throwable. Nothing
    // in this class resets it.
    var errorCount: Int = 0
    // The lease results that onLeasesResult filters and publishes.
    var leaseRecurrings = arrayListOf<LeaseRecurring>()

    val tenantState = MutableLiveData<Res<Any>>()
    val leasesResult = MutableLiveData<Res<List<LeaseRecurring>?>>()
    // Starts as an empty list, not null. updateRequestStatus replaces the whole list rather than
    // changing entries in it.
    val homeRequests = MutableLiveData<List<HomeRequests>?>(emptyList())

    val sectionState = MutableLiveData<Any>()
    val eventState = MutableLiveData<RentBalanceState?>()
    // Each request section's latest list (replayed, so a list published before the home loads
    // combine them is not lost).
    val rentEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    val paymentState = MutableLiveData<List<Any?>?>()
    @JvmField val contactState = MutableLiveData<Utility?>()


    val alertState = MutableLiveData<Any>()

    // Like rentEvents, each of these keeps its latest list for a collector that arrives late.
    val utilityEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    val maintenanceEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)

    var pendingLeases: List<HomeRequests> = arrayListOf()

    val contactEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    val leaseEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    var pendingContacts: List<HomeRequests> = arrayListOf()
    val feeEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    val invitationEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)
    val tipEvents = MutableSharedFlow<List<HomeRequests>>(replay = 1)

    val mutableFlows = mutableListOf<MutableSharedFlow<Unit>>()

    // Every readiness flow starts NOT_READY. In this class only onLeasesResult moves one on, and
    // that one is internetState.
    @JvmField val rentState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val utilityState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val contactsState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val leasesState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val feeState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val screenState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val connectionState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val incomeState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val balanceState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val internetState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)
    @JvmField val maintenanceState = MutableStateFlow(HomeSectionsReadyState.NOT_READY)

    // Declared after the state flows it takes, because Kotlin runs property initializers from top
    // to bottom and reading one before its declaration would not compile.
    val readyStateCombiner = ReadyStateCombiner(
        0,
        arrayOf<Flow<HomeSectionsReadyState>>(
            rentState,
            contactsState,
            leasesState,
            feeState,
            contactsState,
            screenState,
            connectionState,
            incomeState,
            internetState,
            maintenanceState,
            balanceState
        ),
        this
    )

    // Launches HomeLoadJob kinds 6 to 14, then 0 to 5, each in its own coroutine. They run
    // concurrently, so launch order does not fix the order in which they finish.
    init {
        viewModelScope.launch(block = HomeLoadJob(6, this, null))
        viewModelScope.launch(block = HomeLoadJob(7, this, null))
        viewModelScope.launch(block = HomeLoadJob(8, this, null))
        viewModelScope.launch(block = HomeLoadJob(9, this, null))
        viewModelScope.launch(block = HomeLoadJob(10, this, null))
        viewModelScope.launch(block = HomeLoadJob(11, this, null))
        viewModelScope.launch(block = HomeLoadJob(12, this, null))
        viewModelScope.launch(block = HomeLoadJob(13, this, null))
        viewModelScope.launch(block = HomeLoadJob(14, this, null))
        viewModelScope.launch(block = HomeLoadJob(0, this, null))
        viewModelScope.launch(block = HomeLoadJob(1, this, null))
        viewModelScope.launch(block = HomeLoadJob(2, this, null))
        viewModelScope.launch(block = HomeLoadJob(3, this, null))
        viewModelScope.launch(block = HomeLoadJob(4, this, null))
        viewModelScope.launch(block = HomeLoadJob(5, this, null))
    }

    // Launches HomeLoadJob kind 19 and returns at once; results arrive through the state fields.
    fun refreshStatus() {
        viewModelScope.launch(block = HomeLoadJob(19, this, null))
    }

    fun loadRecurringLeases() {
        // Uses HomeSectionsLoader rather than one of the HomeLoadJob kinds.
        viewModelScope.launch(block = HomeSectionsLoader(this, null))
    }

    fun reloadHome() {
        // Launches HomeLoadJob kind 16; loadContracts also calls this.
        viewModelScope.launch(block = HomeLoadJob(16, this, null))
    }

    fun loadLeases() {
        viewModelScope.launch(block = HomeLoadJob(17, this, null))
    }

    fun loadContacts() {
        viewModelScope.launch(block = HomeLoadJob(20, this, null))
    }

    // The contacts (then, through contactsObservable, the leases) and the request lists that the
    // start of the home loads (HomeLoadJob 6) does not load itself: connections, fees, screenings.
    fun loadContracts() {
        viewModelScope.launch(block = HomeLoadJob(15, this, null))
        // Each of these launches its own coroutine, so they run alongside job 15 instead of
        // waiting for it.
        reloadHome()
        loadLeases()
        loadContacts()
    }

    // The maintenance requests of the home section.
    fun loadMaintenance() {
        viewModelScope.launch { MaintenanceRequestsSectionLoader(this@HomeViewModel).load() }
    }

    // The utility requests of the leases loaded last (none before the first lease load).
    fun loadUtilities() {
        // Copies the lease list into a new ArrayList, so later changes to leasesState do not alter
        // what the job walks. The list is the pair's second element, or empty when the state or
        // the list is null.
        viewModelScope.launch(
            block = LeaseRequestsLambda(ArrayList(zenvoLinObservable.leasesState.value?.second.orEmpty()), this),
        )
    }

    fun getLandlordContacts(): List<ClientContact> =
        dataStore.getContacts().filter {
            // Compares each stored contact's role with the LANDLORD value. An empty store gives an
            // empty list.
            it.role == ContactsTypes.LANDLORD.value
        }

    // False on an empty map. Otherwise true when any key resolves through the data store to a
    // roommate with a subscription; a key with no roommate counts as false.
    fun hasAnySubscription(): Boolean =
        if (tellaRioObservable.leaseInfoMap.value.isNotEmpty()) tellaRioObservable.leaseInfoMap.value.keys.any {
            it.roommateById(dataStore)?.hasSubscription(moshi) ?: false
        }
        else false

    // Publishes the active and future leases once the expected number of results has arrived.
    fun onLeasesResult(rentState: Int, throwable: Throwable?) {
        // The rentState argument, not the field of that name, sets how many calls are expected.
        // Example: with 3, the first two calls only count and the third publishes. A fourth call
        // makes the count 4 and publishes nothing.
        errorCount++
        if (errorCount == rentState) {
            // First keeps leases whose meta is null or not zero. Then it keeps only those with an
            // ACTIVE or FUTURE status and a positive id, and sorts them with ModelComparator kind
            // 1.
            leasesResult.value = Res.SUCCESS(
                leaseRecurrings
                    .filter { it.meta == null || !it.meta!!.isZero }
                    .filter { (it.meta?.status == FilterLeaseEnum.ACTIVE.nameValue || it.meta?.status == FilterLeaseEnum.FUTURE.nameValue) && it.id > 0 }
                    .sortedWith(ModelComparator(1))
            )
            // compareAndSet fails if another writer changed internetState between the read and the
            // write; the loop then reads again and retries. The new state is READY when this last
            // call brought no throwable, otherwise the state that throwable maps to.
            do {
                val current = internetState.value
                val newState = throwable?.getInternetStateForHome() ?: HomeSectionsReadyState.READY
            } while (!internetState.compareAndSet(current, newState))
        }
    }

    // The monthly price of the internet plan offered with [utility] (null when it has none).
    fun tenantPrices(utility: Utility): Double? =
        utility.itemList?.firstOrNull { it.isInternet() }?.getPlan(moshi)?.price

    // Tracking is off while no tenant is signed in (no auth data stored).
    fun isAnalyticsDisabled(): Boolean = dataStore.getAuthData() == null

    // The credit bureau (rent reporting) state under the name the lease loaders use.
    val creditBureauViewModel: CreditBureauViewModel
        get() = tellaRioObservable

    // The bottom bar as the home screen drives it.
    val bottomBarController = BottomBarController(bottomBarObservable)

    // A pull to refresh or a refresh asked by another screen: the reload HomeAuthFragmentListener
    // starts (every section not ready, then the user, the requests and the leases load again).
    fun refreshData() {
        // Launches HomeSectionsReadyCollector kind 1 in viewModelScope.
        viewModelScope.launch(block = HomeSectionsReadyCollector(1, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // logEvent and logAnalyticsEvent both forward to trackEvent, so all three record the same
    // event.
    fun logEvent(event: AnalyticsEventNames) = trackEvent(event)

    fun logAnalyticsEvent(event: AnalyticsEventNames) = trackEvent(event)

    fun trackEvent(event: AnalyticsEventNames) {
        analytics.track(event)
    }

    fun updateRequestStatus(id: Int, accepted: Boolean) {
        // Builds a new list, so LiveData observers receive a new value. Every entry with the given
        // id, duplicates included, is replaced by its onStatus result; the other entries are kept,
        // and a null list stays null.
        homeRequests.value = homeRequests.value?.map {
            if (it.id == id) it.onStatus(accepted)
            else it
        }
    }

}
