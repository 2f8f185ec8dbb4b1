/*
 * Acts as one callable whose behaviour is picked by the kind number given at construction, so a
 * single class can serve as many different lambdas. Kinds 1 to 3 fill a Koin module with
 * definitions: first the JSON and network clients and the API services built on them, then a long
 * list of singleton holders and repositories, then the Pusher realtime objects. Kind 4 links
 * appModule into the module. Other kinds list the activities that can handle ACTION_PROCESS_TEXT,
 * read an item key, bind list-item binders into a DelegateHolder, or answer a session DataStore
 * corruption with empty preferences. No state is kept between calls beyond kind itself.
 */
package app.di3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log

import com.google.gson.Gson
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.application.incomeverifications.snappt.SnapptReport
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitationRules
import com.mobile.whitelabel.models.jsonapi.ApplicationQuestion
import com.mobile.whitelabel.models.jsonapi.ApplicationRequest
import com.mobile.whitelabel.models.jsonapi.ApplicationRequestSection
import com.mobile.whitelabel.models.jsonapi.ApplicationRules
import com.mobile.whitelabel.models.jsonapi.Avatar
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC
import com.mobile.whitelabel.models.jsonapi.PartnerListing
import com.mobile.whitelabel.models.jsonapi.Pet
import com.mobile.whitelabel.models.jsonapi.Property
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.jsonapi.Subscription
import com.mobile.whitelabel.models.jsonapi.ThreadAPI
import com.mobile.whitelabel.models.jsonapi.Unknown
import com.mobile.whitelabel.models.jsonapi.Vehicle
import com.mobile.whitelabel.models.jsonapi.VideoJob
import com.mobile.whitelabel.models.jsonapi.transaction.Autopay
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.jsonapi.transaction.Insurance
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.jsonapi.transaction.LeaseRoommate
import com.mobile.whitelabel.models.jsonapi.transaction.NoticeRecipient
import com.mobile.whitelabel.models.jsonapi.transaction.Recurring
import com.mobile.whitelabel.models.jsonapi.transaction.RecurringSplit
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.jsonapi.transaction.TransactionAccount
import com.mobile.whitelabel.models.jsonapi.transaction.TransactionDiscount
import com.mobile.whitelabel.models.jsonapi.transaction.TransactionRules
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.jsonapi.user.UserSettings
import com.mobile.whitelabel.models.leases.signature.Agreement
import com.mobile.whitelabel.models.leases.signature.DocumentElement
import com.mobile.whitelabel.models.leases.signature.Notice
import com.mobile.whitelabel.models.mr.Assignee
import com.mobile.whitelabel.models.mr.AssigneeItem
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategoryJsonApi
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.models.rent.CheckoutRules
import com.mobile.whitelabel.models.rent.Online
import com.mobile.whitelabel.models.rent.TransactionCheckout
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.report.asurint.AsurintReport
import com.mobile.whitelabel.models.screening.report.asurint.TransUnionReport
import com.mobile.whitelabel.models.screening.report.credit.CreditReport
import com.mobile.whitelabel.models.user.AutocompleteAddress
import com.mobile.whitelabel.models.utility.LeaseRules
import com.mobile.whitelabel.models.utility.Utility
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.stripe.android.Stripe

import java.util.ArrayList
import java.util.Collections

import moe.banana.jsonapi2.ResourceAdapterFactory

import okhttp3.OkHttpClient
import androidx.datastore.core.CorruptionException

import checkout.items.MultiItemBinder
import delegates.DelegateHolder
import network.TokenAuthenticator
import app.datetime.DateUtil
import api.errors.ErrorMapper
import items.ItemKey
import http.HeaderInterceptor
import com.mobile.whitelabel.models.screening.report.ScreeningProductType
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import androidx.datastore.preferences.core.emptyPreferences
import app.charset.MultiLambda

/**
 * kind is fixed for the life of the object and selects exactly one branch of invoke. Kinds 0 to 13
 * have their own branches. Every other value, negative ones included, falls to the corruption
 * handler, so ModuleSetup(14) and ModuleSetup(-1) both expect a CorruptionException.
 */
class ModuleSetup(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The argument is cast to the type the chosen branch needs, so a null or wrongly typed value
     * throws before any work is done. For example, ModuleSetup(7) given a Koin module fails at the
     * cast to Context. The result is whatever the branch yields: the list from kind 7, the key
     * from kind 9, empty preferences from the fallback, and Unit from kinds 1 to 4, 10, 12 and 13.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0, 6, 8 and 11 only check the argument's type through the cast. They always return
        // Unit. (Kind 0's argument is of a library type not named here.)
        0 -> {
            // Unit below is kotlin.Unit. The model class with the same simple name is only ever
            // written fully qualified in this file, so the bare name never refers to it.
            value as Any
            Unit
        }

        // Kinds 1 to 4 change only the module passed in, adding definitions to it or linking
        // another module to it, and return nothing useful.
        1 -> definition1(value as org.koin.core.module.Module)
        2 -> definition2(value as org.koin.core.module.Module)
        3 -> definition3(value as org.koin.core.module.Module)
        4 -> configureBridge(value as org.koin.core.module.Module)
        5 -> defineDependencies(value as org.koin.core.module.Module)
        6 -> {
            // Kind 6 accepts only a Boolean; true and false give the same Unit.
            value as Boolean
            Unit
        }
        // Kind 7 needs a Context for both the package manager query and the permission check; the
        // filtered list is the branch's result.
        7 -> queryProcessTextHandlers(value as Context)
        8 -> {
            // Kind 8 reads nothing from the TimeItem beyond the cast itself.
            value as TimeItem
            Unit
        }
        // Kind 9 returns whatever ItemKey.key() gives, with no conversion.
        9 -> (value as ItemKey).key()
        // Kinds 10, 12 and 13 take the same DelegateHolder type and differ only in the binder
        // index they build with: 14, 15 and 16.
        10 -> registerItemBinder(value as DelegateHolder)
        11 -> {
            value as AutocompleteAddress
            Unit
        }
        12 -> registerDocumentBinder(value as DelegateHolder)
        13 -> registerMessageBinder(value as DelegateHolder)
        else -> onSessionRepositoryCorrupted(value as CorruptionException)
    }

    /* network and JSON API definitions - kind 1 */

    private fun definition1(m: org.koin.core.module.Module) {
        // Registers 9 singletons and then 23 per-request services. Each entry pairs a
        // BeanDefinition with an instance factory. The BeanDefinition holds the scope, the type,
        // an optional qualifier, the function Koin calls to build the instance, the kind and an
        // empty list of secondary types. Koin keys an entry by type plus qualifier. Retrofit is
        // the only type registered twice here, and a qualifier tells the two entries apart.
        val root = org.koin.core.qualifier.StringQualifier("_root_") // Koin's root scope qualifier

        // DateUtil is built by ServiceDefinitions(14) the first time it is requested and then
        // reused, because SingleInstanceFactory keeps the first instance it creates.
        val defDate = org.koin.core.definition.BeanDefinition(root, DateUtil::class, null, ServiceDefinitions(14), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defDate))

        // The JSON API resource classes are collected as soon as kind 1 runs, not when Moshi is
        // first requested. A model class left out of this list is not among the resource types
        // this factory knows. TransUnionReport goes into this list, while CreditReport and
        // AsurintReport are reached only through the type-label factory built below.
        val adapterFactory = ResourceAdapterFactory.builder()
            .add(Unknown::class.java)
            .add(SavedSearch::class.java)
            .add(Screening::class.java)
            .add(TransUnionReport::class.java)
            .add(ListingDetailsTC::class.java)
            .add(ApplicationDetails::class.java)
            .add(ApplicationLanvoZo::class.java)
            .add(SnapptReport::class.java)
            .add(Property::class.java)
            .add(com.mobile.whitelabel.models.jsonapi.Unit::class.java)
            .add(ApplicationRequest::class.java)
            .add(RecurringSplit::class.java)
            .add(ApplicationRequestSection::class.java)
            .add(Avatar::class.java)
            .add(Residence::class.java)
            .add(Income::class.java)
            .add(EmergencyContact::class.java)
            .add(ReferenceContact::class.java)
            .add(Pet::class.java)
            .add(Vehicle::class.java)
            .add(ApplicationAnswer::class.java)
            .add(ApplicationQuestion::class.java)
            .add(FileTC::class.java)
            .add(VideoJob::class.java)
            .add(PartnerListing::class.java)
            .add(ApplicationInvitation::class.java)
            .add(ApplicationRules::class.java)
            .add(ApplicationInvitationRules::class.java)
            .add(User::class.java)
            .add(Transaction::class.java)
            .add(Lease::class.java)
            .add(Notice::class.java)
            .add(DocumentElement::class.java)
            .add(Subscription::class.java)
            .add(Agreement::class.java)
            .add(NoticeRecipient::class.java)
            .add(LeaseRoommate::class.java)
            .add(Insurance::class.java)
            .add(Utility::class.java)
            .add(UtilityItem::class.java)
            .add(UtilityItemProvider::class.java)
            .add(TransactionAccount::class.java)
            .add(BrideVel::class.java)
            .add(Client::class.java)
            .add(TransactionDiscount::class.java)
            .add(Recurring::class.java)
            .add(Autopay::class.java)
            .add(Online::class.java)
            .add(ThreadAPI::class.java)
            .add(MaintenanceRequest::class.java)
            .add(MaintenanceRequestCategoryJsonApi::class.java)
            .add(Assignee::class.java)
            .add(AssigneeItem::class.java)
            .add(TransactionRules::class.java)
            .add(UserSettings::class.java)
            .add(LeaseRules::class.java)
            .add(CheckoutRules::class.java)
            .add(TransactionCheckout::class.java)
            .add(com.mobile.whitelabel.models.rent.TransactionPayment::class.java)
            .add(com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription::class.java)
            .build()

        // Report subtypes by label; every label may appear only once.
        val noLabels: List<Any?> = Collections.EMPTY_LIST
        // Each contains check looks for the next label among those already collected and throws on
        // a repeat. Here the starting list is empty and the two labels differ, so neither check
        // fires.
        if (noLabels.contains("TransUnionShareableCreditReport")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // Labels and subtypes are kept in two parallel lists, where position i of one belongs to
        // position i of the other. After these lines both hold one entry:
        // TransUnionShareableCreditReport and CreditReport.
        val creditLabels = ArrayList<Any?>(noLabels)
        creditLabels.add("TransUnionShareableCreditReport")
        val creditTypes = ArrayList<Any?>(noLabels)
        creditTypes.add(CreditReport::class.java)
        if (creditLabels.contains("TransUnionAsurintReport")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // New lists are copied instead of adding to the earlier ones. So creditLabels and
        // creditTypes stay at one entry, while labels and subtypes end with two:
        // [TransUnionShareableCreditReport, TransUnionAsurintReport] and [CreditReport,
        // AsurintReport].
        val labels = ArrayList<Any?>(creditLabels)
        labels.add("TransUnionAsurintReport")
        val subtypes = ArrayList<Any?>(creditTypes)
        subtypes.add(AsurintReport::class.java)
        // The fold starts from a Moshi polymorphic factory for ScreeningProductType keyed by the
        // JSON field $type; the backslash only stops Kotlin string templating. withSubtype returns
        // a new factory instead of changing the old one, so the fold must carry each result
        // forward. Traced: index 0 maps TransUnionShareableCreditReport to CreditReport, and index
        // 1 maps TransUnionAsurintReport to AsurintReport. So an object whose $type is
        // TransUnionAsurintReport decodes as AsurintReport. A label with no subtype at the same
        // index makes subtypes[i] throw.
        val reportAdapterFactory = labels.indices.fold(PolymorphicJsonAdapterFactory.of(ScreeningProductType::class.java, "\$type")) { factory, i ->
            @Suppress("UNCHECKED_CAST")
            factory.withSubtype(subtypes[i] as Class<out ScreeningProductType>, labels[i] as String)
        }

        // Both factories built above are passed in here through MultiLambda(10, ...). With
        // Singleton, that is the only place they are used.
        val defMoshi = org.koin.core.definition.BeanDefinition(root, com.squareup.moshi.Moshi::class, null, MultiLambda(10, adapterFactory, reportAdapterFactory), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defMoshi))

        // Stripe, Gson, ErrorMapper, TokenAuthenticator and OkHttpClient follow the same
        // single-instance pattern. They are built by ServiceDefinitions 18, 21, 22, 23 and 24 in
        // that order.
        val defStripe = org.koin.core.definition.BeanDefinition(root, Stripe::class, null, ServiceDefinitions(18), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defStripe))

        val defGson = org.koin.core.definition.BeanDefinition(root, Gson::class, null, ServiceDefinitions(21), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defGson))

        val defMapper = org.koin.core.definition.BeanDefinition(root, ErrorMapper::class, null, ServiceDefinitions(22), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defMapper))

        val defAuthenticator = org.koin.core.definition.BeanDefinition(root, TokenAuthenticator::class, null, ServiceDefinitions(23), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defAuthenticator))

        val defClient = org.koin.core.definition.BeanDefinition(root, OkHttpClient::class, null, ServiceDefinitions(24), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defClient))

        // Created eagerly while kind 1 runs, before any Retrofit instance is built, and held only
        // by the two definitions below.
        val headers = HeaderInterceptor(3)

        // Both retrofit2.Retrofit definitions share the same headers value and differ only in the
        // RetrofitDefinitions index (0 or 1).
        val defInnerService = org.koin.core.definition.BeanDefinition(root, retrofit2.Retrofit::class, null, RetrofitDefinitions(headers, 0), org.koin.core.definition.Kind.Singleton, listOf())
        // This unqualified Retrofit is what a plain request for Retrofit resolves to; the second
        // one is reached only by asking with the r_map_box qualifier.
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defInnerService))

        // The variable name means nothing to Koin. The type and the r_map_box qualifier form this
        // entry's key, so both Retrofit singletons can be registered side by side.
        val defInnerBinder = org.koin.core.definition.BeanDefinition(root, retrofit2.Retrofit::class, org.koin.core.qualifier.StringQualifier("r_map_box"), RetrofitDefinitions(headers, 1), org.koin.core.definition.Kind.Singleton, listOf())
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(defInnerBinder))

        // From here on every service is a Factory and is wrapped with FactoryInstanceFactory, while the Singleton
        // entries above use SingleInstanceFactory. Keep that pairing when moving an entry between the two
        // groups.
        val defApplication = org.koin.core.definition.BeanDefinition(root, app.api3.ApplicationApi::class, null, ServiceDefinitions(26), org.koin.core.definition.Kind.Factory, listOf())
        // A Factory entry runs ServiceDefinitions(26) on every request, so two requests for
        // ApplicationApi get two separate objects.
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defApplication))

        val defFavorite = org.koin.core.definition.BeanDefinition(root, app.api3.FavoriteApi::class, null, ServiceDefinitions(25), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defFavorite))

        val defAuthApi = org.koin.core.definition.BeanDefinition(root, app.api3.AuthApi::class, null, ServiceDefinitions(27), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defAuthApi))

        val defAccount = org.koin.core.definition.BeanDefinition(root, app.api3.UserAccountApi::class, null, ServiceDefinitions(28), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defAccount))

        val defPassword = org.koin.core.definition.BeanDefinition(root, app.api3.PasswordResetApi::class, null, ServiceDefinitions(29), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defPassword))

        // TenantProfileApi, SavedSearchApi, ListingApi and MaintenanceApi are built by
        // DomainDefinitions 0 to 3. Every other service in this group uses a ServiceDefinitions
        // number.
        val defTenant = org.koin.core.definition.BeanDefinition(root, app.api3.TenantProfileApi::class, null, DomainDefinitions(0), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defTenant))

        val defSearch = org.koin.core.definition.BeanDefinition(root, app.api3.SavedSearchApi::class, null, DomainDefinitions(1), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defSearch))

        val defListing = org.koin.core.definition.BeanDefinition(root, app.api3.ListingApi::class, null, DomainDefinitions(2), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defListing))

        // The registered type is MaintenanceApi whatever the variable is called. The same holds
        // for the other def names below, where the type argument alone decides what is registered.
        val defLeaseRequest = org.koin.core.definition.BeanDefinition(root, app.api3.MaintenanceApi::class, null, DomainDefinitions(3), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defLeaseRequest))

        // Across kind 1, the ServiceDefinitions numbers 5 to 29 each appear exactly once, so no
        // two entries here share a building function.
        val defChat = org.koin.core.definition.BeanDefinition(root, app.api3.MessengerApi::class, null, ServiceDefinitions(5), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defChat))

        val defScreening = org.koin.core.definition.BeanDefinition(root, app.api3.ScreeningApi::class, null, ServiceDefinitions(6), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defScreening))

        val defApply = org.koin.core.definition.BeanDefinition(root, app.api3.ApplyInvitationApi::class, null, ServiceDefinitions(7), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defApply))

        val defPayments = org.koin.core.definition.BeanDefinition(root, app.api3.PaymentsApi::class, null, ServiceDefinitions(8), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defPayments))

        val defSydeTix = org.koin.core.definition.BeanDefinition(root, app.api3.SydeTixApi::class, null, ServiceDefinitions(9), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defSydeTix))

        val defDevice = org.koin.core.definition.BeanDefinition(root, app.api3.DeviceApi::class, null, ServiceDefinitions(10), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defDevice))

        val defApiApplication = org.koin.core.definition.BeanDefinition(root, app.api3.LeaseTransactionApi::class, null, ServiceDefinitions(11), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defApiApplication))

        val defFeed = org.koin.core.definition.BeanDefinition(root, app.api3.FeedApi::class, null, ServiceDefinitions(12), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defFeed))

        val defResourceService = org.koin.core.definition.BeanDefinition(root, app.api3.FileApi::class, null, ServiceDefinitions(13), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defResourceService))

        val defUtility = org.koin.core.definition.BeanDefinition(root, app.api3.UtilityApi::class, null, ServiceDefinitions(15), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defUtility))

        val defImageService = org.koin.core.definition.BeanDefinition(root, app.api3.TermsApi::class, null, ServiceDefinitions(16), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defImageService))

        val defLanvoZo = org.koin.core.definition.BeanDefinition(root, app.api3.LanvoZoApi::class, null, ServiceDefinitions(17), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defLanvoZo))

        // MapboxGeocodingApi is a Factory like the rest. Which of the two Retrofit entries its
        // building function draws on is decided inside ServiceDefinitions(19), not on this line.
        val defMapboxGeocode = org.koin.core.definition.BeanDefinition(root, app.api3.MapboxGeocodingApi::class, null, ServiceDefinitions(19), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defMapboxGeocode))

        val defVerification = org.koin.core.definition.BeanDefinition(root, app.api3.VerificationApi::class, null, ServiceDefinitions(20), org.koin.core.definition.Kind.Factory, listOf())
        m.registerFactory(org.koin.core.instance.FactoryInstanceFactory(defVerification))
    }

    /* Holder modules - kind 2 */

    private fun definition2(m: org.koin.core.module.Module) {
        // Registers 37 singleton holders and repositories. Several share a simple class name
        // across packages, such as five ApplicationApiHolder types, three ApiServiceHolder types
        // and two ApplicationServiceHolder types. Koin keys them by the full class, so each is a
        // separate entry and must be requested by its own package's type.
        val root = org.koin.core.qualifier.StringQualifier("_root_") // Koin's root scope qualifier

        // Every holder here is a Singleton wrapped with SingleInstanceFactory. The DomainDefinitions and
        // InfrastructureDefinitions numbers are not in line order: DomainDefinitions uses 4 to 29
        // once each, and InfrastructureDefinitions uses 0 to 10 once each.
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, authorization.AuthorizationHolder::class, null, DomainDefinitions(14), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, user.UserRepository::class, null, DomainDefinitions(6), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, auth.resetpassword.ResetPasswordRepository::class, null, DomainDefinitions(18), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, api.tenant.TenantApiHolder::class, null, DomainDefinitions(27), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, geocoding.GeocodingServiceHolder::class, null, DomainDefinitions(28), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.savedsearches.SavedSearchesApiHolder::class, null, DomainDefinitions(29), org.koin.core.definition.Kind.Singleton, listOf())))
        // First of the 11 InfrastructureDefinitions entries. Their numbers run 0 to 10 in line
        // order, and kind 3 goes on from 11.
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, favorites.FavoritesRepository::class, null, InfrastructureDefinitions(0), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.listings.ReportListingUseCase::class, null, InfrastructureDefinitions(1), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.recent.RecentDaoHolder::class, null, InfrastructureDefinitions(2), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.applications2.ApplicationServiceHolder::class, null, InfrastructureDefinitions(3), org.koin.core.definition.Kind.Singleton, listOf())))
        // A DomainDefinitions entry placed among the InfrastructureDefinitions ones. Its line
        // position has no effect, since Koin finds entries by key and not by the order they were
        // added.
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.listings.ListingDependencies::class, null, DomainDefinitions(25), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, repository.MessagesRepository::class, null, InfrastructureDefinitions(4), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, repository.ScreeningRepository::class, null, InfrastructureDefinitions(5), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.priroro.PriroRoApiServiceHolder::class, null, InfrastructureDefinitions(6), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, payments.PaymentsApiHolder::class, null, InfrastructureDefinitions(7), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, lease.LeaseRepository::class, null, InfrastructureDefinitions(8), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.feeds.wrapper.FeedsServiceHolder::class, null, InfrastructureDefinitions(9), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.dependents.ApplicationApiHolder::class, null, InfrastructureDefinitions(10), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, devices2.DevicesRepositoryHolder::class, null, DomainDefinitions(4), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.services.ApplicantRepository::class, null, DomainDefinitions(5), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.bootstrap.ServiceHolder::class, null, DomainDefinitions(7), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, pets.PetsRepository::class, null, DomainDefinitions(8), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.service.ApplicationApiHolder::class, null, DomainDefinitions(9), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, api.application.ApplicationApiHolder::class, null, DomainDefinitions(10), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.service2.ApplicationServiceHolder::class, null, DomainDefinitions(11), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, applications.ApplicationApiHolder::class, null, DomainDefinitions(12), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, attachment.ApplicationRepositoryHolder::class, null, DomainDefinitions(13), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.application2.ApplicationDataSource::class, null, DomainDefinitions(15), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, applicationmodule.ApplicationApiHolder::class, null, DomainDefinitions(16), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, data.files.AddAttachmentRepository::class, null, DomainDefinitions(17), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, files.FilesApiHolder::class, null, DomainDefinitions(19), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, api.ApiClientHolder::class, null, DomainDefinitions(20), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, api.service.ApiServiceHolder::class, null, DomainDefinitions(21), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.api2.ApiDataSource::class, null, DomainDefinitions(22), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.api.ApiServiceHolder::class, null, DomainDefinitions(23), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, terms.TermsRepository::class, null, DomainDefinitions(24), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.api.holder.ApiServiceHolder::class, null, DomainDefinitions(26), org.koin.core.definition.Kind.Singleton, listOf())))
    }

    /* realtime socket modules (Pusher channel authorizer, options, client) - kind 3 */

    private fun definition3(m: org.koin.core.module.Module) {
        // Four Pusher-related singletons built by InfrastructureDefinitions 11 to 14, continuing
        // the numbering from kind 2, so across kinds 2 and 3 each number from 0 to 14 is used
        // once. Instances are built on first request and not in registration order, so an entry
        // may rely on one registered after it.
        val root = org.koin.core.qualifier.StringQualifier("_root_") // Koin's root scope qualifier

        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, com.pusher.client.util.HttpChannelAuthorizer::class, null, InfrastructureDefinitions(11), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, com.pusher.client.PusherOptions::class, null, InfrastructureDefinitions(12), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, com.pusher.client.Pusher::class, null, InfrastructureDefinitions(13), org.koin.core.definition.Kind.Singleton, listOf())))
        m.registerFactory(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(root, app.realtime.SocketCommunication::class, null, InfrastructureDefinitions(14), org.koin.core.definition.Kind.Singleton, listOf())))
    }

    /* the use cases (appModule) - kind 4 */

    private fun configureBridge(m: org.koin.core.module.Module) {
        // includes links appModule to m, so loading m into Koin also loads every definition
        // appModule declares. This kind adds no entries of its own to m.
        m.includes(appModule)
    }

    /* process text handlers - kind 7 */

    private fun queryProcessTextHandlers(appContext: Context): List<ResolveInfo> {
        // Asks for every activity that declares ACTION_PROCESS_TEXT for text/plain, with no extra
        // query flags, then keeps only those this app may start. An activity in this app's own
        // package is always kept, even when not exported. An activity from another package is kept
        // only if it is exported and either names no permission or names one this app holds.
        // Example: an exported activity of another app, guarded by a permission this app lacks, is
        // dropped, as is any unexported one from another app. The filter keeps the package
        // manager's order, and with no matches the list is empty.
        return appContext.packageManager.queryIntentActivities(
            Intent()
                .setAction(Intent.ACTION_PROCESS_TEXT)
                .setType("text/plain"),
            0
        ).filter { resolveInfo ->
            appContext.packageName == resolveInfo.activityInfo.packageName || (resolveInfo.activityInfo.exported &&
                    (resolveInfo.activityInfo.permission == null || appContext.checkSelfPermission(resolveInfo.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
        }
    }

    /* view-layer */

    private fun registerItemBinder(holder: DelegateHolder) {
        // The same holder is passed into the binder and then receives it through bind.
        // MultiItemBinder is built with 14 here, and with 15 and 16 in the next two methods.
        holder.bind(MultiItemBinder(holder, 14))
    }

    /* ui-components */

    private fun registerDocumentBinder(holder: DelegateHolder) {
        // Same pattern as kind 10 with index 15; each call creates and binds a new binder object.
        holder.bind(MultiItemBinder(holder, 15))
    }

    /**
     * Kind 13: the last binder variant, built with index 16 on the holder passed in.
     */
    private fun registerMessageBinder(holder: DelegateHolder) {
        holder.bind(MultiItemBinder(holder, 16))
    }

    /* session configs DataStore corruption */

    private fun onSessionRepositoryCorrupted(exception: CorruptionException): Any? {
        // The exception is attached so its stack trace appears in the warning. The handler then
        // returns empty preferences instead of rethrowing, so the corruption is logged but not propagated
        // from here.
        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
        // The empty preferences hold no keys, so a caller that uses this result sees every session
        // setting as unset.
        return emptyPreferences()
    }
}
