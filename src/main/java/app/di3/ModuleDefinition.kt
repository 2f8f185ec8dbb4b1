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
import messages2.ReadFileUseCase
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
import maintenance.usecases.GetCategoriesUseCase
import maintenance.usecases.GetDurationUseCase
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
     * Each call builds a new object and nothing here caches, so whether instances are shared
     * depends on how Koin registered each definition.
     */
    override operator fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            // The cast throws ClassCastException when kind is in range but p1 is not a Koin Scope;
            // kinds 4, 11, 14, 15 and 25 skip the cast and accept any arguments.
            p1 as Scope
            // This lookup runs before every lookup in the constructor call below, so
            // UtilityViewModel, the type kind 10 builds, is resolved first.
            val viewModel = p1.get<UtilityViewModel>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", UtilityViewModel::class.java))
            // Arguments are evaluated left to right, and Koin's Scope.get throws when no
            // definition exists for the type. A missing one therefore stops the build before later
            // lookups and before the constructor runs.
            ZenvoLinViewModel(p1.get<FileCopyUseCase>(FileCopyUseCase::class), p1.get<ReadFileUseCase>(ReadFileUseCase::class), viewModel, p1.get<Moshi>(Moshi::class), p1.get<DownloadViewModel>(DownloadViewModel::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<DateUtil>(DateUtil::class))
        }
        1 -> {
            p1 as Scope
            SocketViewModel(p1.get<DataStore>(DataStore::class), p1.get<SocketCommunication>(SocketCommunication::class))
        }
        2 -> {
            p1 as Scope
            TermsViewModel(p1.get<LogoutViewModel>(LogoutViewModel::class), p1.get<DataStore>(DataStore::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<LoadTermsUseCase>(LoadTermsUseCase::class), p1.get<AcceptTermsUseCase>(AcceptTermsUseCase::class))
        }
        3 -> {
            p1 as Scope
            // Constructor parameters are positional, so any reordering of these lookups must
            // follow the constructor's parameter order.
            LanvoZoFormViewModel(p1.get<LeaseActionViewModel>(LeaseActionViewModel::class), p1.get<LanvoZoSubmitUseCase>(LanvoZoSubmitUseCase::class), p1.get<ApplicationLoadUseCase>(ApplicationLoadUseCase::class), p1.get<ErrorMapper>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", ErrorMapper::class.java)), p1.get<Analytics>(Analytics::class), p1.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), p1.get<EvictionReportViewModel>(EvictionReportViewModel::class), p1.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class), p1.get<Moshi>(Moshi::class), p1.get<DownloadViewModel>(DownloadViewModel::class), p1.get<FileCopyUseCase>(FileCopyUseCase::class), p1.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), p1.get<ReadFileUseCase>(ReadFileUseCase::class), p1.get<DateUtil>(DateUtil::class))
        }
        4 -> EmptyStateViewModel()
        5 -> {
            p1 as Scope
            // Of the eight lookups in this branch, only ApplicationSectionsViewModel is routed
            // through getKotlinClass with p2.
            LanvoZoViewModel(p1.get<ApplicationSectionsViewModel>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", ApplicationSectionsViewModel::class.java)), p1.get<ApplicationDetailsFetchUseCase>(ApplicationDetailsFetchUseCase::class), p1.get<DocumentBodyDownloadUseCase>(DocumentBodyDownloadUseCase::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<DateUtil>(DateUtil::class), p1.get<ReadFileUseCase>(ReadFileUseCase::class), p1.get<DownloadViewModel>(DownloadViewModel::class), p1.get<FileCopyUseCase>(FileCopyUseCase::class))
        }
        6 -> {
            p1 as Scope
            ScreeningResultsViewModel(p1.get<EvictionReportViewModel>(EvictionReportViewModel::class))
        }
        7 -> {
            p1 as Scope
            SydeTixViewModel(p1.get<SydeTixSearchPager>(SydeTixSearchPager::class), p1.get<DateUtil>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DateUtil::class.java)))
        }
        8 -> {
            p1 as Scope
            // This name is fully qualified because the simple name SydeTixViewModel already
            // refers to the sydetix class built by kind 7.
            app.sydetix.view.SydeTixViewModel(p1.get<DeleteSydeTixItemUseCase>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DeleteSydeTixItemUseCase::class.java)), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<DateUtil>(DateUtil::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<SydeTixRepositoryHolder>(SydeTixRepositoryHolder::class), p1.get<AddSydeTixCommentUseCase>(AddSydeTixCommentUseCase::class), p1.get<GetSydeTixItemUseCase>(GetSydeTixItemUseCase::class), p1.get<DataStore>(DataStore::class), p1.get<Analytics>(Analytics::class), p1.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), p1.get<ReadFileUseCase>(ReadFileUseCase::class), p1.get<FileCopyUseCase>(FileCopyUseCase::class), p1.get<DownloadViewModel>(DownloadViewModel::class))
        }
        9 -> {
            p1 as Scope
            SearchSydeTixViewModel(p1.get<SydeTixSearchPager>(SydeTixSearchPager::class), p1.get<DateUtil>(DateUtil::class), p1.get<ErrorMapper>(ErrorMapper::class))
        }
        10 -> {
            p1 as Scope
            UtilityViewModel(p1.get<Moshi>(Moshi::class))
        }
        11 -> StatusViewModel()
        12 -> {
            p1 as Scope
            // This is the only branch that requests SubmitApplicationUseCase, and it does not
            // depend on any type built by kind 3.
            ApplicationSectionsViewModel(p1.get<DateUtil>(DateUtil::class), p1.get<Moshi>(Moshi::class), p1.get<SubmitApplicationUseCase>(SubmitApplicationUseCase::class), p1.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), p1.get<AppDataStore>(AppDataStore::class))
        }
        13 -> {
            p1 as Scope
            // This is the only branch that passes "$this$single" to getKotlinClass instead of
            // "$this$viewModel".
            UpdateBaseDataViewModel(p1.get<DataStore>(UtilityFunctions.getKotlinClass(p1, "\$this\$single", p2, "it", DataStore::class.java)), p1.get<Analytics>(Analytics::class), p1.get<GetUserProfileUseCase>(GetUserProfileUseCase::class), p1.get<DeviceTokenViewModel>(DeviceTokenViewModel::class), p1.get<FlagViewModel>(FlagViewModel::class), p1.get<SocketCommunication>(SocketCommunication::class), p1.get<GetCurrentUserUseCase>(GetCurrentUserUseCase::class), p1.get<ChatUnreadViewModel>(ChatUnreadViewModel::class), p1.get<FavoritesViewModel>(FavoritesViewModel::class), p1.get<GetUserWithRelationsUseCase>(GetUserWithRelationsUseCase::class), p1.get<Moshi>(Moshi::class))
        }
        14 -> EmptyViewModel()
        15 -> FieldValidationViewModel()
        16 -> {
            p1 as Scope
            StartupViewModel(p1.get<DataStore>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DataStore::class.java)), p1.get<MandatoryVersionUseCase>(MandatoryVersionUseCase::class), p1.get<ReCaptcha>(ReCaptcha::class))
        }
        17 -> {
            p1 as Scope
            // ScreeningResultsViewModel is the type built by kind 6, which itself needs
            // EvictionReportViewModel.
            ScreeningCriminalViewModel(p1.get<EvictionReportViewModel>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", EvictionReportViewModel::class.java)), p1.get<ScreeningResultsViewModel>(ScreeningResultsViewModel::class), p1.get<DateUtil>(DateUtil::class))
        }
        18 -> {
            p1 as Scope
            OnboardingViewModel(p1.get<DataStore>(DataStore::class), p1.get<Analytics>(Analytics::class))
        }
        19 -> {
            p1 as Scope
            AuthViewModel(p1.get<DataStore>(DataStore::class), p1.get<LogoutViewModel>(LogoutViewModel::class))
        }
        20 -> {
            p1 as Scope
            // BottomBarViewModel is built by kind 25 and UpdateBaseDataViewModel by kind 13.
            MainViewModel(p1.get<DataStore>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DataStore::class.java)), p1.get<SocketCommunication>(SocketCommunication::class), p1.get<GetCurrentUserUseCase>(GetCurrentUserUseCase::class), p1.get<ChatUnreadViewModel>(ChatUnreadViewModel::class), p1.get<BottomBarViewModel>(BottomBarViewModel::class), p1.get<Moshi>(Moshi::class), p1.get<ScreeningStateViewModel>(ScreeningStateViewModel::class), p1.get<UpdateBaseDataViewModel>(UpdateBaseDataViewModel::class))
        }
        21 -> {
            p1 as Scope
            // UtilityViewModel here is the same type built by kind 10 and requested through
            // getKotlinClass in kind 0.
            ZenvoLinSummaryViewModel(p1.get<UtilityFetchUseCase>(UtilityFetchUseCase::class), p1.get<UtilityViewModel>(UtilityViewModel::class), p1.get<FetchLeaseDetails>(FetchLeaseDetails::class))
        }
        22 -> {
            p1 as Scope
            SignUpFormViewModel(p1.get<DataStore>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DataStore::class.java)), p1.get<SignUpWithCaptchaHelper>(SignUpWithCaptchaHelper::class), p1.get<Analytics>(Analytics::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<LogoutViewModel>(LogoutViewModel::class), p1.get<OnBoardingViewModel>(OnBoardingViewModel::class), p1.get<SendEmailUseCase>(SendEmailUseCase::class))
        }
        23 -> {
            p1 as Scope
            // In this branch the getKotlinClass lookup sits fourth, so the three lookups before it
            // are resolved first.
            MaintenanceRequestViewModel(p1.get<GetCategoriesUseCase>(GetCategoriesUseCase::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<GetDurationUseCase>(GetDurationUseCase::class), p1.get<DownloadViewModel>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DownloadViewModel::class.java)), p1.get<FileCopyUseCase>(FileCopyUseCase::class), p1.get<ReadFileUseCase>(ReadFileUseCase::class), p1.get<AddAttachmentUseCase>(AddAttachmentUseCase::class), p1.get<DateUtil>(DateUtil::class))
        }
        24 -> {
            p1 as Scope
            VideoTrimViewModel(p1.get<VideoProcessor>(VideoProcessor::class))
        }
        25 -> BottomBarViewModel()
        26 -> {
            p1 as Scope
            CreateSecondMaintenanceRequestViewModel(p1.get<DateUtil>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DateUtil::class.java)), p1.get<DataStore>(DataStore::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<LeaseActionViewModel>(LeaseActionViewModel::class), p1.get<Analytics>(Analytics::class), p1.get<SubmitMaintenanceRequestUseCase>(SubmitMaintenanceRequestUseCase::class))
        }
        27 -> {
            p1 as Scope
            // UpdateBaseDataViewModel pulls in the whole dependency set of kind 13 before this
            // constructor runs.
            MaintenanceRequestsViewModel(p1.get<DateUtil>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", DateUtil::class.java)), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<UpdateBaseDataViewModel>(UpdateBaseDataViewModel::class), p1.get<DeleteMaintenanceRequestUseCase>(DeleteMaintenanceRequestUseCase::class), p1.get<CancelMaintenanceRequestUseCase>(CancelMaintenanceRequestUseCase::class), p1.get<FetchRentAccounts>(FetchRentAccounts::class), p1.get<LeaseActionViewModel>(LeaseActionViewModel::class), p1.get<CoroutineViewModel>(CoroutineViewModel::class), p1.get<RequestRepositoryHolder>(RequestRepositoryHolder::class))
        }
        28 -> {
            p1 as Scope
            // This branch resolves twenty-seven positional dependencies. Every type appears once,
            // so a lookup can only be moved together with the matching constructor parameter.
            CheckoutViewModel(p1.get<PaymentHistoryUseCase>(UtilityFunctions.getKotlinClass(p1, "\$this\$viewModel", p2, "it", PaymentHistoryUseCase::class.java)), p1.get<FetchPaymentsUseCase>(FetchPaymentsUseCase::class), p1.get<UpdatePaymentUseCase>(UpdatePaymentUseCase::class), p1.get<PayByAccountUseCase>(PayByAccountUseCase::class), p1.get<AuthorizeCheckoutUseCase>(AuthorizeCheckoutUseCase::class), p1.get<ConfirmCheckoutUseCase>(ConfirmCheckoutUseCase::class), p1.get<CaptureCheckoutUseCase>(CaptureCheckoutUseCase::class), p1.get<EvictionReportViewModel>(EvictionReportViewModel::class), p1.get<AddPaymentUseCase>(AddPaymentUseCase::class), p1.get<StripeConnectUseCase>(StripeConnectUseCase::class), p1.get<SaveAutopay>(SaveAutopay::class), p1.get<SubscribeCreditBureau>(SubscribeCreditBureau::class), p1.get<UpdateCreditBureauSubscription>(UpdateCreditBureauSubscription::class), p1.get<SubmitRentBatch>(SubmitRentBatch::class), p1.get<FetchRentHistory>(FetchRentHistory::class), p1.get<CouponUseCase>(CouponUseCase::class), p1.get<LeaseActionViewModel>(LeaseActionViewModel::class), p1.get<ErrorMapper>(ErrorMapper::class), p1.get<EmptyStateViewModel>(EmptyStateViewModel::class), p1.get<DataStore>(DataStore::class), p1.get<Analytics>(Analytics::class), p1.get<DateUtil>(DateUtil::class), p1.get<Stripe>(Stripe::class), p1.get<VerifyDocumentTypeUseCase>(VerifyDocumentTypeUseCase::class), p1.get<SubmitVerificationPaymentsUseCase>(SubmitVerificationPaymentsUseCase::class), p1.get<ConfirmVerificationPaymentsUseCase>(ConfirmVerificationPaymentsUseCase::class), p1.get<UpdatePaymentStatusUseCase>(UpdatePaymentStatusUseCase::class))
        }
        // Orders two items by ascending priority.
        else -> (p1 as Prioritized).priority() - (p2 as Prioritized).priority()
    }
}

/** UtilityFunctions.getKotlinClass for this factory, whose Koin parameters arrive untyped (p2: Any). */
private fun UtilityFunctions.getKotlinClass(
    scope: Scope,
    scopeName: String,
    parameters: Any?,
    parametersName: String,
    type: Class<*>
) = getKotlinClass(scope, scopeName, parameters as org.koin.core.parameter.ParametersHolder?, parametersName, type)
