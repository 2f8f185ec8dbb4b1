/*
 * Maps an integer id to one object built from a Koin scope, so a single class can serve as the
 * factory lambda for many definitions. Ids 0 to 3 turn the scope's Retrofit instance into API
 * interface implementations. Ids 4 to 28 construct holders, repositories and data sources whose
 * constructor arguments are each resolved from the scope by their declared type, and any other id
 * falls to the last branch. Every lookup goes through the given scope, so each dependency must
 * already have a matching definition when that id's object is built.
 */
package app.di3

import app.api2.ApiDataSource
import app.api3.ListingApi
import app.api3.MaintenanceApi
import app.api3.SavedSearchApi
import app.api3.TenantProfileApi
import app.application2.ApplicationDataSource
import app.bootstrap.ServiceHolder
import app.listings.ListingDependencies
import app.service.ApplicationApiHolder
import app.service2.ApplicationServiceHolder
import app.services.AppServices
import api.ApiClientHolder
import attachment.ApplicationRepositoryHolder
import auth.resetpassword.ResetPasswordRepository
import authorization.AuthorizationHolder
import data.files.FilesRepositoryImpl
import devices2.DevicesRepositoryHolder
import files.FilesApiHolder
import geocoding.GeocodingServiceHolder
import org.koin.core.scope.Scope
import pets.PetsRepositoryImpl
import retrofit2.Retrofit
import app.savedsearches.SavedSearchesApiHolder
import terms.TermsRepository
import user.UserServices
import org.koin.core.parameter.ParametersHolder

// Koin definitions for the API services and repositories, picked by [id].
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class DomainDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters are ignored and only [id] chooses what is built, so the same id always yields
     * the same type no matter which parameters Koin passes.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (id) {
            // Retrofit.create returns a proxy that implements the interface, with its calls shaped
            // by the interface's annotations and by the Retrofit instance's base URL and
            // converters. Ids 0 to 3 differ only in the interface class passed.
            0 -> {
                scope.get<Retrofit>().create(TenantProfileApi::class.java)
            }
            1 -> {
                scope.get<Retrofit>().create(SavedSearchApi::class.java)
            }
            2 -> {
                scope.get<Retrofit>().create(ListingApi::class.java)
            }
            3 -> {
                scope.get<Retrofit>()
                    .create(MaintenanceApi::class.java)
            }
            4 -> {
                // Each scope.get() without a type argument takes its type from the constructor
                // parameter at that position, so the two calls here resolve two different
                // dependencies. A missing definition makes Koin throw when this id is built.
                DevicesRepositoryHolder(scope.get(), scope.get())
            }
            5 -> {
                AppServices(scope.get(), scope.get())
            }
            6 -> {
                UserServices(scope.get(), scope.get())
            }
            7 -> {
                ServiceHolder(scope.get())
            }
            8 -> {
                PetsRepositoryImpl(scope.get(), scope.get())
            }
            9 -> {
                ApplicationApiHolder(scope.get())
            }
            10 -> {
                // Ids 9, 10, 12 and 16 share the simple name ApplicationApiHolder but are distinct
                // classes told apart by package. The fully qualified name here picks the class
                // rather than the import.
                api.application.ApplicationApiHolder(scope.get())
            }
            11 -> {
                ApplicationServiceHolder(scope.get())
            }
            12 -> {
                applications.ApplicationApiHolder(scope.get())
            }
            13 -> {
                ApplicationRepositoryHolder(scope.get())
            }
            14 -> {
                AuthorizationHolder(scope.get())
            }
            15 -> {
                ApplicationDataSource(scope.get())
            }
            16 -> {
                applicationmodule.ApplicationApiHolder(scope.get())
            }
            17 -> {
                FilesRepositoryImpl(scope.get())
            }
            18 -> {
                ResetPasswordRepository(scope.get())
            }
            19 -> {
                FilesApiHolder(scope.get())
            }
            20 -> {
                ApiClientHolder(scope.get(), scope.get())
            }
            21 -> {
               // Ids 21, 23 and 26 likewise each name a different ApiServiceHolder by its package.
               api.service.ApiServiceHolder(scope.get())
            }
            22 -> {
                ApiDataSource(scope.get())
            }
            23 -> {
                app.api.ApiServiceHolder(scope.get())
            }
            24 -> {
                TermsRepository(scope.get())
            }
            25 -> {
                ListingDependencies(scope.get(), scope.get())
            }
            26 -> {
                app.api.holder.ApiServiceHolder(scope.get())
            }
            27 -> {
                api.tenant.TenantApiHolder(scope.get())
            }
            28 -> {
                GeocodingServiceHolder(scope.get())
            }
            else -> {
                // Any id outside 0 to 28, negative ones included, ends up here and builds a
                // SavedSearchesApiHolder instead of failing.
                SavedSearchesApiHolder(scope.get())
            }
        }
}
