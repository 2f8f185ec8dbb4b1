/*
 * Registers the app's view models and a few helper types with a Koin container so that code
 * elsewhere can get them by type instead of building them by hand. The top-level dependencyModule
 * builds a Module and passes it to defineDependencies, which adds every definition. The
 * definitions at the top use single: each is built once, on its first request, and every later
 * caller gets that same object for as long as the container lives. All the definitions after that
 * use factory, so each request builds a new object. Every constructor argument comes from get(),
 * which looks up a definition for that parameter's declared type only when the object is built, so
 * a missing definition shows up on that object's first request and not at startup.
 */
package app.di3

import account.AccountViewModel
import actions.ActionsViewModel
import app.occupants2.AddOccupantsViewModel
import dependent.AddDependentViewModel
import app.application.occupants.AdditionalOccupantsListViewModel
import app.payments.callbacks.AddPaymentCardViewModel
import address.AddressViewModel
import addresses.AddressesViewModel
import app.applicantinfo.ApplicantInfoViewModel
import app.application.ApplicationViewModel
import app.application.attachments.ApplicationAttachmentsViewModel
import applicationcheckout.ApplicationCheckoutViewModel
import app.applicant.ApplicationDataHolder
import app.listeners.ApplicationDataHolderViewModel
import application.completion.ApplicationDataViewModel
import app.application.ui.ApplicationDetailsViewModel
import applications2.ApplicationsViewModel
import application.completion.ApplicationSectionsViewModel
import signature.ApplicationSignatureViewModel
import app.application.apply.ApplyNowViewModel
import app.screening.asurint.AsurintReportViewModel
import attachments2.AttachmentsViewModel
import attachments.AttachmentsEditViewModel
import auth.AuthViewModel
import authentication.AuthenticationViewModel
import app.applicationbackground.BackgroundQuestionsViewModel
import app.navigation4.BaseDataStoreViewModel
import app.viewmodel.BottomBarViewModel
import app.viewmodel.ChatUnreadViewModel
import app.viewmodel.FilterObservable
import app.changeemail.ChangeEmailViewModel
import app.changepassword.ChangePasswordViewModel
import app.messages.channels.ChannelsViewModel
import app.messages.tasks.ChatViewModel
import tenantchats.ListOfChatsViewModel
import app.checkout.CheckoutViewModel
import application.CoApplicantViewModel
import creditcollections.CollectionsViewModel
import com.mobile.whitelabel.base.EmptyViewModel
import connection.accept.ConnectionRequestViewModel
import app.contacts2.ContactsViewModel
import app.screening.summary.CreditSummaryViewModel
import screening.credit.CreditReportViewModel
import app.credit.CreditSummary
import datastore2.DataStoreViewModel
import deleteaccount.phrase.DeleteAccountConfirmPhraseViewModel
import belsaza.BelsaZaViewModel
import delete.account.DeleteAccountReasonViewModel
import app.ratings.DeviceTokenViewModel
import app.disclaimer.DisclaimerSectionViewModel
import app.documents.fillout.DocumentsToFillOutViewModel
import attachment.download.DownloadViewModel
import dependants.EditDependantViewModel
import app.ui.profile.EditProfileViewModel
import app.emergencycontacts.EmergencyContactsViewModel
import app.contacts.EmergencyContactsLoader
import app.screening.eviction.EvictionActivityViewModel
import app.eviction.EvictionReportViewModel
import expense.ExpenseViewModel
import fileupload.FileUploadViewModel
import documents.FillOutDocumentsViewModel
import app.find.FindViewModel
import forgotpassword.ForgotPasswordViewModel
import form.FormViewModel
import gallery.GalleryViewModel
import home.HomeViewModel
import app.search.HomeSearchViewModel
import incomehistory.IncomeHistoryViewModel
import app.incomes.IncomesViewModel
import app.attachments3.LanvoZoViewModel
import incomeverificationsetup.LanvoZoSetupViewModel
import app.screening.provideinfo.InfoViewModel
import app.invite.InviteContactViewModel
import app.lease2.LeaseViewModel
import leasedetails.LeaseDetailsViewModel
import app.rent.leasefinancial.LeaseFinancialViewModel
import leases.list.LeasesListViewModel
import app.lease.signing.LeaseSignatureViewModel
import app.lease.signing2.LeaseSigningViewModel
import app.listings.search.ListOfListingsViewModel
import main.MainViewModel
import main.UpdateBaseDataViewModel
import maintenance.CreateMaintenanceRequestViewModel
import app.maintenance.request.CreateSecondMaintenanceRequestViewModel
import maintenancechats.MaintenanceRequestsChatsViewModel
import app.maintenance.status.MaintenanceViewModel
import app.maintenance.request.MaintenanceRequestViewModel
import app.navigation.request.MaintenanceRequestsViewModel
import app.fragment.callbacks.ManualBankAccountViewModel
import app.map2.MapViewModel
import app.filter.callbacks.MoreFilterViewModel
import app.places.MyPlacesViewModel
import notifications.settings.NotificationSettingsViewModel
import app.occupants.OccupantsViewModel
import onboarding2.OnboardingViewModel
import onboarding.OnBoardingViewModel
import elmelia.ElmeLiaViewModel
import paymentplan.PaymentPlanViewModel
import app.tenant.callbacks.PaymentsMainViewModel
import app.application.pets.PetsViewModel
import petssection.PetsSectionViewModel
import profile.ProfileViewModel
import sydetix.SydeTixViewModel
import propertyboarddetails.SydeTixDetailsViewModel
import screening.records.PublicRecordsViewModel
import app.screening.questions.QuestionsViewModel
import org.koin.dsl.module
import recurringlease.RecurringViewModel
import autopay.AutopayViewModel
import autopay.RecurringPaymentsViewModel
import app.references.FendeDexViewModel
import rent.RentViewModel
import app.invoices.RentPaymentViewModel
import tellario.TellaRioSetupDetailsViewModel
import app.tellario.TellaRioSetupViewModel
import app.tellario.TellaRioTypeViewModel
import rentreportingdetails.TellaRioDetailsViewModel
import app.payments.types.TellaRioViewModel
import n70.TellaRioStopViewModel
import app.report.ReportListingViewModel
import app.bradenix.BradeNixViewModel
import app.residence2.ResidencesViewModel
import app.reset.ResetPasswordViewModel
import review.ReviewViewModel
import app.search2.SavedSearchViewModel
import screening2.ScreeningViewModel
import app.identity.ScreeningCriminalViewModel
import screening.ScreeningReportViewModel
import screeningreportdetails.ScreeningReportDetailsViewModel
import screening3.ScreeningRequestViewModel
import app.screening.asurint2.ScreeningResultsViewModel
import app.ui.SearchAddressViewModel
import app.dispatch5.SearchChatsViewModel
import app.sydetix.search.SearchSydeTixViewModel
import app.messages.SendMessageViewModel
import signinemail.SignInEmailViewModel
import app.actions2.SignUpFormViewModel
import signup3.SignUpPasswordViewModel
import auth.social.SocialAuthViewModel
import app.presentation.social.SocialInfoViewModel
import app.socket.SocketViewModel
import startup.StartupViewModel
import app.leases.ActiveViewModel
import app.leases.CoroutineViewModel
import app.leases.CreditBureauViewModel
import app.leases.EmptyStateViewModel
import app.leases.EvictionReportViewModel as EvictionReportStateViewModel
import app.leases.FlagViewModel
import app.leases.LeaseActionViewModel
import app.leases.ScopeViewModel
import app.leases.ScreeningStateViewModel
import app.leases.StatusViewModel
import app.leases.ToggleViewModel
import app.leases.UtilityViewModel as UtilityStateViewModel
import terms.acceptance.TermsViewModel
import transactiondetails.TransactionDetailsViewModel
import app.transaction.TransactionsViewModel
import app.screening.TuFactorsViewModel
import app.ui.listeners.TuInquirySubscribersViewModel
import favorites2.FavoritesViewModel
import favorites2.LogoutViewModel
import utilities.detail.UtilitiesDetailViewModel
import app.utility.viewmodel.UtilityViewModel
import app.utility.UtilityItemViewModel
import app.zenvolin.ZenvoLinViewModel
import utilityprofitdetails.ZenvoLinDetailsViewModel
import utilityprofitsummary.ZenvoLinSummaryViewModel
import utility.attachments.UtilityProviderViewModel
import app.providerform.UtilityProviderFormViewModel
import signup2.FieldValidationViewModel
import vehicles.VehicleListViewModel
import app.coroutines.batch.VehiclesSectionViewModel
import videoedit.VideoTrimViewModel
import app.verification.ui.ViewState
import org.koin.core.module.Module
import residence.WebhookViewModel

/**
 * module { } runs its block with the new Module as receiver, so the this passed on the next line
 * is the module being built. The definitions added to it make up the whole content of
 * dependencyModule.
 */
val dependencyModule = module {
    defineDependencies(this)
}

/**
 * Adds its definitions to whatever Module it is given, not only dependencyModule. It only records
 * a construction lambda for each type and builds nothing itself. Each get() is resolved by type
 * when an object is created, so the order of the lines below does not change which definition a
 * lookup finds.
 */
fun defineDependencies(module: Module) {
    // A single keeps the arguments it resolved on its first build for its whole life. If
    // DownloadViewModel's dependency is declared with factory, the single still holds that one
    // instance and never asks for a new one.
    module.single { DownloadViewModel(get()) }
    // All of these arguments are resolved together the first time UpdateBaseDataViewModel is
    // requested. If any lookup or the constructor throws, no instance is stored, and the next
    // request tries the whole build again.
    module.single { UpdateBaseDataViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Singles with no arguments, such as BottomBarViewModel and FilterObservable, are the same
    // object for every caller that resolves them. Any state they hold is therefore shared. For
    // example, when two callers each resolve FilterObservable, a change made through one reference
    // can be read through the other.
    module.single { BottomBarViewModel() }
    module.single { FilterObservable() }
    module.single { SavedSearchViewModel() }
    // These app.leases types are all singles. Each one has a single shared instance that every
    // consumer sees, and it is built lazily on first use.
    module.single { ActiveViewModel() }
    module.single { ScreeningStateViewModel() }
    module.single { LeaseActionViewModel() }
    module.single { ToggleViewModel() }
    module.single { CreditBureauViewModel() }
    module.single { ChatUnreadViewModel() }
    // EvictionReportStateViewModel is the import alias for app.leases.EvictionReportViewModel. It
    // is a different class from app.eviction.EvictionReportViewModel, which is declared with
    // factory further down. Koin keys definitions by class, so a parameter typed with the
    // app.leases class gets this shared single, and one typed with the app.eviction class gets a
    // fresh instance on every request.
    module.single { EvictionReportStateViewModel() }
    module.single { CoroutineViewModel() }
    module.single { ScopeViewModel() }
    // ProfileViewModel is shared, and so are the three objects it receives on its first build.
    // Callers who resolve it later get those same objects, even if the dependencies were declared
    // with factory.
    module.single { ProfileViewModel(get(), get(), get()) }
    module.single { FlagViewModel() }
    module.single { EmptyStateViewModel() }
    // UtilityStateViewModel is the alias for app.leases.UtilityViewModel, a shared single. The
    // similarly named app.utility.viewmodel.UtilityViewModel further down is a separate class
    // declared with factory, so the two never resolve to each other.
    module.single { UtilityStateViewModel(get()) }
    module.single { StatusViewModel() }
    // This is the last single. Every definition after it is a factory, so moving a type across
    // this boundary changes whether its state is shared between callers.
    module.single { ApplicationSectionsViewModel(get(), get(), get(), get(), get()) }
    // A factory runs its lambda on every request. For example, two requests for AuthViewModel
    // return two distinct objects, each with its own freshly resolved arguments. Any of those
    // arguments that are singles are still the same shared object inside both.
    module.factory { EmptyViewModel() }
    module.factory { FieldValidationViewModel() }
    // StartupViewModel, OnboardingViewModel and the others here get no state from earlier
    // instances. What one instance changes is visible to another only through a dependency
    // declared as single.
    module.factory { StartupViewModel(get(), get(), get()) }
    module.factory { OnboardingViewModel(get(), get()) }
    module.factory { AuthViewModel(get(), get()) }
    module.factory { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ZenvoLinViewModel(get(), get(), get(), get()) }
    module.factory { SignUpFormViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { CreateMaintenanceRequestViewModel() }
    module.factory { VideoTrimViewModel(get()) }
    module.factory { CreateSecondMaintenanceRequestViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { MaintenanceRequestsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { MaintenanceRequestViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { SignUpPasswordViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { SignInEmailViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { SocialAuthViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { SocialInfoViewModel(get(), get(), get(), get()) }
    module.factory { FileUploadViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { OnBoardingViewModel(get(), get(), get(), get(), get()) }
    // ViewState is registered the same way as the view models. Any definition whose constructor
    // has a ViewState parameter gets a new one from its get().
    module.factory { ViewState(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { AccountViewModel(get(), get()) }
    module.factory { ForgotPasswordViewModel(get(), get()) }
    module.factory { ResetPasswordViewModel(get(), get(), get(), get()) }
    module.factory { ChangePasswordViewModel(get(), get()) }
    module.factory { ChangeEmailViewModel(get(), get(), get()) }
    module.factory { FormViewModel(get(), get()) }
    module.factory { ReviewViewModel(get()) }
    module.factory { NotificationSettingsViewModel(get(), get(), get(), get()) }
    module.factory { EditProfileViewModel(get(), get(), get(), get(), get()) }
    module.factory { BelsaZaViewModel(get(), get(), get(), get()) }
    module.factory { DeleteAccountReasonViewModel() }
    module.factory { DeleteAccountConfirmPhraseViewModel(get(), get(), get(), get()) }
    module.factory { MoreFilterViewModel(get(), get(), get()) }
    module.factory { FindViewModel() }
    module.factory { ExpenseViewModel() }
    module.factory { ListOfListingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { FavoritesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { MapViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ActionsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { ReportListingViewModel(get(), get(), get(), get()) }
    module.factory { GalleryViewModel(get()) }
    module.factory { BaseDataStoreViewModel(get(), get(), get()) }
    // home.HomeViewModel and app.home.sections.HomeViewModel on the next line are different
    // classes with the same simple name. The fully qualified name keeps them apart here, and Koin
    // holds a separate definition for each. The type a caller asks for decides which one it gets.
    module.factory { HomeViewModel() }
    // Each get() infers its type from the constructor parameter in the same position. Reordering
    // parameters of the same count therefore needs no change here. Adding or removing a parameter
    // with no default value needs a matching get() added or removed, or the line stops compiling.
    module.factory { app.home.sections.HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { HomeSearchViewModel(get(), get(), get(), get(), get()) }
    module.factory { RecurringViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { RecurringPaymentsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { AutopayViewModel(get(), get()) }
    module.factory { ConnectionRequestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { InviteContactViewModel(get()) }
    module.factory { MyPlacesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { MaintenanceViewModel(get(), get()) }
    module.factory { ListOfChatsViewModel(get(), get(), get(), get()) }
    module.factory { ChannelsViewModel(get(), get(), get(), get()) }
    module.factory { MaintenanceRequestsChatsViewModel(get(), get(), get(), get(), get()) }
    module.factory { SearchChatsViewModel(get(), get(), get()) }
    module.factory { ApplicationsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { RentViewModel(get(), get()) }
    module.factory { RentPaymentViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { TransactionsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { LeasesListViewModel(get(), get(), get()) }
    module.factory { LeaseFinancialViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { LeaseSignatureViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { LeaseSigningViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { LeaseViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { PaymentPlanViewModel(get(), get(), get(), get(), get()) }
    module.factory { LeaseDetailsViewModel(get()) }
    module.factory { TransactionDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ElmeLiaViewModel(get(), get(), get(), get()) }
    // ChatViewModel resolves a long list of arguments on every request. Each argument declared
    // with factory is rebuilt for each new ChatViewModel, and each one declared as single is
    // shared with every other consumer.
    module.factory { ChatViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { AuthenticationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { BradeNixViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { SendMessageViewModel(get(), get(), get(), get()) }
    module.factory { DataStoreViewModel(get()) }
    module.factory { DeviceTokenViewModel(get(), get()) }
    // Every LogoutViewModel request builds a new object. Any effect it has beyond its own instance
    // goes through the shared singles it receives.
    module.factory { LogoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { CollectionsViewModel(get()) }
    module.factory { TuFactorsViewModel(get()) }
    module.factory { TuInquirySubscribersViewModel(get(), get()) }
    module.factory { CreditReportViewModel(get(), get()) }
    // CreditSummary is registered with factory like the view models. Each definition that needs it
    // gets its own instance.
    module.factory { CreditSummary(get(), get()) }
    module.factory { CreditSummaryViewModel(get()) }
    module.factory { EvictionActivityViewModel(get()) }
    module.factory { PublicRecordsViewModel(get(), get()) }
    module.factory { EvictionReportViewModel(get(), get(), get()) }
    module.factory { AsurintReportViewModel(get(), get(), get()) }
    module.factory { ScreeningResultsViewModel(get()) }
    module.factory { ScreeningCriminalViewModel(get(), get(), get()) }
    // The same positional rule applies to CheckoutViewModel's long argument list. A parameter that
    // has a default value may be left without a get(), and the default is then used in place of a
    // container lookup.
    module.factory { CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { AttachmentsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { ScreeningViewModel(get(), get()) }
    module.factory { ScreeningReportViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { QuestionsViewModel(get(), get(), get(), get(), get()) }
    module.factory { ScreeningReportDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ApplicationDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ScreeningRequestViewModel(get()) }
    module.factory { InfoViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { SearchAddressViewModel(get(), get(), get()) }
    module.factory { AddressesViewModel(get(), get()) }
    module.factory { ApplicationAttachmentsViewModel(get(), get(), get(), get(), get()) }
    module.factory { AdditionalOccupantsListViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { AddOccupantsViewModel(get(), get(), get()) }
    module.factory { PaymentsMainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ManualBankAccountViewModel() }
    module.factory { AddPaymentCardViewModel(get(), get(), get(), get(), get()) }
    module.factory { AddressViewModel(get(), get(), get(), get()) }
    module.factory { EditDependantViewModel(get(), get(), get(), get(), get()) }
    module.factory { CoApplicantViewModel(get(), get(), get()) }
    module.factory { AddDependentViewModel(get(), get(), get(), get()) }
    module.factory { ApplyNowViewModel(get(), get(), get(), get(), get()) }
    module.factory { ApplicantInfoViewModel(get(), get(), get(), get(), get(), get()) }
    // ApplicationDataHolder is a factory, so two consumers that each resolve it do not share an
    // instance. Only a single would make them see the same holder.
    module.factory { ApplicationDataHolder(get()) }
    module.factory { ApplicationViewModel(get(), get(), get(), get()) }
    module.factory { PetsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    module.factory { VehiclesSectionViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { VehicleListViewModel(get()) }
    module.factory { PetsSectionViewModel(get(), get(), get(), get()) }
    module.factory { ResidencesViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { IncomesViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { OccupantsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { WebhookViewModel(get(), get()) }
    module.factory { IncomeHistoryViewModel(get(), get()) }
    // EmergencyContactsLoader is registered here as a factory, so every get() for it returns a new
    // loader.
    module.factory { EmergencyContactsLoader(get()) }
    module.factory { ContactsViewModel(get()) }
    module.factory { ApplicationSignatureViewModel(get(), get(), get(), get()) }
    module.factory { EmergencyContactsViewModel(get(), get(), get(), get(), get()) }
    module.factory { FendeDexViewModel(get(), get(), get(), get(), get()) }
    // ApplicationDataHolderViewModel, ApplicationDataViewModel and DisclaimerSectionViewModel each
    // take one resolved argument. Each new instance receives whatever that argument's definition
    // yields at that moment: a fresh object for a factory, the shared one for a single.
    module.factory { ApplicationDataHolderViewModel(get()) }
    module.factory { BackgroundQuestionsViewModel(get(), get(), get(), get()) }
    module.factory { ApplicationDataViewModel(get()) }
    module.factory { DisclaimerSectionViewModel(get()) }
    module.factory { AttachmentsEditViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { FillOutDocumentsViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { DocumentsToFillOutViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { ApplicationCheckoutViewModel(get(), get(), get(), get()) }
    // The TellaRio definitions that follow are independent factories. None of them is built
    // because another one is, unless that other one's constructor asks for it through get().
    module.factory { TellaRioTypeViewModel(get()) }
    module.factory { TellaRioSetupViewModel(get(), get(), get()) }
    module.factory { TellaRioViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { TellaRioDetailsViewModel(get(), get(), get(), get(), get()) }
    module.factory { TellaRioSetupDetailsViewModel(get(), get(), get(), get(), get()) }
    module.factory { TellaRioStopViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { UtilityProviderViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Ten get() calls for UtilityViewModel; each call must line up with one constructor parameter.
    module.factory { UtilityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // UtilityItemViewModel's arguments are resolved one by one when it is built. If the first
    // lookup that has no definition throws, the object is not created.
    module.factory { UtilityItemViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { UtilityProviderFormViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Eleven resolved arguments. The same count rule applies when ZenvoLinDetailsViewModel's
    // constructor changes.
    module.factory { ZenvoLinDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // UtilitiesDetailViewModel and ZenvoLinSummaryViewModel follow the same factory pattern. Each
    // request resolves their arguments again.
    module.factory { UtilitiesDetailViewModel(get(), get(), get(), get(), get(), get()) }
    module.factory { ZenvoLinSummaryViewModel(get(), get(), get()) }
    // SocketViewModel is a factory, so separate requests get separate objects, each with its own
    // freshly resolved arguments.
    module.factory { SocketViewModel(get(), get()) }
    module.factory { TermsViewModel(get(), get(), get(), get(), get()) }
    module.factory { LanvoZoSetupViewModel(get(), get(), get(), get()) }
    module.factory { LanvoZoViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    module.factory { SydeTixViewModel(get(), get()) }
    module.factory { SydeTixDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // This is the last definition. A new one can go anywhere in this function, because lookups are
    // by type. The choice that matters is single or factory, which decides whether callers share
    // one object or each get their own.
    module.factory { SearchSydeTixViewModel(get(), get(), get()) }
}
