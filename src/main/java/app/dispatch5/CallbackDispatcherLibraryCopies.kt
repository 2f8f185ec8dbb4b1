/*
 * Runs one of several text and font callbacks, chosen by an integer kind, behind a single
 * Function1. The target and argument are fixed when the object is built, and the invoked value
 * arrives per call; each branch casts all three to the types it needs. The callbacks cover
 * typeface resolution from a font list with weight fallback and a shared cache, storing a finished
 * typeface result, forwarding text field changes, drawing a press or hover highlight, placing
 * measured text placeables, styling and clipping link annotations, and describing edit commands. A
 * wrong type for any slot fails at its cast, and an unhandled kind throws
 * IllegalArgumentException.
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
// Moved out of CallbackDispatcher.kt unchanged (the class renamed): its library branches under
// stand-in names. No app code builds these kinds; this file stays out of the build (duplicate of
// library code).
class CallbackDispatcherLibraryCopies public constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Most branches return Unit and work only through side effects. Kind 1 returns a
     * TypefaceResult, kind 10 returns an EffectResult and kind 19 returns a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only the listed kinds are handled. Any other value, including ones between the listed
        // numbers, reaches the final else and throws IllegalArgumentException.
        when (this.kind) {
            // Resolves a typeface for the request: the target is the resolver, the argument is the
            // request and the value is a completion callback. A family that is not a font list
            // skips the matching and is resolved by the platform fallback further down.
            1 -> {
                val resolver = target as FontFamilyResolverImpl
                val request = argument as TypefaceRequest
                val onAsyncCompletion = value as Function1<TypefaceResult, Unit>
                // The adapter supplies the typeface cache and the load scope. The default-typeface
                // factory is the fallback whenever no font can be matched, loaded or found in the
                // cache.
                val adapter = resolver.fontListFontFamilyTypefaceAdapter
                val fontLoader = resolver.platformFontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                val fontFamily = request.fontFamily
                var result: Any?
                if (fontFamily !is FontListFontFamily) {
                    result = null
                } else {
                    var fonts: List<Font> = fontFamily.fonts
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    // The first pass keeps every font whose weight and style both equal the
                    // request, in list order. Only the first kept font is ever loaded.
                    var matched = ArrayList<Font>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.weight == weight && font.style == style) {
                            matched.add(font)
                        }
                    }
                    // When no font matches exactly, the candidates narrow to fonts of the
                    // requested style if there are any. If none share the style, every font stays
                    // a candidate, so a wrong style is accepted rather than failing.
                    if (matched.isEmpty()) {
                        // Without an exact match, prefer fonts of the requested style
                        val sameStyle = ArrayList<Font>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // The numeric weight splits the search into three bands: below Normal,
                        // above Medium, and Normal through Medium inclusive.
                        val targetWeight = weight.weight
                        // In each loop, lighter tracks the heaviest weight below the target and
                        // heavier tracks the lightest weight at or above it. An exact weight sets
                        // both and stops the loop. For example, a target of 300 with fonts at 100,
                        // 200 and 600 ends with lighter 200 and heavier 600.
                        if (weight.compareTo(FontWeight.Normal) < 0) {
                            // Light weights look for the closest lighter weight first
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i].weight
                                val candidateWeight = candidate.weight
                                if (candidateWeight < targetWeight) {
                                    if (lighter == null || candidateWeight > lighter.weight) {
                                        lighter = candidate
                                    }
                                } else {
                                    // This branch only sees weights at or above the target, so
                                    // passing this test means the weight is equal to it.
                                    if (candidateWeight <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.weight) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // Here the lighter side wins, and heavier is used only when nothing
                            // lighter exists. A target of 300 with fonts at 400 and 700 picks 400.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // The list is rebuilt with every font of the chosen weight. With an
                            // empty font list the chosen weight stays null, and matched stays
                            // empty.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if (font.weight == lighter) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val medium = FontWeight.Medium
                            // Heavy requests run the same search with the preference reversed.
                            if (weight.compareTo(medium) > 0) {
                                // Heavy weights look for the closest heavier weight first
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight < targetWeight) {
                                        if (lighter == null || candidateWeight > lighter.weight) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateWeight < heavier.weight) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // A target of 700 with fonts at 400 and 900 picks 900. With only
                                // 400 and 500 available, heavier stays null, so 500, the closest
                                // lighter weight, is used.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == lighter) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Middle weights search up to the medium weight, then above it
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    // This pass ignores every weight above Medium, even one that
                                    // is closer. A target of 400 with fonts at 300 and 500 picks
                                    // 500, because heavier is preferred. With 300 and 600, the 600
                                    // is skipped and 300 wins.
                                    if (candidate.weight <= medium.weight) {
                                        val candidateWeight = candidate.weight
                                        if (candidateWeight < targetWeight) {
                                            if (lighter == null || candidateWeight > lighter.weight) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateWeight < heavier.weight) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == lighter) {
                                        matched.add(font)
                                    }
                                }
                                // This list is empty only when no candidate weighs Medium or less,
                                // or when there are no fonts at all. The second pass then looks
                                // only at weights of Medium or more and prefers the closest one
                                // above the target. A target of 450 with fonts at 600 and 800
                                // picks 600.
                                if (matched.isEmpty()) {
                                    val lowerBound: FontWeight? = FontWeight.Medium
                                    var below: FontWeight? = null
                                    var above: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = fonts[i].weight
                                        if (lowerBound == null || candidate.weight >= lowerBound.weight) {
                                            val candidateWeight = candidate.weight
                                            if (candidateWeight < targetWeight) {
                                                if (below == null || candidateWeight > below.weight) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    below = candidate
                                                    above = below
                                                    break
                                                }
                                                if (above == null || candidateWeight < above.weight) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if (font.weight == below) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache lock guards both maps but is released during the blocking load.
                    // Two callers that miss the cache at the same moment can therefore both load
                    // the font and both store it.
                    val cache = adapter.asyncTypefaceCache
                    val pair: Pair<List<Any?>?, Any?>
                    // An empty match, for example from an empty font list, produces the default
                    // typeface instead of an error.
                    if (matched.size > 0) {
                        val font = matched[0]
                        var loaded: Any? = null
                        run lookup@{
                            synchronized(cache.cacheLock) {
                                val key = TypefaceCacheKey(font)
                                var cached = cache.resultCache.get(key)
                                // The result cache is checked before the permanent cache. A
                                // permanent entry holding a null result still counts as a hit, so
                                // a font whose load returned null is not tried again and later
                                // receives the default typeface.
                                if (cached == null) {
                                    cached = cache.permanentCache.get(key)
                                }
                                if (cached != null) {
                                    loaded = cached.result
                                    return@lookup
                                }
                            }
                            // A thrown exception is replaced by the request's default typeface,
                            // and that typeface is then stored in the result cache under this
                            // font's key. Only a null return from loadBlocking takes the
                            // permanent-failure path.
                            loaded = try {
                                fontLoader.loadBlocking(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = TypefaceCacheKey(font)
                            synchronized(cache.cacheLock) {
                                if (loaded == null) {
                                    // Failed loads are remembered permanently
                                    cache.permanentCache[key] = CachedTypefaceResult(null)
                                } else {
                                    cache.resultCache.put(key, CachedTypefaceResult(loaded))
                                }
                            }
                        }
                        // A null value here, whether cached or freshly returned, falls back to the
                        // default typeface before synthesis.
                        val typeface = if (loaded == null) createDefaultTypeface.invoke(request) else loaded
                        // Synthesis receives the chosen font along with the requested weight and
                        // style. These can differ from the font's own values after the fallback
                        // search above.
                        val synthesized = TypefaceSynthesis.synthesizeTypeface(
                            request.fontSynthesis,
                            typeface,
                            font,
                            request.fontWeight,
                            request.fontStyle
                        )
                        pair = Pair(null, synthesized)
                    } else {
                        pair = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val pendingFonts = pair.first
                    val initialTypeface = pair.second
                    if (pendingFonts == null) {
                        result = ImmutableTypefaceResult(initialTypeface, true)
                    } else {
                        val loader = AsyncFontListLoader(
                            pendingFonts,
                            initialTypeface,
                            request,
                            adapter.asyncTypefaceCache,
                            onAsyncCompletion,
                            fontLoader
                        )
                        adapter.asyncLoadScope.launch(start = CoroutineStart.UNDISPATCHED) {
                            loader.load()
                        }
                        result = PendingTypefaceResult(loader)
                    }
                }
                // This fallback runs only for families that are not font lists. A null family or
                // the default family uses the platform default for the requested weight and style.
                // A generic family is created by its name. A loaded family wraps its own typeface
                // without applying the requested weight or style.
                if (result == null) {
                    val family = request.fontFamily
                    val style = request.fontStyle
                    val weight = request.fontWeight
                    val platformResult: ImmutableTypefaceResult? = if (family != null && family !is DefaultFontFamily) {
                        if (family is GenericFontFamily) {
                            ImmutableTypefaceResult(PlatformTypefaces.create(family.name, weight, style), true)
                        } else if (family !is LoadedFontFamily) {
                            null
                        } else {
                            // A loaded family must hold an AndroidTypeface whose native object is
                            // a Typeface, or the casts throw.
                            val typeface = (family.typeface as AndroidTypeface).nativeTypeface as Typeface
                            ImmutableTypefaceResult(typeface, true)
                        }
                    } else {
                        ImmutableTypefaceResult(PlatformTypefaces.create(null, weight, style), true)
                    }
                    // Any other family type has no way to resolve, so the request ends with an
                    // IllegalStateException.
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            // Records a finished typeface result for its request under the cache lock. A result
            // marked non-cacheable also evicts any earlier entry, so that request key never keeps
            // a result that was not meant to be cached.
            2 -> {
                val requestCache = target as TypefaceRequestCache
                val request = argument as TypefaceRequest
                val finalResult = value as TypefaceResult
                synchronized(requestCache.lock) {
                    if (finalResult.isCacheable) {
                        requestCache.resultCache.put(request, finalResult)
                    } else {
                        requestCache.resultCache.remove(request)
                    }
                }
                return Unit
            }
            // Forwards a new text field value only when it differs by equality from the value
            // captured at construction. Setting the same text, selection and composition again
            // makes no call.
            7 -> {
                val current = target as TextFieldValue
                val onValueChange = argument as Function1<TextFieldValue, Any?>
                val newValue = value as TextFieldValue
                if (current != newValue) {
                    onValueChange.invoke(newValue)
                }
                return Unit
            }
            // The content is drawn first, so the brush rectangle lands on top of it. The highlight
            // appears while the state is pressed or hovered; both flags are read on every draw.
            8 -> {
                val highlight = target as HighlightState
                val brush = argument as Brush
                val scope = value as LayoutNodeDrawScope
                scope.drawContent()
                if ((highlight.pressed.value as Boolean) || (highlight.hovered.value as Boolean)) {
                    DrawScopeDefaults.drawRect(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            // The measure step can return null, in which case nothing is placed. Each entry pairs
            // a placeable with an optional position function. That function is called only now,
            // during placement, and a missing function places the item at packed offset 0L.
            9 -> {
                val measurables = target as List<*>
                val policy = argument as TextMeasurePolicy
                val scope = value as LayoutPlacementScope
                val linksToPlace = TextRangeMeasuring.measureWithConstraints(measurables, policy.shouldMeasureLinks)
                if (linksToPlace != null) {
                    val size = linksToPlace.size
                    for (i in 0 until size) {
                        val entry = linksToPlace[i] as Pair<*, *>
                        val placeable = entry.first as Placeable
                        val position = entry.second as Function0<*>?
                        LayoutPlacementScope.place(
                            scope,
                            placeable,
                            if (position != null) (position.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }
            // The invoked value is ignored. The state and handle are wrapped in a new EffectResult
            // with the code 13, as written.
            10 -> {
                val state = target as SnapshotStateValue
                val handle = argument as EffectHandle
                return EffectResult(13, state, handle)
            }
            // The secondary constructor builds this kind, with the annotation range as target and
            // the link observer as argument.
            11 -> {
                val range = target as AnnotationRange
                val interaction = (argument as LinkStateObserver).interactionState
                val annotator = value as TextAnnotatorScope
                // The range item must be a LinkAnnotation. If it has no styles, every state style
                // is null and the final style is null.
                val link = range.item as LinkAnnotation
                val styles = link.styles
                val baseStyle: SpanStyle? = styles?.style
                // Bit 1 marks focus, bit 2 hover and bit 4 press
                var merged: SpanStyle? = if ((1 and interaction.intValue) != 0) link.styles?.focusedStyle else null
                // Styles are layered in order: base, then focus, then hover, then press. Each step
                // takes the style built so far as receiver and the next state's style as argument.
                if (baseStyle != null) {
                    merged = baseStyle.merge(merged)
                }
                var hovered: SpanStyle? = if ((interaction.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (merged != null) {
                    hovered = merged.merge(hovered)
                }
                var pressed: SpanStyle? = null
                if ((interaction.intValue and 4) != 0) {
                    pressed = link.styles?.pressedStyle
                }
                // For interaction value 6 (hover and press, no focus) with base B, the steps run
                // B.merge(null), then .merge(hovered), then .merge(pressed). With only the press
                // bit set and no other styles, the pressed style alone is used.
                val finalStyle = if (hovered != null) hovered.merge(pressed) else pressed
                // The styled text is rebuilt from the initial text on each call, not from the
                // previous styled text. Styles from earlier interaction states therefore do not
                // build up. A fresh BooleanRef is created on every call.
                annotator.styledText = annotator.initialText.mapAnnotations(
                    ChoiceDispatcher(Ref.BooleanRef(), range, finalStyle, 24)
                )
                return Unit
            }
            // Clips the link's graphics layer to the outline of its text range. The target is the
            // link scope, the argument is the range and the value is the layer scope.
            12 -> {
                val linkScope = target as TextLinkScope
                val range = argument as AnnotationRange
                val layerScope = value as GraphicsLayerScope
                val initialText = linkScope.initialText
                val layoutState = linkScope.textLayoutResult
                val layoutResult = layoutState.value as TextLayoutResult?
                val currentText = layoutResult?.layoutInput?.text
                var path: Path? = null
                // The layout is used only when its input text equals the scope's initial text.
                // With a stale layout there is no path, and the layer is not clipped with offsets
                // taken from different text.
                if (initialText == currentText) {
                    val result = layoutState.value as TextLayoutResult?
                    if (result != null) {
                        val paragraphs = result.multiParagraph
                        // A range with no visible part produces no path and no clip.
                        val visible = TextLinkScope.visibleRange(range, result)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            path = result.getPathForRange(start, end)
                            val startBox = result.getBoundingBox(start)
                            // The bounding boxes of the first and last characters of the range
                            // give the path's top-left corner.
                            val lastIndex = end - 1
                            val endBox = result.getBoundingBox(lastIndex)
                            // On a single line, the smaller of the two left edges is used, which
                            // covers lines where the last character sits left of the first. A
                            // range that spans lines starts from 0.
                            val left = if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // Moves the path by the negated (left, top) offset, packed as two floats
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                        xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                // Without a path, the layer's shape and clip settings are left unchanged.
                var shape: PathClipShape? = null
                if (path != null) {
                    shape = PathClipShape(path)
                }
                if (shape != null) {
                    val layer = layerScope as ReusableGraphicsLayerScope
                    layer.shape = shape
                    layer.clip = true
                }
                return Unit
            }
            // Places the inline placeables at their stored offsets, then the link placeables. A
            // link position is computed when it is placed, or defaults to 0L when the position
            // function is missing. A null list is skipped.
            13 -> {
                val inlinePlaceables = target as List<*>?
                val linkPlaceables = argument as List<*>?
                val scope = value as LayoutPlacementScope
                if (inlinePlaceables != null) {
                    val size = inlinePlaceables.size
                    for (i in 0 until size) {
                        val entry = inlinePlaceables[i] as Pair<*, *>
                        LayoutPlacementScope.place(scope, entry.first as Placeable, (entry.second as IntOffset).packedValue)
                    }
                }
                if (linkPlaceables != null) {
                    val size = linkPlaceables.size
                    for (i in 0 until size) {
                        val entry = linkPlaceables[i] as Pair<*, *>
                        val placeable = entry.first as Placeable
                        val position = entry.second as Function0<*>?
                        LayoutPlacementScope.place(
                            scope,
                            placeable,
                            if (position != null) (position.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }
            // Formats one line describing an edit command; the argument slot is not used. The
            // marker " > " appears only when the command is the same instance as the last command,
            // and three spaces otherwise keep the lines aligned.
            19 -> {
                val lastCommand = target as EditCommand?
                val command = value as EditCommand
                val prefix = if (lastCommand === command) " > " else "   "
                val builder = StringBuilder().append(prefix)
                val description: String
                // Commit and set-composing commands report the text length, not the text. A commit
                // of "hello" shows text.length=5.
                if (command is CommitTextCommand) {
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(command.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    description = StringBuilders.appendWithSuffix(details, command.newCursorPosition, ')')
                } else if (command !is SetComposingTextCommand) {
                    if (command is SetComposingRegionCommand) {
                        description = command.toString()
                    } else if (command is DeleteSurroundingTextCommand) {
                        description = command.toString()
                    } else if (command is DeleteSurroundingTextInCodePointsCommand) {
                        description = command.toString()
                    } else if (command is SetSelectionCommand) {
                        description = command.toString()
                    } else if (command is FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()"
                    } else if (command is DeleteAllCommand) {
                        description = "DeleteAllCommand()"
                    } else {
                        // Anonymous command classes have no simple name, so a fixed placeholder is
                        // used in its place.
                        val simpleName = command::class.simpleName
                        description = "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                    }
                } else {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(command.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    description = StringBuilders.appendWithSuffix(details, command.newCursorPosition, ')')
                }
                // For example, this yields " > DeleteAllCommand()" when the command is the last
                // command itself.
                return builder.append(description).toString()
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Creates a link-styling callback of kind 11. The first parameter is ignored, the range
     * becomes the target and the observer becomes the argument.
     */
    public constructor(source: TextLinkScope?, owner: AnnotationRange?, extra: LinkStateObserver?) : this(
        11,
        owner,
        extra
    )
}
