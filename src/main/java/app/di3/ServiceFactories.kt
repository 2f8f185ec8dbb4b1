/*
 * Builds user account, tenant, device, geocoding, saved-search, favorite, listing and payment
 * objects for Koin, choosing the type by an index fixed at construction. When Koin calls an
 * instance with a scope, every constructor argument is fetched from that scope by class, with no
 * qualifier and no parameters. The new object is then returned typed as Any. The factory holds
 * nothing but its index. Any sharing between the objects it builds comes only from how the scope
 * supplies their dependencies.
 */
package app.di3

import app.user.ClearUserDataUseCase
import app.user.ConfirmChangeEmailUseCase
import app.user.CreatePasswordUseCase
import app.user.DeleteAccountByPasswordUseCase
import app.user.DeleteAccountByPhraseUseCase
import app.user.DeletePushTokenUseCase
import app.user.GetUserAccountUseCase
import app.user.UpdateUserDataUseCase
import app.auth.suspend.ConfirmNewDeviceUseCase
import app.auth.suspend.LoginWithCaptchaHelper
import authorization.AuthorizationHolder
import captcha.ReCaptcha
import datastore.DataStore
import devices2.DevicesRepositoryHolder
import devices.RegisterDeviceUseCase
import app.favorite.usecase.AddFavoriteUseCase
import app.favorite.usecase.ClearFavoritesUseCase
import app.favorite.usecase.GetFavoriteByIdUseCase
import app.favorite.usecase.GetFavoritesUseCase
import app.favorite.usecase.IsFavoriteUseCase
import app.favorite.usecase.RemoveFavoriteUseCase
import app.favorite.usecase.SaveFavoritesUseCase
import favorites.FavoritesRepository
import geocoding.GeocodingServiceHolder
import app.usecase.ForwardGeocodingUseCase
import app.usecase.ReverseGeocodingUseCase
import kotlin.jvm.functions.Function2
import app.listings.ReportListingUseCase
import listings.ListingsByIdsUseCase
import listings.ListingsMapUseCase
import listings.ListingsSearchUseCase
import recentlyviewed.ListingsCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.FetchPaymentsUseCase
import payments.PaymentsApiHolder
import app.usecases.savedsearch.DeleteSavedSearchUseCase
import app.usecases.savedsearch.FetchSavedSearchesUseCase
import app.usecases.savedsearch.SaveSavedSearchUseCase
import app.savedsearches.SavedSearchesApiHolder
import app.tenant.usecase.LoadTenantUseCase
import app.tenant.usecase.SubmitSignatureUseCase
import api.tenant.TenantApiHolder
import user.UserRepository

// Koin factory definitions sharing one class; index selects which object is built.
class ServiceFactories(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

   /**
    * Nothing is cached in the factory: each call resolves its dependencies at that moment and
    * constructs a new object, so two invocations with the same index yield two distinct instances.
    */
   override fun invoke(scope: Scope, params: ParametersHolder): Any {
      // Only 0 through 28 have their own branch. Any other index, whether 29, a larger value or a
      // negative one, falls to else and builds ListingsCacheUseCase. Adding an explicit branch for
      // 29 would take that index away from it.
      return when (index) {
         // UserRepository backs indices 0 to 2 and 8 to 10. Each is resolved without a qualifier,
         // so all of them get whatever unqualified UserRepository the scope provides.
         0 -> ConfirmChangeEmailUseCase(scope.get(UserRepository::class, null, null))
         1 -> CreatePasswordUseCase(scope.get(UserRepository::class, null, null))
         2 -> UpdateUserDataUseCase(scope.get(UserRepository::class, null, null))
         // Indices 3 and 4 both depend on TenantApiHolder.
         3 -> LoadTenantUseCase(scope.get(TenantApiHolder::class, null, null))
         4 -> SubmitSignatureUseCase(scope.get(TenantApiHolder::class, null, null))
         // Index 5 is the only branch in this class that never consults the scope, because
         // DeletePushTokenUseCase is built with no arguments.
         5 -> DeletePushTokenUseCase()
         6 -> RegisterDeviceUseCase(scope.get(DevicesRepositoryHolder::class, null, null))
         7 -> ClearUserDataUseCase(scope.get(DataStore::class, null, null))
         8 -> DeleteAccountByPasswordUseCase(scope.get(UserRepository::class, null, null))
         9 -> DeleteAccountByPhraseUseCase(scope.get(UserRepository::class, null, null))
         10 -> GetUserAccountUseCase(scope.get(UserRepository::class, null, null))
         // Both geocoding indices, 11 and 12, resolve the same GeocodingServiceHolder type.
         // Saved-search indices 13, 14 and 24 likewise share SavedSearchesApiHolder.
         11 -> ForwardGeocodingUseCase(scope.get(GeocodingServiceHolder::class, null, null))
         12 -> ReverseGeocodingUseCase(scope.get(GeocodingServiceHolder::class, null, null))
         13 -> FetchSavedSearchesUseCase(scope.get(SavedSearchesApiHolder::class, null, null))
         14 -> DeleteSavedSearchUseCase(scope.get(SavedSearchesApiHolder::class, null, null))
         // FavoritesRepository feeds indices 15, 16, 18 to 21 and 23. The favorite branches are
         // not contiguous, since 17 builds ConfirmNewDeviceUseCase and 22 builds
         // LoginWithCaptchaHelper.
         15 -> IsFavoriteUseCase(scope.get(FavoritesRepository::class, null, null))
         16 -> GetFavoriteByIdUseCase(scope.get(FavoritesRepository::class, null, null))
         17 -> ConfirmNewDeviceUseCase(scope.get(AuthorizationHolder::class, null, null))
         18 -> GetFavoritesUseCase(scope.get(FavoritesRepository::class, null, null))
         19 -> SaveFavoritesUseCase(scope.get(FavoritesRepository::class, null, null))
         20 -> ClearFavoritesUseCase(scope.get(FavoritesRepository::class, null, null))
         21 -> RemoveFavoriteUseCase(scope.get(FavoritesRepository::class, null, null))

         // Two lookups happen in order, AuthorizationHolder and then ReCaptcha, and are passed
         // positionally. A missing definition for either makes Koin throw before
         // LoginWithCaptchaHelper is constructed.
         22 -> LoginWithCaptchaHelper(
            scope.get(AuthorizationHolder::class, null, null),
            scope.get(ReCaptcha::class, null, null),
         )

         23 -> AddFavoriteUseCase(scope.get(FavoritesRepository::class, null, null))
         24 -> SaveSavedSearchUseCase(scope.get(SavedSearchesApiHolder::class, null, null))
         // Indices 25 to 27 and the else fallback all resolve ReportListingUseCase. An
         // out-of-range index therefore still returns an object, a ListingsCacheUseCase, as long
         // as that dependency is registered.
         25 -> ListingsByIdsUseCase(scope.get(ReportListingUseCase::class, null, null))
         26 -> ListingsMapUseCase(scope.get(ReportListingUseCase::class, null, null))
         27 -> ListingsSearchUseCase(scope.get(ReportListingUseCase::class, null, null))
         // Index 28 is the last explicit branch, and in this class it is the only one that
         // requests PaymentsApiHolder.
         28 -> FetchPaymentsUseCase(scope.get(PaymentsApiHolder::class, null, null))
         else -> ListingsCacheUseCase(scope.get(ReportListingUseCase::class, null, null))
      }
   }

}
