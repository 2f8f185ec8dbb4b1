/*
 * Builds view models and their dependencies from one class, ModuleDefinition, whose integer kind
 * decides what each invoke call constructs. For kinds 0 to 28 the first argument is treated as a
 * Koin Scope, and every constructor argument is fetched from it with scope.get. Building one view
 * model can therefore construct objects that other kinds build, such as the UtilityViewModel from
 * kind 10 or the UpdateBaseDataViewModel from kind 13. The second argument matters only in
 * branches that resolve one dependency through UtilityFunctions.getKotlinClass, where the private
 * helper at the end casts it to a Koin ParametersHolder. Any other kind makes the same class
 * compare two Prioritized items.
 */
package app.di3

import app.attachments3.LanvoZoViewModel
import app.checkout.CheckoutViewModel
import app.paging.ZenvoLinViewModel
import app.lanvozo.LanvoZoFormViewModel
import app.leases.UtilityViewModel
import app.leases.ScreeningStateViewModel
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import app.leases.EmptyStateViewModel
import app.leases.CoroutineViewModel
import app.leases.FlagViewModel
import app.leases.StatusViewModel
import app.application.download.LanvoZoSubmitUseCase
import app.application.download.ApplicationLoadUseCase
import app.application.download.ApplicationDetailsFetchUseCase
import app.application.download.DocumentBodyDownloadUseCase
import application.completion.ApplicationSectionsViewModel
import attachment.AddAttachmentUseCase
import attachment.SubmitApplicationUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import api.errors.ErrorMapper
import messages2.RemoveUploadedFileUseCase
import app.socket.SocketViewModel
import datastore.DataStore
import app.realtime.SocketCommunication
import favorites2.LogoutViewModel
import favorites2.FavoritesViewModel
import terms.usecase.LoadTermsUseCase
import terms.usecase.AcceptTermsUseCase
import terms.acceptance.TermsViewModel
import analytics.Analytics
import app.datetime.DateUtil
import com.squareup.moshi.Moshi
import sydetix.SydeTixViewModel
import solnerex.DeleteSydeTixItemUseCase
import solnerex.SydeTixRepositoryHolder
import solnerex.SydeTixSearchPager
import solnerex.GetSydeTixItemUseCase
import solnerex.AddSydeTixCommentUseCase
import app.sydetix.search.SearchSydeTixViewModel
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.FetchPaymentsUseCase
import app.payments.usecases.UpdatePaymentUseCase
import app.payments.usecases.AuthorizeCheckoutUseCase
import app.payments.usecases.ConfirmCheckoutUseCase
import app.payments.usecases.CaptureCheckoutUseCase
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.StripeConnectUseCase
import app.payments.usecases.PayByAccountUseCase
import app.payments.usecases.CouponUseCase
import app.rent.FetchLeaseDetails
import app.rent.SubmitRentBatch
import app.rent.SubscribeCreditBureau
import app.rent.FetchRentAccounts
import app.rent.FetchRentHistory
import app.rent.SaveAutopay
import app.rent.UpdateCreditBureauSubscription
import app.verification.payment.VerifyDocumentTypeUseCase
import app.verification.payment.SubmitVerificationPaymentsUseCase
import app.verification.payment.ConfirmVerificationPaymentsUseCase
import app.verification.payment.UpdatePaymentStatusUseCase
import maintenance.usecases.ListOfUnitsUseCase
import maintenance.usecases.MaintenanceCategoriesUseCase
import maintenance.usecases.SubmitMaintenanceRequestUseCase
import maintenance.usecases.RequestRepositoryHolder
import maintenance.usecases.CancelMaintenanceRequestUseCase
import maintenance.usecases.DeleteMaintenanceRequestUseCase
import app.maintenance.request.MaintenanceRequestViewModel
import app.maintenance.request.CreateSecondMaintenanceRequestViewModel
import app.navigation.request.MaintenanceRequestsViewModel
import app.viewmodel.BottomBarViewModel
import app.viewmodel.ChatUnreadViewModel
import main.MainViewModel
import main.UpdateBaseDataViewModel
import captcha.ReCaptcha
import signup2.FieldValidationViewModel
import app.screening.asurint2.ScreeningResultsViewModel
import app.identity.ScreeningCriminalViewModel
import onboarding2.OnboardingViewModel
import auth.AuthViewModel
import app.ratings.DeviceTokenViewModel
import app.user.GetUserProfileUseCase
import app.user.GetUserWithRelationsUseCase
import app.user.GetCurrentUserUseCase
import app.actions2.SignUpFormViewModel
import app.auth.suspend.SignUpWithCaptchaHelper
import app.auth.suspend.SendEmailUseCase
import onboarding.OnBoardingViewModel
import startup.StartupViewModel
import videoedit.VideoTrimViewModel
import app.data.sync.VideoProcessor
import utilityprofitsummary.ZenvoLinSummaryViewModel
import utility.UtilityFetchUseCase
import utils.UtilityFunctions
import app.remote.MandatoryVersionUseCase
import org.koin.core.scope.Scope
import datastore.AppDataStore
import ordering.Prioritized
import com.stripe.android.Stripe
import com.mobile.whitelabel.base.EmptyViewModel

// Shared factory: kinds 0..28 build dependencies from a Koin scope, any other kind compares two Prioritized items.
class ModuleDefinition(@JvmField val kind: Int) : Function2<Any, Any, Any> {
    /**
     * The branch comes from kind, which is fixed at construction, so one instance always yields
     * the same type. Each call runs a constructor anew; any sharing comes only from how the
     * fetched dependencies are registered. A negative kind or one above 28 falls to the comparison
     * branch, so a wrong kind shows up as a ClassCastException on Prioritized. In that branch,
     * priorities 3 and 5 give 3 - 5 = -2, so the first item orders before the second.
     */
    override operator fun invoke(scope: Any, params: Any): Any = when (kind) {
        0 -> {
            // The cast throws ClassCastException when kind is in range but scope is not a Koin Scope;
            // kinds 4, 11, 14, 15 and 25 skip the cast and accept any arguments.
            scope as Scope
            // UtilityViewModel is resolved before every other dependency of this branch, held in a
            // local and passed third. Only its lookup key comes from getKotlinClass with params;
            // the other six lookups use a plain class reference.
            val viewModel = scope.get<UtilityViewModel>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", UtilityViewModel::class.java))
            // Arguments resolve left to right. If Koin finds no definition for any of these
            // classes, get throws and no view model is returned.
            ZenvoLinViewModel(scope.get<FileCopyUseCase>(FileCopyUseCase::class), scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class), viewModel, scope.get<Moshi>(Moshi::class), scope.get<DownloadViewModel>(DownloadViewModel::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<DateUtil>(DateUtil::class))
        }
        1 -> {
            scope as Scope
            // Neither lookup involves params, so this branch wires the same way whatever
            // parameters are passed.
            SocketViewModel(scope.get<DataStore>(DataStore::class), scope.get<SocketCommunication>(SocketCommunication::class))
        }
        2 -> {
            scope as Scope
            TermsViewModel(scope.get<LogoutViewModel>(LogoutViewModel::class), scope.get<DataStore>(DataStore::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<LoadTermsUseCase>(LoadTermsUseCase::class), scope.get<AcceptTermsUseCase>(AcceptTermsUseCase::class))
        }
        3 -> {
            scope as Scope
            // Fourteen dependencies; only ErrorMapper, the fourth, is keyed through
            // getKotlinClass. ApplicationSectionsViewModel is the type kind 12 builds, and that
            // builder also asks for ScreeningStateViewModel, which this branch requests directly
            // as well.
            LanvoZoFormViewModel(scope.get<LeaseActionViewModel>(LeaseActionViewModel::class), scope.get<LanvoZoSubmitUseCase>(LanvoZoSubmitUseCase::class), scope.get<ApplicationLoadUseCase>(ApplicationLoadUseCase::class), scope.get<ErrorMapper>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", ErrorMapper::class.java)), scope.get<Analytics>(Analytics::class), scope.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), scope.get<EvictionReportViewModel>(EvictionReportViewModel::class), scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class), scope.get<Moshi>(Moshi::class), scope.get<DownloadViewModel>(DownloadViewModel::class), scope.get<FileCopyUseCase>(FileCopyUseCase::class), scope.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class), scope.get<DateUtil>(DateUtil::class))
        }
        // Kind 28 asks the scope for this type, so CheckoutViewModel receives whatever
        // registration serves EmptyStateViewModel.
        4 -> EmptyStateViewModel()
        // LanvoZoViewModel takes the same download, file copy and uploaded file removal
        // dependencies as kinds 0, 3, 8 and 23.
        5 -> {
            scope as Scope
            // Of the eight lookups in this branch, only ApplicationSectionsViewModel is routed
            // through getKotlinClass with params.
            LanvoZoViewModel(scope.get<ApplicationSectionsViewModel>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", ApplicationSectionsViewModel::class.java)), scope.get<ApplicationDetailsFetchUseCase>(ApplicationDetailsFetchUseCase::class), scope.get<DocumentBodyDownloadUseCase>(DocumentBodyDownloadUseCase::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<DateUtil>(DateUtil::class), scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class), scope.get<DownloadViewModel>(DownloadViewModel::class), scope.get<FileCopyUseCase>(FileCopyUseCase::class))
        }
        6 -> {
            scope as Scope
            // Kind 17 asks the scope for ScreeningResultsViewModel, so building kind 17 can also
            // run this branch and fetch EvictionReportViewModel here.
            ScreeningResultsViewModel(scope.get<EvictionReportViewModel>(EvictionReportViewModel::class))
        }
        7 -> {
            scope as Scope
            // Shares SydeTixSearchPager with kind 9. Here only DateUtil is keyed through
            // getKotlinClass, while kind 9 fetches DateUtil with a plain class.
            SydeTixViewModel(scope.get<SydeTixSearchPager>(SydeTixSearchPager::class), scope.get<DateUtil>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DateUtil::class.java)))
        }
        8 -> {
            // ErrorMapper fills both the second and fourth constructor positions through two
            // separate scope.get calls. Both refer to one object only when ErrorMapper is
            // registered as a single or scoped instance; a factory registration gives two.
            scope as Scope
            // This name is fully qualified because the simple name SydeTixViewModel already
            // refers to the sydetix class built by kind 7.
            app.sydetix.view.SydeTixViewModel(scope.get<DeleteSydeTixItemUseCase>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DeleteSydeTixItemUseCase::class.java)), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<DateUtil>(DateUtil::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<SydeTixRepositoryHolder>(SydeTixRepositoryHolder::class), scope.get<AddSydeTixCommentUseCase>(AddSydeTixCommentUseCase::class), scope.get<GetSydeTixItemUseCase>(GetSydeTixItemUseCase::class), scope.get<DataStore>(DataStore::class), scope.get<Analytics>(Analytics::class), scope.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class), scope.get<FileCopyUseCase>(FileCopyUseCase::class), scope.get<DownloadViewModel>(DownloadViewModel::class))
        }
        9 -> {
            scope as Scope
            // Uses no params, so two calls with different parameters build the same wiring.
            SearchSydeTixViewModel(scope.get<SydeTixSearchPager>(SydeTixSearchPager::class), scope.get<DateUtil>(DateUtil::class), scope.get<ErrorMapper>(ErrorMapper::class))
        }
        10 -> {
            scope as Scope
            // Moshi is the only dependency. Kinds 0 and 21 request this type from the scope.
            UtilityViewModel(scope.get<Moshi>(Moshi::class))
        }
        11 -> StatusViewModel()
        12 -> {
            scope as Scope
            // Takes AppDataStore, a different type from the DataStore that most other kinds
            // request. Kinds 3 and 5 consume the result.
            ApplicationSectionsViewModel(scope.get<DateUtil>(DateUtil::class), scope.get<Moshi>(Moshi::class), scope.get<SubmitApplicationUseCase>(SubmitApplicationUseCase::class), scope.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), scope.get<AppDataStore>(AppDataStore::class))
        }
        13 -> {
            scope as Scope
            // This is the only branch that passes the label "$this$single" to getKotlinClass; all
            // other calls pass "$this$viewModel". Kinds 20 and 27 request this type, so they pull
            // in all eleven dependencies listed here.
            UpdateBaseDataViewModel(scope.get<DataStore>(UtilityFunctions.getKotlinClass(scope, "\$this\$single", params, "it", DataStore::class.java)), scope.get<Analytics>(Analytics::class), scope.get<GetUserProfileUseCase>(GetUserProfileUseCase::class), scope.get<DeviceTokenViewModel>(DeviceTokenViewModel::class), scope.get<FlagViewModel>(FlagViewModel::class), scope.get<SocketCommunication>(SocketCommunication::class), scope.get<GetCurrentUserUseCase>(GetCurrentUserUseCase::class), scope.get<ChatUnreadViewModel>(ChatUnreadViewModel::class), scope.get<FavoritesViewModel>(FavoritesViewModel::class), scope.get<GetUserWithRelationsUseCase>(GetUserWithRelationsUseCase::class), scope.get<Moshi>(Moshi::class))
        }
        14 -> EmptyViewModel()
        15 -> FieldValidationViewModel()
        16 -> {
            scope as Scope
            // DataStore is keyed through getKotlinClass, so a params value that is neither null
            // nor a ParametersHolder fails in the helper's cast before anything is built.
            StartupViewModel(scope.get<DataStore>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DataStore::class.java)), scope.get<MandatoryVersionUseCase>(MandatoryVersionUseCase::class), scope.get<ReCaptcha>(ReCaptcha::class))
        }
        17 -> {
            scope as Scope
            // EvictionReportViewModel is fetched here directly through getKotlinClass. It is
            // fetched again, with a plain class, when ScreeningResultsViewModel is resolved by
            // kind 6's wiring.
            ScreeningCriminalViewModel(scope.get<EvictionReportViewModel>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", EvictionReportViewModel::class.java)), scope.get<ScreeningResultsViewModel>(ScreeningResultsViewModel::class), scope.get<DateUtil>(DateUtil::class))
        }
        18 -> {
            scope as Scope
            // OnboardingViewModel from onboarding2 is a different class from the
            // OnBoardingViewModel that kind 22 requests.
            OnboardingViewModel(scope.get<DataStore>(DataStore::class), scope.get<Analytics>(Analytics::class))
        }
        19 -> {
            scope as Scope
            // LogoutViewModel is also requested by kinds 2 and 22.
            AuthViewModel(scope.get<DataStore>(DataStore::class), scope.get<LogoutViewModel>(LogoutViewModel::class))
        }
        20 -> {
            scope as Scope
            // Resolving this also builds UpdateBaseDataViewModel and BottomBarViewModel, the types
            // of kinds 13 and 25, along with their dependencies. DataStore is resolved first
            // because it is the first argument.
            MainViewModel(scope.get<DataStore>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DataStore::class.java)), scope.get<SocketCommunication>(SocketCommunication::class), scope.get<GetCurrentUserUseCase>(GetCurrentUserUseCase::class), scope.get<ChatUnreadViewModel>(ChatUnreadViewModel::class), scope.get<BottomBarViewModel>(BottomBarViewModel::class), scope.get<Moshi>(Moshi::class), scope.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), scope.get<UpdateBaseDataViewModel>(UpdateBaseDataViewModel::class))
        }
        21 -> {
            scope as Scope
            // UtilityViewModel is fetched with a plain class here, while kind 0 keys the same type
            // through getKotlinClass with params.
            ZenvoLinSummaryViewModel(scope.get<UtilityFetchUseCase>(UtilityFetchUseCase::class), scope.get<UtilityViewModel>(UtilityViewModel::class), scope.get<FetchLeaseDetails>(FetchLeaseDetails::class))
        }
        22 -> {
            scope as Scope
            // OnBoardingViewModel, with a capital B, comes from the onboarding package and is not
            // the onboarding2 OnboardingViewModel built by kind 18.
            SignUpFormViewModel(scope.get<DataStore>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DataStore::class.java)), scope.get<SignUpWithCaptchaHelper>(SignUpWithCaptchaHelper::class), scope.get<Analytics>(Analytics::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<LogoutViewModel>(LogoutViewModel::class), scope.get<OnBoardingViewModel>(OnBoardingViewModel::class), scope.get<SendEmailUseCase>(SendEmailUseCase::class))
        }
        23 -> {
            scope as Scope
            // DownloadViewModel, the fourth argument, is the only lookup keyed through
            // getKotlinClass. The three lookups before it use plain classes.
            MaintenanceRequestViewModel(scope.get<ListOfUnitsUseCase>(ListOfUnitsUseCase::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<MaintenanceCategoriesUseCase>(MaintenanceCategoriesUseCase::class), scope.get<DownloadViewModel>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DownloadViewModel::class.java)), scope.get<FileCopyUseCase>(FileCopyUseCase::class), scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class), scope.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), scope.get<DateUtil>(DateUtil::class))
        }
        24 -> {
            scope as Scope
            // The single dependency is VideoProcessor, and params is never read.
            VideoTrimViewModel(scope.get<VideoProcessor>(VideoProcessor::class))
        }
        // Built with no arguments and no cast, so scope and params can be anything. Kind 20
        // requests this type.
        25 -> BottomBarViewModel()
        26 -> {
            scope as Scope
            // DateUtil, the first argument, is keyed through getKotlinClass. The remaining five
            // lookups use plain classes.
            CreateSecondMaintenanceRequestViewModel(scope.get<DateUtil>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DateUtil::class.java)), scope.get<DataStore>(DataStore::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<LeaseActionViewModel>(LeaseActionViewModel::class), scope.get<Analytics>(Analytics::class), scope.get<SubmitMaintenanceRequestUseCase>(SubmitMaintenanceRequestUseCase::class))
        }
        27 -> {
            scope as Scope
            // Nine dependencies. UpdateBaseDataViewModel here pulls in the eleven lookups of kind
            // 13's wiring.
            MaintenanceRequestsViewModel(scope.get<DateUtil>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", DateUtil::class.java)), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<UpdateBaseDataViewModel>(UpdateBaseDataViewModel::class), scope.get<DeleteMaintenanceRequestUseCase>(DeleteMaintenanceRequestUseCase::class), scope.get<CancelMaintenanceRequestUseCase>(CancelMaintenanceRequestUseCase::class), scope.get<FetchRentAccounts>(FetchRentAccounts::class), scope.get<LeaseActionViewModel>(LeaseActionViewModel::class), scope.get<CoroutineViewModel>(CoroutineViewModel::class), scope.get<RequestRepositoryHolder>(RequestRepositoryHolder::class))
        }
        28 -> {
            scope as Scope
            // Twenty-seven lookups, in constructor order. Only PaymentHistoryUseCase is keyed
            // through getKotlinClass. Stripe is requested from the scope like any other class, so
            // a Stripe instance must be registered for this branch to succeed.
            CheckoutViewModel(scope.get<PaymentHistoryUseCase>(UtilityFunctions.getKotlinClass(scope, "\$this\$viewModel", params, "it", PaymentHistoryUseCase::class.java)), scope.get<FetchPaymentsUseCase>(FetchPaymentsUseCase::class), scope.get<UpdatePaymentUseCase>(UpdatePaymentUseCase::class), scope.get<PayByAccountUseCase>(PayByAccountUseCase::class), scope.get<AuthorizeCheckoutUseCase>(AuthorizeCheckoutUseCase::class), scope.get<ConfirmCheckoutUseCase>(ConfirmCheckoutUseCase::class), scope.get<CaptureCheckoutUseCase>(CaptureCheckoutUseCase::class), scope.get<EvictionReportViewModel>(EvictionReportViewModel::class), scope.get<AddPaymentUseCase>(AddPaymentUseCase::class), scope.get<StripeConnectUseCase>(StripeConnectUseCase::class), scope.get<SaveAutopay>(SaveAutopay::class), scope.get<SubscribeCreditBureau>(SubscribeCreditBureau::class), scope.get<UpdateCreditBureauSubscription>(UpdateCreditBureauSubscription::class), scope.get<SubmitRentBatch>(SubmitRentBatch::class), scope.get<FetchRentHistory>(FetchRentHistory::class), scope.get<CouponUseCase>(CouponUseCase::class), scope.get<LeaseActionViewModel>(LeaseActionViewModel::class), scope.get<ErrorMapper>(ErrorMapper::class), scope.get<EmptyStateViewModel>(EmptyStateViewModel::class), scope.get<DataStore>(DataStore::class), scope.get<Analytics>(Analytics::class), scope.get<DateUtil>(DateUtil::class), scope.get<Stripe>(Stripe::class), scope.get<VerifyDocumentTypeUseCase>(VerifyDocumentTypeUseCase::class), scope.get<SubmitVerificationPaymentsUseCase>(SubmitVerificationPaymentsUseCase::class), scope.get<ConfirmVerificationPaymentsUseCase>(ConfirmVerificationPaymentsUseCase::class), scope.get<UpdatePaymentStatusUseCase>(UpdatePaymentStatusUseCase::class))
        }
        // Orders two items by ascending priority.
        else -> (scope as Prioritized).priority() - (params as Prioritized).priority()
    }
}

/** UtilityFunctions.getKotlinClass for this factory, whose Koin parameters arrive untyped (params: Any). */
private fun UtilityFunctions.getKotlinClass(
    scope: Scope,
    scopeName: String,
    parameters: Any?,
    parametersName: String,
    type: Class<*>
) = getKotlinClass(scope, scopeName, parameters as org.koin.core.parameter.ParametersHolder?, parametersName, type)
