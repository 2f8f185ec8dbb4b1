/*
 * Builds one of thirty objects selected by an integer kind, pulling every constructor argument out
 * of a Koin scope by type. DependencyFactory has the shape of a Koin definition lambda, a function
 * of Scope and ParametersHolder, so one class can back many registrations that differ only in
 * kind. Some built types are themselves requested by other kinds. DownloadViewModel from kind 0 is
 * requested by kinds 2 and 18, and EvictionReportViewModel from kind 4 by kinds 11 and 22.
 * ApplicationSectionsViewModel is requested by most branches but is not built here.
 */
package app.di3

import app.application.occupants.AdditionalOccupantsListViewModel
import app.occupants2.AddOccupantsViewModel
import address.AddressViewModel
import analytics.Analytics
import app.applicant.ApplicationDataHolder
import app.applicantinfo.ApplicantInfoViewModel
import app.application.ApplicationViewModel
import attachment.CompleteZeroApplicationUseCase
import attachment.FetchApplicationDraftUseCase
import attachment.FetchApplicationWithQueryUseCase
import attachment.UpdateApplicationUseCase
import app.application.apply.ApplyNowViewModel
import attachments2.AttachmentsViewModel
import app.fragment.callbacks.ManualBankAccountViewModel
import application.CoApplicantViewModel
import com.stripe.android.Stripe
import application.completion.ApplicationSectionsViewModel
import datastore.DataStore
import app.datetime.DateUtil
import dependants.EditDependantViewModel
import dependent.AddDependentViewModel
import app.usecases.detail.DependentByIdUseCase
import app.usecases.detail.DependentPairUseCase
import app.usecases.detail.SaveApplicationDetailsUseCase
import attachment.download.DownloadViewModel
import com.mobile.whitelabel.base.EmptyViewModel
import api.errors.ErrorMapper
import app.screening.eviction.EvictionActivityViewModel
import attachments.copy.DownloadFileUseCase
import attachments.copy.FileCopyUseCase
import app.income.usecase.IncomeListUseCase
import app.income.usecase.IncomeUpdateUseCase
import incomehistory.IncomeHistoryViewModel
import app.incomes.IncomesViewModel
import app.leases.CoroutineViewModel
import app.leases.EvictionReportViewModel
import app.leases.ScopeViewModel
import messages2.RemoveUploadedFileUseCase
import app.occupants.OccupantsViewModel
import app.payments.callbacks.AddPaymentCardViewModel
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.StripeConnectUseCase
import app.pets2.ParallelPetsUseCase
import app.pets2.PetAvatarUpdateUseCase
import app.application.pets.PetsViewModel
import app.bridevel.DeleteAdditionalOccupantsUseCase
import app.bridevel.UpdateAdditionalOccupantUseCase
import app.bridevel.UpdateBrideVelUseCase
import app.residence.GetResidencesUseCase
import app.residence.ResidenceUseCase
import app.residence2.ResidencesViewModel
import app.listeners.ApplicationDataHolderViewModel
import app.screening.summary.CreditSummaryViewModel
import app.tenant.callbacks.PaymentsMainViewModel
import usecases.CreateCoApplicantUseCase
import usecases.GetCoApplicantUseCase
import usecases.SubmitApplicationUseCase
import app.user.GetUserWithRelationsUseCase
import vehicles.VehicleListViewModel
import app.coroutines.batch.VehiclesSectionViewModel
import app.vehicle.usecase.ParallelVehicleFetchUseCase
import app.vehicle.usecase.VehicleProfileUseCase
import residence.WebhookViewModel

/**
 * Dependency definition shared by many injection entries; [kind] selects which object is built,
 * with its dependencies resolved from the given scope.
 */
class DependencyFactory(@JvmField val kind: Int) :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Each call constructs a new object, and this class caches nothing. The parameters argument is
     * never read, so values supplied at injection time reach no constructor. Every scope.get
     * passes a null qualifier and null parameters, so it resolves the unqualified definition of
     * that type. If no definition is found, the exception Koin raises propagates out of invoke
     * before the target constructor runs. The result is typed Any, so callers must cast it to the
     * type the chosen kind builds.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any =
        when (kind) {
            // Kind 0 resolves DownloadFileUseCase and wraps it. The resulting DownloadViewModel is
            // the same type that kinds 2 and 18 ask the scope for.
            0 ->
                DownloadViewModel(
                    downloadFileUseCase = scope.get<DownloadFileUseCase>(DownloadFileUseCase::class, null, null)
                ) as Any
            // Kinds 1, 4, 7, 16 and 28 take nothing from scope, so they can be built even when
            // none of the other dependencies are available.
            1 -> EmptyViewModel() as Any
            // Kind 2 resolves all six dependencies into locals before constructing, so lookups
            // happen in the order of these lines, not the constructor's parameter order. For
            // example, if FileCopyUseCase is missing, ApplicationSectionsViewModel, DateUtil and
            // DownloadViewModel have already been resolved when the lookup fails.
            2 -> {
                val applicationSectionsViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null)
                val dateUtil = scope.get<DateUtil>(DateUtil::class, null, null)
                val downloadViewModel = scope.get<DownloadViewModel>(DownloadViewModel::class, null, null)
                val errorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null)
                val fileCopyUseCase = scope.get<FileCopyUseCase>(FileCopyUseCase::class, null, null)
                val removeUploadedFileUseCase = scope.get<RemoveUploadedFileUseCase>(RemoveUploadedFileUseCase::class, null, null)

                // Locals bind to parameters by name. ApplicationSectionsViewModel goes to
                // applicationDataViewModel, FileCopyUseCase to copyFileToDownloadsUseCase, and
                // ErrorMapper to idlApiErrorMapper.
                AttachmentsViewModel(
                    applicationDataViewModel = applicationSectionsViewModel,
                    removeUploadedFileUseCase = removeUploadedFileUseCase,
                    downloadAttachmentsViewModel = downloadViewModel,
                    copyFileToDownloadsUseCase = fileCopyUseCase,
                    idlApiErrorMapper = errorMapper,
                    dateUtil = dateUtil
                )
            }

            3 -> {
                // Named arguments are evaluated in the order written, so GetCoApplicantUseCase is
                // resolved first. It binds to cancelCoApplicantInvitationUseCase, while
                // CreateCoApplicantUseCase binds to unlinkCoApplicantUseCase.
                AdditionalOccupantsListViewModel(
                    cancelCoApplicantInvitationUseCase = scope.get<GetCoApplicantUseCase>(GetCoApplicantUseCase::class, null, null),
                    unlinkCoApplicantUseCase = scope.get<CreateCoApplicantUseCase>(CreateCoApplicantUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null)
                )
            }
            // Kind 4 builds EvictionReportViewModel with no arguments. Kinds 11 and 22 request
            // this same type from the scope and receive it as screeningData.
            4 -> EvictionReportViewModel() as Any
            5 -> {
                // CompleteZeroApplicationUseCase is passed as updateZeroRecordsSectionUseCase here
                // and in kind 19, while kind 20 receives it under a parameter named after its
                // type.
                AddOccupantsViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    updateZeroRecordsSectionUseCase = scope.get<CompleteZeroApplicationUseCase>(CompleteZeroApplicationUseCase::class, null, null)
                )
            }
            // This kind needs ten dependencies, the most of any branch, including Stripe and the
            // com.squareup.moshi.Moshi type. Kind 8 needs a subset of the same ones: AddPaymentUseCase,
            // StripeConnectUseCase, ErrorMapper, DataStore and Stripe.
            6 -> {
                // Moshi is looked up by its fully qualified type rather than an import, as in
                // kinds 15 and 19. PaymentHistoryUseCase binds to listOfPaymentsUseCase,
                // PaymentByIdUseCase to removePaymentUseCase, and GetUserWithRelationsUseCase to
                // contactsUseCase.
                PaymentsMainViewModel(
                    stripeConnectUseCase = scope.get<StripeConnectUseCase>(StripeConnectUseCase::class, null, null),
                    addPaymentCardUseCase = scope.get<AddPaymentUseCase>(AddPaymentUseCase::class, null, null),
                    listOfPaymentsUseCase = scope.get<PaymentHistoryUseCase>(PaymentHistoryUseCase::class, null, null),
                    removePaymentUseCase = scope.get<PaymentByIdUseCase>(PaymentByIdUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    dataStore = scope.get<DataStore>(DataStore::class, null, null),
                    stripe = scope.get<Stripe>(Stripe::class, null, null),
                    contactsUseCase = scope.get<GetUserWithRelationsUseCase>(GetUserWithRelationsUseCase::class, null, null),
                    analytics = scope.get<Analytics>(Analytics::class, null, null),
                    moshi = scope.get<com.squareup.moshi.Moshi>(com.squareup.moshi.Moshi::class, null, null)
                )
            }
            7 -> ManualBankAccountViewModel() as Any
            8 -> {
                // All five lookups here are also made by kind 6. Any scope that can satisfy kind 6
                // can therefore satisfy kind 8, but not the reverse.
                AddPaymentCardViewModel(
                    addPaymentCardUseCase = scope.get<AddPaymentUseCase>(AddPaymentUseCase::class, null, null),
                    stripeConnectUseCase = scope.get<StripeConnectUseCase>(StripeConnectUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    dataStore = scope.get<DataStore>(DataStore::class, null, null),
                    stripe = scope.get<Stripe>(Stripe::class, null, null)
                )
            }
            // Unlike the other branches, these four values bind by position, so they must stay in
            // AddressViewModel's constructor parameter order. The three app.leases and app.rent
            // types are named by their full package path instead of being imported.
            9 -> AddressViewModel(scope.get<app.leases.CreditBureauViewModel>(app.leases.CreditBureauViewModel::class, null, null), scope.get<app.leases.StatusViewModel>(app.leases.StatusViewModel::class, null, null), scope.get<app.rent.FetchRentReceipt>(app.rent.FetchRentReceipt::class, null, null), scope.get<ErrorMapper>(ErrorMapper::class, null, null)) as Any
            10 -> {
                // DependentByIdUseCase binds to deleteDependantUseCase and DependentPairUseCase to
                // updateDependantUseCase. Adding a dependent in kind 13 resolves a different use
                // case.
                EditDependantViewModel(
                    deleteDependantUseCase = scope.get<DependentByIdUseCase>(DependentByIdUseCase::class, null, null),
                    updateDependantUseCase = scope.get<DependentPairUseCase>(DependentPairUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null)
                )
            }
            11 -> {
                // Its one lookup is EvictionReportViewModel, the type kind 4 builds without any
                // dependencies. Kind 22 takes the same single argument under the same name.
                CreditSummaryViewModel(
                    screeningData = scope.get<EvictionReportViewModel>(EvictionReportViewModel::class, null, null)
                )
            }
            12 -> {
                // SubmitApplicationUseCase binds to addCoApplicantUseCase. The two co-applicant
                // use cases imported alongside it are resolved only by kind 3.
                CoApplicantViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    addCoApplicantUseCase = scope.get<SubmitApplicationUseCase>(SubmitApplicationUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null)
                )
            }
            13 -> {
                // SaveApplicationDetailsUseCase binds to addDependentUseCase. DateUtil is listed
                // first, so it is resolved before ApplicationSectionsViewModel.
                AddDependentViewModel(
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    addDependentUseCase = scope.get<SaveApplicationDetailsUseCase>(SaveApplicationDetailsUseCase::class, null, null)
                )
            }
            14 -> {
                // FetchApplicationWithQueryUseCase binds to getApplicationDetailsUseCase. Along
                // with kind 6, this is one of only two branches that resolve Analytics.
                ApplyNowViewModel(
                    getApplicationDetailsUseCase = scope.get<FetchApplicationWithQueryUseCase>(FetchApplicationWithQueryUseCase::class, null, null),
                    dataStore = scope.get<DataStore>(DataStore::class, null, null),
                    analytics = scope.get<Analytics>(Analytics::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null)
                )
            }
            15 -> {
                // UpdateBrideVelUseCase binds to updateApplicantInfoUseCase. DataStore is also
                // resolved by kinds 6, 8 and 14, and Moshi by kinds 6 and 19.
                ApplicantInfoViewModel(
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null),
                    dataStore = scope.get<DataStore>(DataStore::class, null, null),
                    updateApplicantInfoUseCase = scope.get<UpdateBrideVelUseCase>(UpdateBrideVelUseCase::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    moshi = scope.get<com.squareup.moshi.Moshi>(com.squareup.moshi.Moshi::class, null, null)
                )
            }
            16 -> CoroutineViewModel() as Any
            17 -> {
                // Kinds 17 and 23 each take only ApplicationSectionsViewModel, under the same
                // parameter name, yet build different types.
                ApplicationDataHolder(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null)
                )
            }
            18 -> {
                // FetchApplicationDraftUseCase binds to getApplicationIdByTokenUseCase.
                // DownloadViewModel is the type kind 0 builds, so when it comes from that
                // definition, this branch also depends on DownloadFileUseCase being resolvable.
                ApplicationViewModel(
                    downloadAttachmentsViewModel = scope.get<DownloadViewModel>(DownloadViewModel::class, null, null),
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    getApplicationIdByTokenUseCase = scope.get<FetchApplicationDraftUseCase>(FetchApplicationDraftUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null)
                )
            }
            19 -> {
                // Kind 19 makes seven lookups, more than any branch except kind 6.
                // ParallelPetsUseCase binds to deletePetsUseCase and PetAvatarUpdateUseCase to
                // updatePetsUseCase.
                PetsViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    deletePetsUseCase = scope.get<ParallelPetsUseCase>(ParallelPetsUseCase::class, null, null),
                    updatePetsUseCase = scope.get<PetAvatarUpdateUseCase>(PetAvatarUpdateUseCase::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null),
                    moshi = scope.get<com.squareup.moshi.Moshi>(com.squareup.moshi.Moshi::class, null, null),
                    updateZeroRecordsSectionUseCase = scope.get<CompleteZeroApplicationUseCase>(CompleteZeroApplicationUseCase::class, null, null)
                )
            }
            20 -> {
                // Here the parameter names follow their types (sectionsViewModel, errorMapper,
                // completeZeroApplicationUseCase) rather than the applicationDataViewModel and
                // apiErrorMapper names used by most branches. Renaming an argument must match the
                // constructor's own names.
                VehiclesSectionViewModel(
                    sectionsViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    profileUseCase = scope.get<VehicleProfileUseCase>(VehicleProfileUseCase::class, null, null),
                    parallelVehicleFetchUseCase = scope.get<ParallelVehicleFetchUseCase>(ParallelVehicleFetchUseCase::class, null, null),
                    errorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null),
                    completeZeroApplicationUseCase = scope.get<CompleteZeroApplicationUseCase>(CompleteZeroApplicationUseCase::class, null, null)
                )
            }
            // Kind 21 takes only ApplicationSectionsViewModel. The lookup is split over several
            // lines but is the same null-qualifier, null-parameter form used everywhere else.
            21 -> VehicleListViewModel(
                applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(
                    ApplicationSectionsViewModel::class,
                    null,
                    null
                )
            ) as Any
            22 -> {
                // It has the same single dependency and parameter name as kind 11, screeningData,
                // but builds a different type.
                EvictionActivityViewModel(
                    screeningData = scope.get<EvictionReportViewModel>(EvictionReportViewModel::class, null, null)
                )
            }
            23 -> {
                ApplicationDataHolderViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null)
                )
            }
            24 -> {
                // Kinds 24, 25 and 26 share one shape: ApplicationSectionsViewModel, ErrorMapper,
                // DateUtil, an update use case, a delete use case and UpdateApplicationUseCase.
                // Here ResidenceUseCase binds to updateResidenceUseCase and GetResidencesUseCase
                // to deleteResidencesUseCase.
                ResidencesViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null),
                    updateResidenceUseCase = scope.get<ResidenceUseCase>(ResidenceUseCase::class, null, null),
                    deleteResidencesUseCase = scope.get<GetResidencesUseCase>(GetResidencesUseCase::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null)
                )
            }
            25 -> {
                // IncomeUpdateUseCase binds to updateIncomeUseCase and IncomeListUseCase to
                // deleteIncomeUseCase, following the same six-dependency shape as kind 24.
                IncomesViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    updateIncomeUseCase = scope.get<IncomeUpdateUseCase>(IncomeUpdateUseCase::class, null, null),
                    deleteIncomeUseCase = scope.get<IncomeListUseCase>(IncomeListUseCase::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null)
                )
            }
            26 -> {
                // Both occupant use cases bind to the parameters named after them, completing the
                // six-dependency shape shared with kinds 24 and 25.
                OccupantsViewModel(
                    applicationDataViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null),
                    apiErrorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                    updateAdditionalOccupantUseCase = scope.get<UpdateAdditionalOccupantUseCase>(UpdateAdditionalOccupantUseCase::class, null, null),
                    deleteAdditionalOccupantsUseCase = scope.get<DeleteAdditionalOccupantsUseCase>(DeleteAdditionalOccupantsUseCase::class, null, null),
                    updateApplicationUseCase = scope.get<UpdateApplicationUseCase>(UpdateApplicationUseCase::class, null, null)
                )
            }
            27 -> {
                // Kind 27 and the else branch take the same two dependencies,
                // ApplicationSectionsViewModel and DateUtil, under the same names, yet build
                // different types.
                WebhookViewModel(
                    applicationSectionsViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null)
                )
            }
            // Kind 28 is the last explicit value. Any kind outside 0 to 28, including a negative
            // one, falls to the else branch, so kind 29 or -1 builds IncomeHistoryViewModel
            // instead of failing.
            28 -> ScopeViewModel() as Any
            else ->
                IncomeHistoryViewModel(
                    applicationSectionsViewModel = scope.get<ApplicationSectionsViewModel>(ApplicationSectionsViewModel::class, null, null),
                    dateUtil = scope.get<DateUtil>(DateUtil::class, null, null)
                ) as Any
        }

}
