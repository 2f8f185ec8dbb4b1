package app.di3

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions of the screens' view models and helpers that dependencyModule, appModule and
 * ModuleSetup do not register (each get() fills one parameter, by type). Each type is defined
 * once across the modules.
 */
val partDefinitions: Module = module {
    // Analytics events (every screen's view model logs through it).
    single { analytics.Analytics() }
    // Sign-in.
    viewModel { app.auth.AuthViewModel(get(), get()) }
    // Listing details and gallery.
    viewModel { details.DetailsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Screening: the identity-verification issue screen.
    viewModel { app.screening3.ScreeningReportViewModel(get(), get(), get()) }
    // Utilities: a set-up utility's view.
    viewModel { app.paging.ZenvoLinViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Income verification: the form.
    viewModel { app.lanvozo.LanvoZoFormViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Application sections' and settings' phone fields.
    factory { phoneformat.provideSmsPhoneNumberFormatter(androidApplication()) }
    // More and settings.
    factory { referenceapi.ReferenceContactApiHolder(get()) }
    single { r30.LogoutEventSource() }
    viewModel { r30.MoreViewModel(get(), get()) }
    // Rent: transactions, batches.
    factory { app.rent.TransactionListUseCase(get()) }
    factory { app.rent.TransactionsUseCase(get()) }
    factory { app.filters.LoadTransactionsPage(get(), get(), get(), get()) }
    viewModel { batch.BatchListViewModel(get()) }
    // Home: recurring payments.
    single { recurringlease.RecurringRepository() }
    // Search: the search screen's state.
    viewModel { searchscreen.ScreenState() }
    // The one DataStore, for the view models that ask for its class (application sections, chat, find).
    single { get<datastore.DataStore>() as datastore.AppDataStore }
    // The local database and its DAOs (each getter yields the DAO of its return type).
    single { androidx.room.Room.databaseBuilder(androidApplication(), com.mobile.whitelabel.database.AppDataBase::class.java, "app_database").build() }
    single { get<com.mobile.whitelabel.database.AppDataBase>().getMessageRemoteKeysDao() }
    single { get<com.mobile.whitelabel.database.AppDataBase>().getFavoriteDao() }
    single { get<com.mobile.whitelabel.database.AppDataBase>().getMessageDao() }
    single { get<com.mobile.whitelabel.database.AppDataBase>().getExploreRecentDao() }
    // The thread open in the chat screen (chat screen sets it, the push service reads it).
    single { chat.ActiveThreadState() }
    viewModel { roommates.LeaseRoommatesViewModel(get(), get()) }
    viewModel { app.tellario.TellaRioSetupPastViewModel(get(), get(), get(), get()) }
    // Settings: confirming the change of e-mail (the new address comes as the screen's "email" argument).
    viewModel { confirmemail.ConfirmEmailViewModel(get(), get(), get()) }
    // Search: the list of results pages listings through this repository holder.
    factory { app.usecases.listings.ListOfListingsUseCase(get()) }
    // Contacts board: a post with its comments.
    viewModel { app.sydetix.view.SydeTixViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Settings: notification settings read and saved.
    factory { app.usecases.GetNotificationSettingsUseCase(get()) }
    factory { app.usecases.UpdateNotificationSettingsUseCase(get()) }
    // Application details: the application's chat thread (opened from the details screen).
    factory { attachment.FetchApplicationUseCase(get()) }
    // Application sections: emergency contacts removed from the form.
    factory { contactusecases.DeleteEmergencyContactUseCase(get()) }
    // Home: the screening requests loader reads the screening API through this holder.
    factory { screeningapi.ScreeningApiHolder(get()) }
    // The offline application fee screen.
    viewModel { checkout2.CheckoutViewModel(get(), get()) }
    // Listing details: requesting a showing.
    factory { usecase.SendRequestTourUseCase(get(), get()) }
    // Application sections: the pets section read-only.
    viewModel { app.pets.PetsViewModel(get()) }
    // Maintenance requests: a request's details (fetch, cancel, delete).
    viewModel { app.maintenance.actions.MaintenanceRequestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { app.checkout.EditPriceViewModel() }
    viewModel { tellario.TellaRioViewModel(get(), get(), get(), get()) }
    viewModel { app.utility.profit.ZenvoLinViewModel(get(), get()) }
    // Settings: creating a password (an account made through a social sign-in).
    viewModel { createpassword.CreatePasswordViewModel(get(), get()) }
    // Lease signing: the app's cache directory, where the signature images are kept (ServiceDefinitions kind 1).
    single<java.io.File> { ServiceDefinitions(1)(this, it) as java.io.File }
    // Invoices: a transaction's attachments (the files of the invoice and its payments).
    viewModel { attachments3.AttachmentsViewModel(get(), get(), get(), get(), get()) }
}
