package app.di3

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions of the screens' view models and helpers with the constructors they have now
 * (each get() fills one parameter, by type). Loaded after dependencyModule, so these win where
 * both name a class.
 */
val partDefinitions: Module = module {
    // Sign-in, sign-up and verification.
    viewModel { app.verification.ui.ViewState(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { signinemail.SignInEmailViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.auth.AuthViewModel(get(), get()) }
    factory { app.auth.suspend.LoginWithCaptchaHelper(get(), get()) }
    factory { app.auth.suspend.SignUpWithCaptchaHelper(get(), get()) }
    viewModel { auth.AuthViewModel(get(), get()) }
    viewModel { auth.social.SocialAuthViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { app.presentation.social.SocialInfoViewModel(get(), get(), get(), get()) }
    viewModel { forgotpassword.ForgotPasswordViewModel(get(), get()) }
    viewModel { app.reset.ResetPasswordViewModel(get(), get(), get(), get()) }
    viewModel { signup3.SignUpPasswordViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.actions2.SignUpViewModel2(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { signup2.FieldValidationViewModel() }
    single { authorization.AuthorizationHolder(get()) }
    single { auth.resetpassword.ResetPasswordRepository(get()) }
    factory { app.auth.suspend.CheckEmailUseCase(get()) }
    factory { app.auth.suspend.ConfirmNewDeviceUseCase(get()) }
    factory { app.auth.suspend.GetAuthStatusUseCase(get()) }
    factory { app.auth.suspend.LoginByTokenUseCase(get()) }
    factory { app.auth.suspend.RefreshSessionUseCase(get()) }
    factory { app.auth.suspend.ResendCodeUseCase(get()) }
    factory { app.auth.suspend.ResetPasswordUseCase(get()) }
    factory { app.auth.suspend.SendEmailUseCase(get()) }
    factory { app.auth.suspend.SocialLoginUseCase(get()) }
    factory { app.auth.suspend.VerifyCodeUseCase(get()) }
    factory { app.auth.suspend.VerifySignUpEmailUseCase(get()) }
    factory { password.ConfirmResetPasswordUseCase(get()) }
    factory { password.SendResetPasswordUseCase(get()) }
    factory { password.ValidateResetPasswordUseCase(get()) }
    factory { app.verification.payment.VerifyDocumentTypeUseCase(get()) }
    factory { app.verification.payment.SubmitVerificationPaymentsUseCase(get()) }
    factory { app.verification.payment.ConfirmVerificationPaymentsUseCase(get()) }
    factory { app.verification.payment.UpdatePaymentStatusUseCase(get()) }
    // The sign-in finish helper the auth view models take (GetUserProfileUseCase,
    // ResetPasswordUseCase, FavoritesViewModel, ErrorMapper, DataStore).
    factory { onboarding.OnBoardingViewModel(get(), get(), get(), get(), get()) }
    // Listing details and gallery.
    viewModel { details.DetailsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Messages.
    single { repository.MessagesRepository(get(), get()) }
    viewModel { tenantchats.ListOfChatsViewModel(get(), get(), get(), get()) }
    viewModel { maintenancechats.MaintenanceRequestsChatsViewModel(get(), get(), get(), get(), get()) }
    viewModel { app.dispatch5.SearchChatsViewModel(get(), get(), get()) }
    // More and settings.
    factory { referenceapi.ReferenceContactApiHolder(get()) }
    single { r30.LogoutEventSource() }
    viewModel { r30.MoreViewModel(get(), get()) }
    // Listing messages (send a message to the landlord).
    viewModel { app.messages.SendMessageViewModel(get(), get(), get(), get()) }
    // Rental application: vehicles section.
    viewModel { app.coroutines.batch.VehiclesSectionViewModel(get(), get(), get(), get(), get(), get()) }
    // Rent: transactions, batches, rent payment.
    factory { app.rent.TransactionListUseCase(get()) }
    factory { app.rent.TransactionsUseCase(get()) }
    factory { app.filters.LoadTransactionsPage(get(), get(), get(), get()) }
    viewModel { batch.BatchListViewModel(get()) }
    viewModel { app.invoices.RentPaymentViewModel(get(), get(), get(), get(), get(), get()) }
    // Home: recurring payments.
    single { recurringlease.RecurringRepository() }
    viewModel { recurringlease.RecurringViewModel(get(), get(), get(), get(), get(), get()) }
}
