// app.navigation2.LambdaDispatcher's receivers other than 5 and 6 (the terms links), moved here
// unchanged: mostly library code (the in-app chat client's view models, Compose locals, OkHttp
// web sockets and certificates, ...) and kinds no app caller builds. Kept outside the build.
package app.navigation2

import activityscope.ActivityScopeHolder
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.k1_2
import autopay.AutopayAction
import bundles.BundleFactory
import channels.ChannelHolder
import channels.ChannelValues
import com.google.android.gms.common.api.internal.l0_2
import com.mobile.whitelabel.databinding.LayoutBathroomsBinding
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.home.guest.HomeGuestFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.PaymentsFragment
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import debuginfo.DebugInfoCollector
import debugmodels.DebugPayload
import events.ApplicationSimpleEvent
import navigation.NavigationHelper
import fragmentscope.FragmentScopeCloseCallback
import fragmentscope.FragmentScopeDefaults
import fragmentscope.ScopeLifecycleObserver
import app.navigation4.ActionToAuth
import handles.ResourceHandle
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import jsonconfig.JsonProvider
import koinscopes.Scope
import kotlin.collections.h0_2
import kotlin.collections.x_2
import kotlin.jvm.internal.Reflection
import launching.CoroutineLauncher
import app.coroutines.flow.BasePlayer
import modifiers.G2MAccessControlProvider
import navigation.ApplicantFieldDelegate
import nodes.HostLocal
import nodes.NodeHost
import nodes.NodeLocal
import nodes.ObserverState
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import org.koin.androidx.scope.ScopeFragment
import paging.EventQueue
import paging.LoadStateUpdate
import paging.LoadType
import paging.PageEvent
import paging.PagingController
import paging.PagingSnapshot
import scopeids.ScopeIds
import scoperegistry.ScopeRegistry
import app.search.HomeSearchCoroutine
import app.search.HomeSearchViewModel
import serialbuiltins.BuiltinSerializers
import serialization.Serializer
import serialization.TextSerializer
import sqlite.DatabaseHelperConfig
import sqlite.DatabaseOpenHelper
import valueholders.ValueHolder
import viewmodels.ViewModelHelper
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate
import android.database.sqlite.SQLiteOpenHelper

/**
 * Runs one of many unrelated steps chosen by receiver, each on action cast to the type that step
 * needs; a receiver given an action of another type fails with ClassCastException. Branches run
 * for their effect return Unit and the rest return the value they build, so the caller must cast
 * the Any? result.
 */
class LambdaDispatcherLibraryCopies(val action: Any?, val receiver: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Each branch ends with its own result value; branches share no state, only the action
        // passed in.
        return when (receiver) {
            0 -> {
                (action as ApplicantFieldDelegate).invoke()
                // Unit is returned whatever the delegate yields.
                Unit
            }
            // Receivers 1 to 4 and 14 only forward the cast action to a library function and
            // return whatever it returns.
            1 -> HelpCenterViewModel.c(action as HelpCenterViewModel)
            2 -> InboxViewModel.c(action as InboxViewModel)
            3 -> QuestionState.a(action as QuestionState)
            4 -> TicketsScreenViewModel.c(action as TicketRepository)
            // The holder's current value is unwrapped first, then cast; a value that is not a
            // ValueHolder throws ClassCastException.
            7 -> ChannelValues.unwrap((action as ChannelHolder).current()) as ValueHolder
            // Reads the value stored under HostLocal.key on the host's node; receiver 9 does the
            // same with NodeLocal.key directly on the provider.
            8 -> (action as NodeHost).node().readLocal(HostLocal.key)
            9 -> (action as G2MAccessControlProvider).readLocal(NodeLocal.key)
            10 -> {
                val state = action as ObserverState
                // Entries are updated and the tracker notified only while current is non-null.
                if (state.current != null) {
                    h0_2.z(state.entries, io.intercom.android.sdk.survey.ui.components.e_2(20))
                    val tracker = state.tracker
                    // A null tracker is skipped, but the entries have already been updated above.
                    tracker?.notifyChanged()
                }
                Unit
            }
            11 -> {
                val config = action as DatabaseHelperConfig
                val name = config.name
                // Both branches build the same helper except for the path, which is an absolute
                // file path in one case and the bare name in the other.
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set and the flag is on.
                // Otherwise config.name is passed as is, null included.
                if (name != null && config.useNoBackupDirectory) {
                    // For example, a name of chat.db becomes the absolute path of chat.db inside
                    // noBackupFilesDir.
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        ApplicationSimpleEvent(23),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        ApplicationSimpleEvent(23),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Set on the helper just created, before this code hands it out.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                // The helper goes back as Any?, so the caller casts it to SQLiteOpenHelper before
                // use.
                helper
            }
            12 -> {
                // Only the collector's context is used: its package name and package code path
                // feed the collection.
                val context = (action as DebugInfoCollector).context
                try {
                    BuiltinSerializers.forString(String.Companion)
                    val serializer = BuiltinSerializers.listOf(TextSerializer.instance)
                    val entries = DebugInfoCollector.collect(context.packageName, context.packageCodePath)
                    // On success the result is the JSON text of the collected entries, encoded as
                    // a list with the text serializer.
                    JsonProvider.json.encode(serializer, entries)
                } catch (e: IOException) {
                    // Only IOException is caught: the failure is logged and "[]", an empty JSON
                    // array, is returned so the result still parses as a list; any other exception
                    // propagates.
                    Log.d("JSDI", "Cannot build debugInfo")
                    "[]"
                }
            }
            13 -> {
                val payload = action as DebugPayload
                // The payload's own generated serializer is cast to the common Serializer type so
                // the shared JsonProvider.json can encode it; the JSON string is the result.
                val serializer = DebugPayload.serializer() as Serializer
                JsonProvider.json.encode(serializer, payload)
            }
            14 -> Answer.MediaAnswer.MediaItem.a(action as Answer.MediaAnswer.MediaItem)
            15 -> {
                // Goes forward with a new AutopayAction built on each call; receiver 19 does the
                // same from the guest home with ActionToAuth.
                NavigationHelper.navController(action as AutopaySetupFragment).navigate(AutopayAction())
                Unit
            }
            16 -> {
                val paymentsFragment: Fragment = action as PaymentsFragment
                // When there is nothing left to pop, the activity is finished so back still leaves
                // the screen.
                if (!NavigationHelper.navController(paymentsFragment).popBackStack()) {
                    paymentsFragment.requireActivity().finish()
                }
                Unit
            }
            // Receivers 17 and 18 both hand back a plain iterator, so an array and any Iterable
            // are walked the same way by the caller.
            17 -> (action as Array<*>).iterator()
            18 -> (action as Iterable<*>).iterator()
            19 -> {
                NavigationHelper.navController(action as HomeGuestFragment).navigate(ActionToAuth())
                Unit
            }
            20 -> {
                var result: Any? = null
                // The paging source's holder and its queue are reached through casts; any other
                // holder type throws ClassCastException.
                val holder = (action as PagingSnapshot).source.holder as l0_2
                // Only the first pending event is examined.
                val event = (holder.c as EventQueue).pending().firstOrNull() as PageEvent?
                if (event != null && event is LoadStateUpdate) {
                    // The result is non-null only for a REFRESH load-state update. Every other
                    // case returns null.
                    if (event.loadType == LoadType.REFRESH) {
                        result = event
                    }
                }
                // For example, a queue holding an APPEND load-state update followed by a REFRESH
                // one yields null, because the REFRESH update is never reached.
                result
            }
            21 -> {
                val refreshEvents = (action as PagingController).refreshEvents
                val unit = Unit
                // The same Unit that was posted is returned.
                refreshEvents.post(unit)
                unit
            }
            22 -> {
                val fragment = action as ScopeFragment
                val koin = android.support.v4.media.session.a_2.m(fragment)
                val scopeId = ScopeIds.idOf(fragment)
                val registry = koin.d as ScopeRegistry
                // An existing scope registered under this fragment's id is reused. Otherwise one
                // is created, given a close callback and tied to the fragment lifecycle.
                var scope = registry.scopes.get(scopeId) as Scope?
                if (scope == null) {
                    val archetype = FragmentScopeDefaults.archetype
                    val fragmentKoin = android.support.v4.media.session.a_2.m(fragment)
                    val fragmentScopeId = ScopeIds.idOf(fragment)
                    val fragmentClass = Reflection.getOrCreateKotlinClass(fragment.javaClass)
                    scope = fragmentKoin.E(fragmentScopeId, ScopeTypeQualifier(fragmentClass), fragment, archetype)
                    // The close callback and lifecycle observer are added only when the scope is
                    // created here, so a reused scope does not get them a second time.
                    val closeCallback = FragmentScopeCloseCallback(fragment)
                    scope.callbacks.add(closeCallback)
                    fragment.lifecycle.a(ScopeLifecycleObserver(scope))
                }
                val scopeKoin = scope.koin
                val activity = fragment.activity
                // Only an activity that implements ActivityScopeHolder supplies a parent scope;
                // any other activity, or a null activity when the fragment is detached, leads to
                // the log message below and an unlinked scope.
                val scopeHolder = if (activity is ActivityScopeHolder) activity else null
                var parentScope: Scope? = null
                if (scopeHolder != null) {
                    parentScope = (scopeHolder as org.koin.android.scope.AndroidScopeComponent).scope as Scope
                }
                if (parentScope != null) {
                    (scopeKoin.b as BasePlayer).logDebug("Link to parent activity scope: '${parentScope.id}'")
                    val scopes = arrayOf(parentScope)
                    // Linking to a root scope throws IllegalStateException.
                    if (scope.isRoot) {
                        throw IllegalStateException("Can't add scope link to a root scope")
                    }
                    // The parent scope goes ahead of any links already present.
                    scope.linkedScopes.addAll(0, x_2.a0(scopes))
                } else {
                    (scopeKoin.b as BasePlayer).logDebug(
                        "Fragment '$fragment' can't be linked to parent activity scope. No Parent Activity Scope found."
                    )
                }
                // The result is the fragment's scope, whether reused or just created.
                scope
            }
            23 -> {
                // Reading viewLifecycleOwner throws IllegalStateException when the fragment has no
                // view, so this step must run between onCreateView and onDestroyView.
                val fragment = action as HomeSearchFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Uses the view lifecycle owner rather than the fragment's own lifecycle.
                CoroutineLauncher.launch(
                    k1_2.h(viewLifecycleOwner),
                    null,
                    null,
                    HomeSearchCoroutine(fragment, null, 1),
                    3
                )
                Unit
            }
            24 -> {
                // The view model's dataStore is cast to AppDataStore to reach its storage and its
                // Gson.
                val dataStore = (action as HomeSearchViewModel).dataStore as AppDataStore
                // Gson encodes null as the string "null", which overwrites any saved quick search
                // data.
                dataStore.storage.putString("quick_search_data", dataStore.gson.toJson(null as Any?))
                Unit
            }
            25 -> {
                ViewModelHelper.release(action as ResourceHandle)
                Unit
            }
            26 -> {
                (action as LayoutBathroomsBinding).bathroomsCounter.refresh()
                Unit
            }
            // Each peer certificate is cast. A certificate that is not X.509 throws
            // ClassCastException.
            27 -> (action as Handshake).a().map { it as X509Certificate }
            28 -> {
                // The call sits in a try block: only IOException is caught and then handed to the
                // connection together with PROTOCOL_ERROR; other exceptions propagate.
                val connection = action as Http2Connection
                try {
                    connection.G0.t(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.b(code, code, e)
                }
                Unit
            }
            else -> {
                (action as RealWebSocket).cancel()
                Unit
            }
        }
    }
}
