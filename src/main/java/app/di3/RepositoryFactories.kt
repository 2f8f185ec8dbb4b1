/*
 * Builds listing, recently-viewed, payment, screening, login and messaging objects for Koin by
 * switching on an index that is fixed when the factory is created. Each RepositoryFactories
 * instance is one definition. When Koin invokes it with a scope, it fetches each constructor
 * argument from that scope by class, with no qualifier and no parameters, and returns the new
 * object typed as Any. The factory keeps no state apart from its index. Anything shared between
 * built objects comes only from what the scope hands out.
 */
package app.di3

import app.user.ClearExpressLoginUseCase
import app.user.ClearMessagesUseCase
import app.user.RefreshUserUseCase
import app.api.ApiServiceHolder
import app.applications2.ApplicationServiceHolder
import attachment.ApplicationRepositoryHolder
import app.auth.suspend.LoginByTokenUseCase
import app.auth.suspend.SocialLoginUseCase
import authorization.AuthorizationHolder
import captcha.ReCaptcha
import repository.MessagesRepository
import com.mobile.whitelabel.database.AppDataBase
import files.FilesApiHolder
import kotlin.jvm.functions.Function2
import app.listings.ListingDependencies
import app.listings.ReportListingUseCase
import details.ListingDetailsUseCase
import listings.ListingsLookupUseCase
import recentlyviewed.SendBradeNixUseCase
import listings.ListingsFetchUseCase
import usecase.SendRequestTourUseCase
import messages2.DeleteMessageUseCase
import messages2.LoadMessageCountUseCase
import messages2.LocalMessagesRepoHolder
import messages2.MessagesRepoRefHolder
import messages2.RemoveUploadedFileUseCase
import messages2.StoreMessageUseCase
import messages2.TransactionUseCase
import messages2.UpdateChatChannelUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.PayByAccountUseCase
import app.payments.usecases.UpdatePaymentUseCase
import payments.PaymentsApiHolder
import solnerex.SydeTixSearchPager
import app.recent.RecentDaoHolder
import recentlyviewed.AddRecentlyViewed
import recentlyviewed.DeleteRecentlyViewed
import recentlyviewed.RecentlyViewedCleanup
import recentlyviewed.RecentlyViewedProvider
import app.screening2.GetScreeningReportsUseCase
import app.screening2.GetScreeningStatusUseCase
import app.screening2.ProvideInformationUseCase
import app.screening2.SubmitAnswersUseCase
import repository.ScreeningRepository
import user.UserRepository

// Koin factory definitions sharing one class; index selects which object is built.
class RepositoryFactories(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

   /**
    * Dependencies are looked up at the moment of each call, not when the factory is created.
    * Because the return type is Any, the branch below is the only thing that fixes which concrete
    * type a given index yields. Two calls with the same index construct two distinct objects.
    */
   override fun invoke(scope: Scope, params: ParametersHolder): Any {
      // Indices 0 to 28 are matched explicitly. Any other value, negative or above 28, falls to
      // else and yields SydeTixSearchPager. A new branch for 29 would take that index away
      // from the pager.
      return when (index) {
         // Index 0 resolves ReportListingUseCase without a qualifier, as indices 1 to 3 also do.
         // All four receive whichever unqualified definition the scope provides.
         0 -> SendBradeNixUseCase(
            scope.get(ReportListingUseCase::class, null, null)
         )

         1 -> ListingsFetchUseCase(scope.get(ReportListingUseCase::class, null, null))

         // Arguments are resolved top to bottom, ReportListingUseCase first and then ReCaptcha,
         // and are passed positionally. Swapping the lines would swap which constructor parameter
         // gets which object. If either lookup has no definition, Koin throws and nothing is
         // built.
         2 -> SendRequestTourUseCase(
            scope.get(ReportListingUseCase::class, null, null),
            scope.get(ReCaptcha::class, null, null)
         )

         3 -> ListingsLookupUseCase(scope.get(ReportListingUseCase::class, null, null))
         // In this class, index 4 is the only branch that builds its object without consulting the
         // scope: ClearExpressLoginUseCase takes no arguments.
         4 -> ClearExpressLoginUseCase()
         // Indices 5 to 8 all depend on RecentDaoHolder. Each call fetches it from the scope again
         // rather than holding it in a field.
         5 -> AddRecentlyViewed(scope.get(RecentDaoHolder::class, null, null))
         6 -> DeleteRecentlyViewed(scope.get(RecentDaoHolder::class, null, null))
         7 -> RecentlyViewedProvider(scope.get(RecentDaoHolder::class, null, null))
         8 -> RecentlyViewedCleanup(scope.get(RecentDaoHolder::class, null, null))
         9 -> UpdatePaymentUseCase(scope.get(PaymentsApiHolder::class, null, null))
         10 -> RefreshUserUseCase(scope.get(UserRepository::class, null, null))
         11 -> ListingDetailsUseCase(scope.get(ListingDependencies::class, null, null))
         12 -> ApplicationRepositoryHolder(scope.get(ApplicationServiceHolder::class, null, null))
         // Screening indices 13, 14, 15 and 17 share ScreeningRepository. They are not contiguous
         // because 16 builds LoginByTokenUseCase.
         13 -> GetScreeningReportsUseCase(scope.get(ScreeningRepository::class, null, null))
         14 -> ProvideInformationUseCase(scope.get(ScreeningRepository::class, null, null))
         15 -> GetScreeningStatusUseCase(scope.get(ScreeningRepository::class, null, null))
         16 -> LoginByTokenUseCase(scope.get(AuthorizationHolder::class, null, null))
         17 -> SubmitAnswersUseCase(scope.get(ScreeningRepository::class, null, null))
         // Messaging indices 18, 19, 21 to 25 and 27 all take MessagesRepository as their first or
         // only argument.
         18 -> MessagesRepoRefHolder(scope.get(MessagesRepository::class, null, null))
         19 -> UpdateChatChannelUseCase(scope.get(MessagesRepository::class, null, null))
         20 -> PayByAccountUseCase(scope.get(PaymentsApiHolder::class, null, null))
         21 -> LoadMessageCountUseCase(scope.get(MessagesRepository::class, null, null))
         22 -> StoreMessageUseCase(scope.get(MessagesRepository::class, null, null))
         23 -> DeleteMessageUseCase(scope.get(MessagesRepository::class, null, null))

         // Example: index 24 performs two lookups, MessagesRepository and then AppDataBase, and
         // hands both to TransactionUseCase in that order.
         24 -> TransactionUseCase(
            scope.get(MessagesRepository::class, null, null),
            scope.get(AppDataBase::class, null, null),
         )

         25 -> ClearMessagesUseCase(scope.get(MessagesRepository::class, null, null))
         26 -> RemoveUploadedFileUseCase(scope.get(FilesApiHolder::class, null, null))
         27 -> LocalMessagesRepoHolder(scope.get(MessagesRepository::class, null, null))
         // Index 28 is the highest explicit branch, and its AuthorizationHolder lookup matches the
         // one made for index 16.
         28 -> SocialLoginUseCase(scope.get(AuthorizationHolder::class, null, null))
         else -> SydeTixSearchPager(scope.get(ApiServiceHolder::class, null, null))
      }
   }

}
