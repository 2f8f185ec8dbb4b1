/*
 * Maps a fixed integer index to one newly built use case, request or helper, as a two-argument
 * function over a Koin Scope and ParametersHolder. Each call evaluates the when on the stored
 * index and resolves that branch's dependencies from the scope, one or two of them. Those are
 * passed straight into the constructor. Many branches share a dependency type, so they receive
 * whatever the scope returns for it. Negative indices reach the else branch too.
 */
package app.di3

import app.applications2.ApplicationServiceHolder
import app.api2.ApiDataSource
import api.ApiClientHolder
import api.errors.ErrorMapper
import app.coroutines.flow.ApplicationsRequest
import app.coroutines.flow.FeedRequest
import app.coroutines.flow.InviteRequestUseCase
import app.coroutines.flow.OverdueInvoicesUseCase
import app.coroutines.flow.RentBalanceUseCase
import app.coroutines.flow.ScreeningRequestUseCase
import app.rent.FetchCreditBureauInfo
import app.rent.FetchPropertyAddress
import app.rent.FetchRentReceipt
import app.feeds.wrapper.FeedsServiceHolder
import app.data.sync.VideoProcessor
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.StripeConnectUseCase
import payments.PaymentsApiHolder
import app.priroro.PriroRoApiServiceHolder
import app.auth.suspend.GetAuthStatusUseCase
import app.auth.suspend.RefreshSessionUseCase
import authorization.AuthorizationHolder
import maintenance.usecases.CancelMaintenanceRequestUseCase
import maintenance.usecases.DeleteMaintenanceRequestUseCase
import maintenance.usecases.ListOfUnitsUseCase
import maintenance.usecases.MaintenanceCategoriesUseCase
import maintenance.usecases.GetMaintenanceRequestUseCase
import maintenance.usecases.GetMaintenanceRequestsPageUseCase
import maintenance.usecases.RequestRepositoryHolder
import maintenance.usecases.SubmitMaintenanceRequestUseCase
import utility.UtilityFetchUseCase
import utility.UtilityInternetUseCase
import utility.UtilityItemUseCase
import utility.UtilityProviderSaveUseCase
import utility.UtilityProviderUseCase
import terms.usecase.LoadTermsUseCase
import terms.TermsRepository
import screeningapi.ScreeningApiHolder
import com.squareup.moshi.Moshi
import app.datetime.DateUtil
import org.koin.core.scope.Scope
import lease.LeaseRepository
import user.UserRepository
import app.user.InviteContactUseCase
import org.koin.core.parameter.ParametersHolder

// Builds the definition chosen by index, resolving its dependencies from the scope;
// any index past the listed ones yields the last definition.
class IndexedFactoryB(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so callers must cast it to the class for their index. Every branch,
     * the else one included, performs at least one scope lookup, so any index can throw if its
     * definition is absent.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> InviteContactUseCase(scope.get<UserRepository>())
        1 -> AddPaymentUseCase(scope.get<PaymentsApiHolder>())
        // Arguments are evaluated left to right. Here a missing PriroRoApiServiceHolder throws
        // before ErrorMapper is looked up, while branches 3 to 5 look up ErrorMapper first because
        // their constructors take it first.
        2 -> InviteRequestUseCase(scope.get<PriroRoApiServiceHolder>(), scope.get<ErrorMapper>())
        3 -> ScreeningRequestUseCase(scope.get<ErrorMapper>(), scope.get<ScreeningApiHolder>())
        4 -> FeedRequest(scope.get<ErrorMapper>(), scope.get<FeedsServiceHolder>())
        5 -> ApplicationsRequest(scope.get<ErrorMapper>(), scope.get<ApplicationServiceHolder>())
        // Branches 6 and 7 pair LeaseRepository with a second dependency, Moshi here and DateUtil
        // in branch 7. Swapping the order of the get calls would fail to compile only if the
        // parameter types differ.
        6 -> RentBalanceUseCase(scope.get<LeaseRepository>(), scope.get<Moshi>())
        7 -> OverdueInvoicesUseCase(scope.get<LeaseRepository>(), scope.get<DateUtil>())
        // ApiClientHolder is resolved by eight branches: 8, 9, 11, 13, 14, 15, 16 and 17. Branch 8
        // builds a RequestRepositoryHolder from it rather than taking one from the scope.
        8 -> RequestRepositoryHolder(scope.get<ApiClientHolder>())
        9 -> GetMaintenanceRequestsPageUseCase(scope.get<ApiClientHolder>())
        // AuthorizationHolder is shared by branches 10 and 22.
        10 -> RefreshSessionUseCase(scope.get<AuthorizationHolder>())
        11 -> ListOfUnitsUseCase(scope.get<ApiClientHolder>())
        // PaymentsApiHolder is resolved by branches 1, 12 and 23.
        12 -> PaymentByIdUseCase(scope.get<PaymentsApiHolder>())
        13 -> MaintenanceCategoriesUseCase(scope.get<ApiClientHolder>())
        14 -> CancelMaintenanceRequestUseCase(scope.get<ApiClientHolder>())
        15 -> SubmitMaintenanceRequestUseCase(scope.get<ApiClientHolder>())
        16 -> GetMaintenanceRequestUseCase(scope.get<ApiClientHolder>())
        17 -> DeleteMaintenanceRequestUseCase(scope.get<ApiClientHolder>())
        // DateUtil is resolved here and in branch 7. This branch needs nothing else from the
        // scope.
        18 -> VideoProcessor(scope.get<DateUtil>())
        19 -> FetchPropertyAddress(scope.get<LeaseRepository>())
        20 -> FetchCreditBureauInfo(scope.get<LeaseRepository>())
        21 -> FetchRentReceipt(scope.get<LeaseRepository>())
        22 -> GetAuthStatusUseCase(scope.get<AuthorizationHolder>())
        23 -> StripeConnectUseCase(scope.get<PaymentsApiHolder>())
        // ApiDataSource is resolved by the five utility branches, 24 through 28.
        24 -> UtilityFetchUseCase(scope.get<ApiDataSource>())
        25 -> UtilityItemUseCase(scope.get<ApiDataSource>())
        26 -> UtilityProviderSaveUseCase(scope.get<ApiDataSource>())
        27 -> UtilityProviderUseCase(scope.get<ApiDataSource>())
        // Unlike IndexedFactoryA's fallback, the else branch after this one still resolves
        // TermsRepository. Any out-of-range index therefore depends on that type being
        // available in the scope.
        28 -> UtilityInternetUseCase(scope.get<ApiDataSource>())
        else -> LoadTermsUseCase(scope.get<TermsRepository>())
    }
}
