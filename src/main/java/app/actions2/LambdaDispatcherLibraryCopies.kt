// Some callbacks below touch internal members of the libraries they belong to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import android.util.Log
import android.widget.LinearLayout
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HolderCallback
import app.di.AppModules
import app.events.AppHelpers
import app.items.ItemTypeMarker
import app.forms.ReferenceContactForm
import app.navigation.NavRoute
import app.ratings.DeviceTokenViewModel
import app.selection.SelectionAdapter
import app.services.startup.MainBinding
import app.storage.EntryFilter
import app.support.SupportInfo
import com.google.firebase.sessions.SessionDataSerializer
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.App
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.view.ReferenceContactViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.view.AdditionalQuestionsViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
import com.tenantcloud.tenant.R
import counting.DiskLruCache2
import datastore.AppDataStore
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import reference.contacts.FendeDexAdapter
import signup3.SignUpPasswordHandler
import signup3.SignUpPasswordViewModel

/**
 * Library code merged into app.actions2.LambdaDispatcher (compose font resolution, text selection
 * semantics and text-field scrolling, disk LRU cache journal, firebase sessions data serializer),
 * moved here unchanged; no app code builds these kinds except app/textfield/ComposeHelpers.java's
 * kind 12 (itself Compose internals). It stays out of the build.
 *
 * Runs one of several single-argument callbacks, selected by [kind].
 */
internal class LambdaDispatcherLibraryCopies(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * kind is fixed at construction and selects one branch. captured is cast to that branch's
     * type, and any kind not listed throws IllegalArgumentException naming the kind.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The request is copied with its font family set to null, keeping weight, style,
            // synthesis and loader cache key, so the resolver picks a typeface from those alone.
            // The resolved value is returned.
            4 -> {
                val request = value as TypefaceRequest
                (captured as FontFamilyResolverImpl).resolve(
                    TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.resourceLoaderCacheKey
                    )
                ).value
            }
            12 -> {
                val receiver = value as SemanticsPropertyReceiver
                // Publishes a cursor handle at the offset provider's position at the moment of the
                // call, anchored in the middle, with the final flag true.
                receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
                    Handle.Cursor,
                    (captured as OffsetProvider).provide(),
                    SelectionHandleAnchor.Middle,
                    true
                )
                Unit
            }
            13 -> {
                // Returns the delta actually consumed. Example: with offset 40, maximum 100 and
                // value 80, newOffset is 120, so delta becomes 60, offset ends at 100 and 60 is
                // returned. With value -50, delta becomes -40 and offset ends at 0.
                with(captured as TextFieldScrollerPosition) {
                    var delta = value as Float
                    val newOffset = offset + delta
                    // Clamp the scroll so the offset stays within 0..maximum.
                    if (newOffset > maximum) delta = maximum - offset
                    else if (newOffset < 0.0f) delta = -offset
                    offset += delta
                    delta
                }
            }
            // The value is ignored; the call only sets the cache's hasJournalErrors flag.
            27 -> {
                (captured as DiskLruCache2).hasJournalErrors = true
                Unit
            }
            28 -> {
                val ex = value as CorruptionException
                // The corruption is logged rather than rethrown, and the serializer's defaultValue
                // is returned as this callback's result.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                (captured as SessionDataSerializer).defaultValue
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
