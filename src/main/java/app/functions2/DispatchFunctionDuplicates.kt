/*
 * Fills an InstanceRegistry with dependency definitions, picking the set by the constructor's
 * integer i. Each branch casts p1 to InstanceRegistry and, for each bound class, builds a
 * FactoryDefinition that pairs a provider object (ItemIdProvider or ServiceDefinitions with a
 * number) with a Kind. It wraps that definition in an instance factory and registers it. Kind 27
 * binds the database and its message and favourite stores, kind 28 binds DataStore, and every
 * other value binds the app services. The registry passed in is the only state touched, and every
 * call adds to it.
 */
package app.functions2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.activity.ViewStateHolder
import app.coroutines3.OrientationType
import app.credentials.CredentialRequest
import app.credentials.CredentialRequester
import app.credentials.CredentialsRepository
import app.database.dao.FavoriteDao
import app.database.dao.RecentlyViewedDao
import app.dialog.actions.DialogHolder2
import rk0.FactoryDefinition
import app.di.definition.Kind
import app.di.factory.FactoryInstanceFactory
import app.di.factory.SingleInstanceFactory
import app.di.qualifier.Qualifiers
import app.di3.ServiceDefinitions
import app.editor.EditorRange
import app.editor.EditorStateSnapshot
import app.form.FormWatchersSupplier
import app.messages2.MessageDao
import app.messages2.MessageStore
import app.payments.binding.TextEditSession
import app.textfield.ScrollSpec
import app.textfield.WordBreaker
import coroutine.ItemIdProvider
import app.util.DelegateHolder
import registry.InstanceRegistry
import datastore.DataStore
import app.net.PopupRequest
import app.network.ApiClient
import app.link.popup.PopupSource
import app.fees.FeeCalculator
import app.phone.PhoneNumberFormatter
import remoteconfig.RemoteConfigManager
import analytics.Analytics
import deeplink.DeepLinkInitializer
import app.deeplink.DeepLinkRouter
import application.questions.QuestionOptionClickListener
import app.semantics.action.ActionKeys
import semantics.action.LogEntry
import captcha.ReCaptcha
import app.text.chars.LoadRequest
import com.mobile.whitelabel.database.AppDataBase as AppDataBaseEntity
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.stripe.android.link.serialization.PopupPayload
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import java.io.File
import kotlin.jvm.internal.Ref

// Moved out of DispatchFunction.kt unchanged (the class renamed): kinds 27 and 28 and the else
// branch, the app's Koin module definitions, which app/di3 registers now. No code builds these
// kinds; this file stays out of the build (duplicate of app/di3's modules).
class DispatchFunctionDuplicates(
    val i: Int,
) : Function1<Any?, Any?> {
    /**
     * A p1 that is not an InstanceRegistry throws ClassCastException at the cast, before anything
     * is registered. Otherwise every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Any i other than 27 or 28, including negative values, falls to the else branch, so no
        // selector is rejected here.
        return when (this.i) {
            27 -> {
                val registry = p1 as InstanceRegistry
                // The provider ids do not repeat across the three kinds: 16 to 20 here, 21 in kind
                // 28, and 22 to 29 in the else branch.
                val definition = ItemIdProvider(16)
                // Qualifiers.root is read once per branch and shared by every definition that
                // branch builds.
                val qualifiers = Qualifiers.root
                // Each of these is registered as a singleton under the root qualifier with an
                // empty list. Only the provider id and the class differ between them.
                val factory = SingleInstanceFactory(FactoryDefinition(qualifiers, AppDataBaseEntity::class, null, definition, Kind.Singleton, emptyList()), 0)
                // Each factory is registered right after it is built, so the registry receives
                // AppDataBaseEntity, FavoriteDao, RecentlyViewedDao, MessageDao and MessageStore
                // in that order.
                registry.register(factory)
                val definition2 = ItemIdProvider(17)
                val factory2 = SingleInstanceFactory(FactoryDefinition(qualifiers, FavoriteDao::class, null, definition2, Kind.Singleton, emptyList()), 0)
                registry.register(factory2)
                val definition3 = ItemIdProvider(18)
                val factory3 = SingleInstanceFactory(FactoryDefinition(qualifiers, RecentlyViewedDao::class, null, definition3, Kind.Singleton, emptyList()), 0)
                registry.register(factory3)
                val definition4 = ItemIdProvider(19)
                val factory4 = SingleInstanceFactory(FactoryDefinition(qualifiers, MessageDao::class, null, definition4, Kind.Singleton, emptyList()), 0)
                registry.register(factory4)
                val definition5 = ItemIdProvider(20)
                val factory5 = SingleInstanceFactory(FactoryDefinition(qualifiers, MessageStore::class, null, definition5, Kind.Singleton, emptyList()), 0)
                registry.register(factory5)
                Unit
            }
            // This kind binds a single class, DataStore, as a singleton with provider id 21.
            28 -> {
                val registry = p1 as InstanceRegistry
                val definition6 = ItemIdProvider(21)
                val qualifiers6 = Qualifiers.root
                val factory6 = SingleInstanceFactory(FactoryDefinition(qualifiers6, DataStore::class, null, definition6, Kind.Singleton, emptyList()), 0)
                registry.register(factory6)
                Unit
            }
            else -> {
                // As in the other branches, the cast fails before any registration if p1 has the
                // wrong type, so a failure leaves the registry unchanged.
                val registry = p1 as InstanceRegistry
                val definition7 = ItemIdProvider(26)
                val qualifiers = Qualifiers.root
                // The ids in this branch are not in registration order: FeeCalculator takes 26
                // first, then 22 to 25, then 27 to 29.
                val factory7 = SingleInstanceFactory(FactoryDefinition(qualifiers, FeeCalculator::class, null, definition7, Kind.Singleton, emptyList()), 0)
                registry.register(factory7)
                // The next five definitions use ServiceDefinitions 0 to 4 instead of
                // ItemIdProvider, for ReCaptcha, File, CredentialsRepository, CredentialRequest
                // and CredentialRequester. They are still singletons under the root qualifier.
                val definition8 = ServiceDefinitions(0)
                val factory8 = SingleInstanceFactory(FactoryDefinition(qualifiers, ReCaptcha::class, null, definition8, Kind.Singleton, emptyList()), 0)
                registry.register(factory8)
                val definition9 = ServiceDefinitions(1)
                val factory9 = SingleInstanceFactory(FactoryDefinition(qualifiers, File::class, null, definition9, Kind.Singleton, emptyList()), 0)
                registry.register(factory9)
                val definition10 = ServiceDefinitions(2)
                val factory10 = SingleInstanceFactory(FactoryDefinition(qualifiers, CredentialsRepository::class, null, definition10, Kind.Singleton, emptyList()), 0)
                registry.register(factory10)
                val definition11 = ServiceDefinitions(3)
                val factory11 = SingleInstanceFactory(FactoryDefinition(qualifiers, CredentialRequest::class, null, definition11, Kind.Singleton, emptyList()), 0)
                registry.register(factory11)
                val definition12 = ServiceDefinitions(4)
                val factory12 = SingleInstanceFactory(FactoryDefinition(qualifiers, CredentialRequester::class, null, definition12, Kind.Singleton, emptyList()), 0)
                registry.register(factory12)
                // Provider id 22 backs DialogHolder2, the one entry in this document built with
                // Kind.Factory.
                val definition13 = ItemIdProvider(22)
                // Unlike its neighbours, this one is registered as Kind.Factory through
                // FactoryInstanceFactory rather than as a singleton.
                val factoryInstanceFactory13 = FactoryInstanceFactory(FactoryDefinition(qualifiers, DialogHolder2::class, null, definition13, Kind.Factory, emptyList()), 0)
                registry.register(factoryInstanceFactory13)
                val definition14 = ItemIdProvider(23)
                val factory14 = SingleInstanceFactory(FactoryDefinition(qualifiers, Analytics::class, null, definition14, Kind.Singleton, emptyList()), 0)
                registry.register(factory14)
                val definition15 = ItemIdProvider(24)
                val factory15 = SingleInstanceFactory(FactoryDefinition(qualifiers, DeepLinkRouter::class, null, definition15, Kind.Singleton, emptyList()), 0)
                registry.register(factory15)
                val definition16 = ItemIdProvider(25)
                val factory16 = SingleInstanceFactory(FactoryDefinition(qualifiers, DeepLinkInitializer::class, null, definition16, Kind.Singleton, emptyList()), 0)
                // The same factory16 object is both registered here and added to eagerInstances
                // next. This is why it is kept in a variable rather than built inline.
                registry.register(factory16)
                // Created as soon as the registry starts
                registry.eagerInstances.add(factory16)
                // Registration order has no effect on which entries are eager. Only the factory
                // added to eagerInstances above is eager.
                val definition17 = ItemIdProvider(27)
                val factory17 = SingleInstanceFactory(FactoryDefinition(qualifiers, ApiClient::class, null, definition17, Kind.Singleton, emptyList()), 0)
                registry.register(factory17)
                val definition18 = ItemIdProvider(28)
                val factory18 = SingleInstanceFactory(FactoryDefinition(qualifiers, RemoteConfigManager::class, null, definition18, Kind.Singleton, emptyList()), 0)
                registry.register(factory18)
                val definition19 = ItemIdProvider(29)
                // PhoneNumberFormatter here is the app.phone class. It is the last registration,
                // with provider id 29.
                val factory19 = SingleInstanceFactory(FactoryDefinition(qualifiers, PhoneNumberFormatter::class, null, definition19, Kind.Singleton, emptyList()), 0)
                registry.register(factory19)
                Unit
            }
        }
    }
}
