/*
 * Implements a one-argument function whose behaviour is fixed by the integer kind given at
 * construction, with target and argument stored once and the invoked value supplied per call. Kind
 * 6 writes the stored string into the editor passed to invoke, then hands both to the repository.
 * Kind 22 fires the home view model's refresh signal, posts a fragment result to the parent
 * fragment manager and then sends a dismiss command for the stored dialog handle. Any other kind
 * throws IllegalArgumentException, and a target, argument or value of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.dispatch5

import app.listing.map.ClickActionListener
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
import avatarlist.AvatarItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.FragmentDeleteAccountConfirmPhraseBinding
import com.mobile.whitelabel.databinding.FragmentBelsaZaBinding
import com.mobile.whitelabel.databinding.ItemAvatarBinding
import com.mobile.whitelabel.databinding.ItemAvatarMoreBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsAddBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.Avatar
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.home.HomeFragment
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.tenantcloud.tenant.R
import datastore.PreferenceEditor
import de.hdodenhof.circleimageview.CircleImageView
import dialogs.DialogCommands
import dialogs.DialogHandle
import drawing.DrawScopeDefaults
import drawnode.LayoutNodeDrawScope
import effects.EffectResult
import fonts.AsyncFontListLoader
import fonts.CachedTypefaceResult
import fonts.DefaultFontFamily
import fonts.Font
import fonts.FontFamilyResolverImpl
import fonts.FontListFontFamily
import fonts.FontWeight
import fonts.GenericFontFamily
import fonts.ImmutableTypefaceResult
import fonts.LoadedFontFamily
import fonts.PendingTypefaceResult
import fonts.TypefaceCacheKey
import fonts.TypefaceRequest
import fonts.TypefaceRequestCache
import fonts.TypefaceResult
import graphics.Brush
import graphics.GraphicsLayerScope
import graphics.Path
import graphics.ReusableGraphicsLayerScope
import handles.EffectHandle
import home.HomeViewModel
import app.tasks.AvatarLoader
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoiceDispatcher
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.LayoutPlacementScope
import layout.Placeable
import app.gallery.FragmentClickListener
import maintenance.AddMediaCallback
import maintenance.MediaCallback
import members.MemberClickCallback
import participants.ShowMoreCallback
import platform.AndroidTypeface
import preferences.PreferenceRepository
import runtime.SnapshotStateValue
import strings.StringBuilders
import synthesis.TypefaceSynthesis
import textfoundation.HighlightState
import textfoundation.LinkStateObserver
import textfoundation.PathClipShape
import textfoundation.TextAnnotatorScope
import textfoundation.TextLinkScope
import textfoundation.TextMeasurePolicy
import textfoundation.TextRangeMeasuring
import textinput.CommitTextCommand
import textinput.DeleteAllCommand
import textinput.DeleteSurroundingTextCommand
import textinput.DeleteSurroundingTextInCodePointsCommand
import textinput.EditCommand
import textinput.FinishComposingTextCommand
import textinput.SetComposingRegionCommand
import textinput.SetComposingTextCommand
import textinput.SetSelectionCommand
import textinput.TextFieldValue
import textui.AnnotationRange
import textui.LinkAnnotation
import textui.SpanStyle
import textui.TextLayoutResult
import typefaces.PlatformTypefaces
import unit.IntOffset

// Each kind selects one of the callbacks this object stands for.
// Moved out of CallbackDispatcher.kt unchanged (the class renamed): kind 6, which needs
// preferences.PreferenceRepository and datastore.PreferenceEditor, and kind 22, which needs
// dialogs.DialogHandle, dialogs.DialogCommands and home.HomeViewModel.refreshSignal; none exists in
// the tree and no caller builds these kinds. Not compiling yet; outside the build.
class CallbackDispatcherPending public constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * The return value depends on the branch: kind 6 yields null while kind 22 yields Unit, so
     * callers cannot treat a null result as failure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Because kind never changes after construction, each instance always runs the same branch
        // on every call.
        when (this.kind) {
            6 -> {
                // All three casts in this branch happen before anything is written, so a
                // mismatched target, argument or value throws without touching the preferences.
                val repository = target as PreferenceRepository
                val newValue = argument as String
                // Here the invoked value, not a stored field, is the editor, so the same instance
                // can write into whichever editor each call supplies.
                val preferences = value as PreferenceEditor
                // The editor is given the new value first, so by the time afterValueSaved runs it
                // already holds newValue under VALUE_KEY.
                preferences.put(PreferenceRepository.VALUE_KEY, newValue)
                repository.afterValueSaved(preferences, newValue)
                // Returning null rather than Unit is what distinguishes this branch's result from
                // kind 22's.
                return null
            }
            22 -> {
                // The value passed to invoke is ignored in this branch; only the stored fragment
                // and handle matter.
                val fragment = target as HomeFragment
                // Casting the handle before any side effect means a wrong argument throws before
                // the refresh signal is triggered or any result is posted.
                val handle = argument as DialogHandle
                (fragment.requireViewModel() as HomeViewModel).refreshSignal.trigger()
                // The bundle carries a single Boolean true under home_refresh_result_key, which is
                // what a listener on the request key reads.
                val bundle: Bundle = bundleOf(Pair("home_refresh_result_key", true))
                // The result goes through the parent fragment manager, so only a listener
                // registered there for home_refresh_request_key receives it.
                fragment.parentFragmentManager.setFragmentResult("home_refresh_request_key", bundle)
                // Dismissal is sent last, after the refresh has been triggered and the result
                // posted.
                DialogCommands.send(handle, DialogCommands.DISMISS)
                // Unit is returned here, while kind 6 returns null.
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
