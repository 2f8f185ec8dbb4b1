/*
 * Builds a Koin module in which every entry is a factory definition, so each request for one of
 * these classes creates a new object rather than reusing a shared one. Each lambda calls a
 * constructor and fills its parameters with get(). Koin resolves each get() by the type that
 * parameter expects, using whatever definitions are loaded when the object is requested, not when
 * the module is built. Classes built with no arguments need nothing from the container, and those
 * with two get() calls pull in two independent dependencies. Because resolution is lazy, the order
 * of entries has no effect on what gets injected.
 */
package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module that registers the app's use cases and helpers as factories. */
val appModule: Module = module {
    // Each definition is keyed by the concrete class the lambda returns, and there is no bind
    // clause, so a consumer asking for an interface or supertype of SendEmailUseCase will not
    // match it. The single get() takes its type from the constructor's only parameter. If no
    // definition for that type is loaded, Koin throws when the object is injected, not at startup.
    factory { app.auth.suspend.SendEmailUseCase(get()) }
    factory { app.usecases.UpdateProfileUseCase(get()) }
    factory { app.user.GetUserProfileUseCase(get()) }
    factory { app.user.GetUserAccountUseCase(get()) }
    factory { app.user.ClearUserDataUseCase(get()) }
    // Two get() calls fill two constructor parameters, and Koin infers each one's type from the
    // parameter it lands in. If both parameters had the same type, both would go through the same
    // type lookup.
    factory { app.auth.suspend.LoginWithCaptchaHelper(get(), get()) }
    // No arguments are passed, so this definition depends on nothing in the container and resolves
    // even if no other definition is loaded. A new object is still created on every request.
    factory { app.user.ClearExpressLoginUseCase() }
    factory { app.auth.suspend.LoginByTokenUseCase(get()) }
    factory { app.auth.suspend.SocialLoginUseCase(get()) }
    factory { app.auth.suspend.SignUpWithCaptchaHelper(get(), get()) }
    factory { app.auth.suspend.ResetPasswordUseCase(get()) }
    factory { app.auth.suspend.VerifyCodeUseCase(get()) }
    factory { app.auth.suspend.ConfirmNewDeviceUseCase(get()) }
    factory { app.auth.suspend.VerifySignUpEmailUseCase(get()) }
    factory { app.auth.suspend.ResendCodeUseCase(get()) }
    factory { password.ConfirmResetPasswordUseCase(get()) }
    factory { password.ValidateResetPasswordUseCase(get()) }
    factory { password.SendResetPasswordUseCase(get()) }
    factory { app.auth.suspend.RefreshSessionUseCase(get()) }
    factory { app.auth.suspend.GetAuthStatusUseCase(get()) }
    factory { app.auth.suspend.CheckEmailUseCase(get()) }
    factory { app.user.UpdatePasswordUseCase(get()) }
    factory { app.user.ChangeEmailUseCase(get()) }
    factory { app.user.ConfirmChangeEmailUseCase(get()) }
    factory { app.user.CreatePasswordUseCase(get()) }
    factory { app.user.UpdateUserDataUseCase(get()) }
    factory { app.tenant.usecase.LoadTenantUseCase(get()) }
    factory { app.tenant.usecase.SubmitSignatureUseCase(get()) }
    // Like ClearExpressLoginUseCase, this is built with an empty constructor, so injecting it
    // never triggers a nested resolution.
    factory { app.user.DeletePushTokenUseCase() }
    factory { app.user.ClearMessagesUseCase(get()) }
    factory { app.user.DeleteAccountByPasswordUseCase(get()) }
    factory { app.user.DeleteAccountByPhraseUseCase(get()) }
    // The forward and reverse geocoding use cases are separate factories. Even when both are
    // injected into one consumer, each one resolves its own constructor parameter independently.
    factory { app.usecase.ForwardGeocodingUseCase(get()) }
    factory { app.usecase.ReverseGeocodingUseCase(get()) }
    factory { app.usecases.savedsearch.FetchSavedSearchesUseCase(get()) }
    factory { app.usecases.savedsearch.DeleteSavedSearchUseCase(get()) }
    factory { app.favorite.usecase.IsFavoriteUseCase(get()) }
    factory { app.favorite.usecase.GetFavoriteByIdUseCase(get()) }
    factory { app.favorite.usecase.GetFavoritesUseCase(get()) }
    factory { app.favorite.usecase.SaveFavoritesUseCase(get()) }
    factory { app.favorite.usecase.ClearFavoritesUseCase(get()) }
    factory { app.favorite.usecase.RemoveFavoriteUseCase(get()) }
    factory { app.favorite.usecase.AddFavoriteUseCase(get()) }
    factory { app.usecases.savedsearch.SaveSavedSearchUseCase(get()) }
    // Packages such as listings, recentlyviewed and password sit outside app, which only changes
    // the fully qualified name written here. Koin keys the definition by the class itself, so
    // callers resolve it through its type whatever its package.
    factory { listings.ListingsByIdsUseCase(get()) }
    factory { listings.ListingsMapUseCase(get()) }
    factory { listings.ListingsFetchUseCase(get()) }
    factory { listings.ListingsDetailUseCase(get()) }
    factory { listings.ListingsSearchUseCase(get()) }
    factory { listings.ListingsLookupUseCase(get()) }
    factory { recentlyviewed.SendBradeNixUseCase(get()) }
    factory { recentlyviewed.ListingsCacheUseCase(get()) }
    factory { recentlyviewed.AddRecentlyViewed(get()) }
    factory { recentlyviewed.DeleteRecentlyViewed(get()) }
    factory { recentlyviewed.RecentlyViewedProvider(get()) }
    factory { recentlyviewed.RecentlyViewedCleanup(get()) }
    factory { app.user.RefreshUserUseCase(get()) }
    factory { screening.ListingsBatchUseCase(get()) }
    factory { attachment.ApplicationRepositoryHolder(get()) }
    factory { app.screening2.GetScreeningReportsUseCase(get()) }
    factory { app.screening2.ProvideInformationUseCase(get()) }
    factory { app.screening2.GetScreeningStatusUseCase(get()) }
    factory { app.screening2.SubmitAnswersUseCase(get()) }
    factory { messages2.MessagesRepoRefHolder(get()) }
    factory { messages2.UpdateChatChannelUseCase(get()) }
    factory { messages2.LoadMessageCountUseCase(get()) }
    factory { messages2.StoreMessageUseCase(get()) }
    factory { messages2.DeleteMessageUseCase(get()) }
    // TransactionUseCase and BuildOutgoingMessageUseCase take two dependencies each. Every time
    // one is requested, both parameters are resolved afresh, so if those dependencies are
    // themselves factories, each instance gets its own copies.
    factory { messages2.TransactionUseCase(get(), get()) }
    factory { app.user.ClearMessagesUseCase(get()) }
    factory { messages2.RemoveUploadedFileUseCase(get()) }
    factory { messages2.LocalMessagesRepoHolder(get()) }
    factory { solnerex.SydeTixSearchPager(get()) }
    factory { solnerex.DeleteSydeTixItemUseCase(get()) }
    factory { solnerex.AddSydeTixCommentUseCase(get()) }
    factory { solnerex.SydeTixRepositoryHolder(get()) }
    factory { solnerex.GetSydeTixItemUseCase(get()) }
    factory { messages2.MessagesRepoHolder(get()) }
    factory { messages2.MessagesRepositoryHolder(get()) }
    factory { messages2.MessagesRepositoryWrapper(get()) }
    factory { messages2.BuildOutgoingMessageUseCase(get(), get()) }
    factory { messages2.ResendMessageUseCase(get()) }
    factory { messages2.SyncMessageUseCase(get()) }
    factory { messages2.UpdateMessageUseCase(get()) }
    factory { messages2.SaveMessageUseCase(get()) }
    factory { messages2.MarkMessagesSeenUseCase(get()) }
    factory { app.user.GetCurrentUserUseCase(get()) }
    factory { app.user.AutocompleteAddressUseCase(get()) }
    factory { app.user.FullAddressUseCase(get()) }
    factory { app.user.GetUserWithRelationsUseCase(get()) }
    factory { app.user.UploadUserAvatarUseCase(get()) }
    factory { app.user.GetUserDetailsUseCase(get()) }
    factory { app.screening2.GetScreeningAnswersUseCase(get()) }
    factory { attachment.FetchApplicationWithQueryUseCase(get()) }
    factory { attachment.FetchApplicationDraftUseCase(get()) }
    factory { attachment.FetchApplicationStatusUseCase(get()) }
    // usecases.SubmitApplicationUseCase and attachment.SubmitApplicationUseCase share a simple
    // name but are distinct classes, so both definitions coexist. An injection site gets whichever
    // one its import names.
    factory { usecases.SubmitApplicationUseCase(get()) }
    factory { app.bridevel.ApplicationDetailsUseCase(get()) }
    // The additional-occupant use cases take two constructor arguments, so adding or removing a
    // parameter in either class means changing the number of get() calls here to match.
    factory { app.bridevel.UpdateAdditionalOccupantUseCase(get(), get()) }
    factory { app.bridevel.DeleteAdditionalOccupantsUseCase(get(), get()) }
    factory { app.usecases.detail.SaveApplicationDetailsUseCase(get()) }
    factory { usecases.GetCoApplicantUseCase(get()) }
    factory { usecases.CreateCoApplicantUseCase(get()) }
    factory { usecases.RemoveCoApplicantUseCase(get()) }
    factory { usecases.UpdateCoApplicantUseCase(get()) }
    factory { app.payments.usecases.PaymentHistoryUseCase(get()) }
    factory { app.payments.usecases.AddPaymentUseCase(get()) }
    factory { app.payments.usecases.PaymentByIdUseCase(get()) }
    factory { app.payments.usecases.StripeConnectUseCase(get()) }
    factory { app.usecases.detail.DependentByIdUseCase(get()) }
    factory { app.usecases.detail.DependentPairUseCase(get()) }
    factory { devices.RegisterDeviceUseCase(get()) }
    factory { app.payments.usecases.FetchPaymentsUseCase(get()) }
    factory { app.payments.usecases.UpdatePaymentUseCase(get()) }
    factory { app.payments.usecases.PayByAccountUseCase(get()) }
    factory { app.payments.usecases.AuthorizeCheckoutUseCase(get()) }
    factory { app.payments.usecases.ConfirmCheckoutUseCase(get()) }
    factory { app.payments.usecases.CouponUseCase(get()) }
    factory { app.payments.usecases.CaptureCheckoutUseCase(get()) }
    // Entries here and below without a UseCase suffix, such as FetchRentStatus, are registered the
    // same way. The name has no effect on how Koin treats them.
    factory { app.rent.FetchRentStatus(get()) }
    factory { connection.DeclineConnectionUseCase(get()) }
    factory { connection.AcceptConnectionUseCase(get()) }
    factory { app.rent.FetchRentAccounts(get()) }
    factory { usecase.rent.RentLookupUseCase(get()) }
    factory { usecase.rent.SignLeaseDocumentsUseCase(get()) }
    factory { usecase.rent.SendNoticesUseCase(get()) }
    factory { app.rent.FetchLeaseDetails(get()) }
    factory { app.rent.RentRepositoryHolder(get()) }
    factory { app.rent.FetchPaymentDetails(get()) }
    factory { app.rent.FetchRentStatement(get()) }
    factory { app.rent.FetchRentCharges(get()) }
    factory { app.rent.SubscribeCreditBureau(get()) }
    factory { app.rent.UpdateCreditBureauSubscription(get()) }
    factory { attachment.ApplyNowUseCase(get()) }
    // UpdateBrideVelUseCase is built with two get() calls, and both are resolved each time a new
    // instance is requested, just like the other two-argument entries.
    factory { app.bridevel.UpdateBrideVelUseCase(get(), get()) }
    factory { app.vehicle.usecase.ParallelVehicleFetchUseCase(get()) }
    factory { app.vehicle.usecase.VehicleProfileUseCase(get()) }
    factory { app.pets2.ParallelPetsUseCase(get()) }
    factory { app.pets2.PetAvatarUpdateUseCase(get()) }
    factory { attachment.UpdateApplicationUseCase(get()) }
    factory { app.residence.GetResidencesUseCase(get()) }
    factory { app.residence.ResidenceUseCase(get()) }
    factory { app.income.usecase.IncomeListUseCase(get()) }
    factory { app.income.usecase.IncomeUpdateUseCase(get()) }
    factory { app.rent.RentRepositoryWrapper(get()) }
    factory { signature3.SignatureUploadUseCase(get()) }
    factory { app.paging3.FetchEmergencyContactsUseCase(get()) }
    factory { app.paging3.UpdateEmergencyContactUseCase(get()) }
    factory { fendedex.DeleteFendeDexUseCase(get()) }
    factory { fendedex.SaveReferenceContactUseCase(get()) }
    factory { attachment.SaveAnswersUseCase(get()) }
    factory { attachment.SubmitApplicationUseCase(get()) }
    factory { attachment.AddAttachmentUseCase(get()) }
    factory { app.rent.FetchIncomeSummary(get()) }
    factory { app.rent.SubmitRentBatch(get()) }
    factory { app.rent.FetchRentDetailsById(get()) }
    factory { app.rent.FetchRentHistory(get()) }
    factory { app.rent.SaveAutopay(get()) }
    factory { app.rent.UpdateAutopay(get()) }
    factory { attachment.CompleteZeroApplicationUseCase(get()) }
    factory { app.application.download.ApplicationLoadUseCase(get()) }
    factory { attachments.copy.DownloadFileUseCase(get()) }
    // FileCopyUseCase is created with no arguments, unlike DownloadFileUseCase above it, so it can
    // be requested without any other definition being present.
    factory { attachments.copy.FileCopyUseCase() }
    factory { app.user.InviteContactUseCase(get()) }
    // These six entries, and LanvoZoRequestUseCase further down, each take two constructor
    // dependencies. Both are resolved each time an instance is made.
    factory { app.coroutines.flow.InviteRequestUseCase(get(), get()) }
    factory { app.coroutines.flow.ScreeningRequestUseCase(get(), get()) }
    factory { app.coroutines.flow.FeedRequest(get(), get()) }
    factory { app.coroutines.flow.ApplicationsRequest(get(), get()) }
    factory { app.coroutines.flow.RentBalanceUseCase(get(), get()) }
    factory { app.coroutines.flow.OverdueInvoicesUseCase(get(), get()) }
    factory { maintenance.usecases.RequestRepositoryHolder(get()) }
    factory { maintenance.usecases.GetMaintenanceRequestsPageUseCase(get()) }
    factory { maintenance.usecases.ListOfUnitsUseCase(get()) }
    factory { maintenance.usecases.MaintenanceCategoriesUseCase(get()) }
    factory { maintenance.usecases.CancelMaintenanceRequestUseCase(get()) }
    factory { maintenance.usecases.SubmitMaintenanceRequestUseCase(get()) }
    factory { maintenance.usecases.GetMaintenanceRequestUseCase(get()) }
    factory { maintenance.usecases.DeleteMaintenanceRequestUseCase(get()) }
    // VideoProcessor is also a factory, so any field it holds belongs to one consumer's instance.
    // Only its injected dependency can be shared between consumers, and only if that dependency's
    // own definition is a single.
    factory { app.data.sync.VideoProcessor(get()) }
    factory { app.rent.FetchPropertyAddress(get()) }
    factory { app.rent.FetchCreditBureauInfo(get()) }
    factory { app.rent.FetchRentReceipt(get()) }
    factory { utility.UtilityFetchUseCase(get()) }
    factory { utility.UtilityItemUseCase(get()) }
    factory { utility.UtilityProviderSaveUseCase(get()) }
    factory { utility.UtilityProviderUseCase(get()) }
    factory { utility.UtilityInternetUseCase(get()) }
    factory { terms.usecase.LoadTermsUseCase(get()) }
    factory { terms.usecase.AcceptTermsUseCase(get()) }
    factory { app.application.download.LanvoZoSubmitUseCase(get()) }
    factory { app.application.download.ApplicationLoadUseCase(get()) }
    factory { app.application.download.ApplicationDetailsFetchUseCase(get()) }
    factory { app.application.download.DocumentBodyDownloadUseCase(get()) }
    // LanvoZoRequestUseCase takes two parameters, matching the other entries in
    // app.coroutines.flow.
    factory { app.coroutines.flow.LanvoZoRequestUseCase(get(), get()) }
    factory { app.verification.payment.VerifyDocumentTypeUseCase(get()) }
    factory { app.verification.payment.SubmitVerificationPaymentsUseCase(get()) }
    factory { app.verification.payment.ConfirmVerificationPaymentsUseCase(get()) }
    factory { app.verification.payment.UpdatePaymentStatusUseCase(get()) }
    factory { app.remote.MandatoryVersionUseCase(get()) }
    // The last entries follow the same one-argument pattern. A new use case is added by appending
    // a factory line whose get() calls match the constructor's parameter count. A missing or extra
    // argument fails at compile time, while a parameter type with no loaded definition fails only
    // when Koin first resolves it.
    factory { app.usecase.RemoteConfigUseCase(get()) }
}
