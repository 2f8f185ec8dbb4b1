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
    // Application sections: contact phone fields.
    factory { app.ratings.PhoneNumberFormatter() }
    // Settings: the profile's phone field.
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
}
