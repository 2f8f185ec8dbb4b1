/*
 * Holds unrelated static helpers on one object. They build reflection descriptors for enum
 * members, default accessors and receiver parameters, and report null arguments through
 * throwNullArgument's numbered codes. Others make ClassId values over fixed packages, parse JSON
 * into an EventBinding, compute an image rotation, convert rectangles and run four composable list
 * functions. The composables form two wrapper/base pairs. composeOutlinedField resolves its
 * defaults and calls composeOutlinedContainer, and composeTextInputField does the same for
 * composeTextInputBase. Each base then packs its change flags for LazyListRenderer.render. The two
 * volatile fields are the only state the object holds.
 */
package app.dispatch2

import app.wrapper2.NotificationParams
import app.wrapper2.ObjectWrapper

import android.content.Context
import android.os.Build
import app.annotations.AnnotationDefaults
import app.annotations.Annotations
import app.builtinlookup.BuiltInsLookup
import app.builtins.EnumMemberNames
import app.context.ContextHolder
import app.coroutines3.DecayDraggable
import app.coroutines3.DraggableInterface
import app.decay.SplineDecay
import app.descriptors.CallableDescriptor
import app.descriptors.CallableMember
import app.descriptors.ClassKind
import app.descriptors.DescriptorVisibilities
import app.descriptors.MemberKind
import app.descriptors.Modality
import app.descriptors.PropertyDescriptor
import app.descriptors.SourceElement
import app.descriptors.impl.EnumClassDescriptor
import app.descriptors.impl.PropertyGetter
import app.descriptors.impl.PropertyImpl
import app.descriptors.impl.PropertySetter
import app.descriptors.impl.ReceiverParameter
import app.descriptors.impl.SimpleFunction
import app.descriptors.impl.ValueParameter
import app.dispatch4.Arrangements
import app.dispatch4.PaddingValues
import app.dispatch4.RenderConfig
import app.dispatch4.SectionContentRenderer
import app.dispatch4.SectionPaddingHolder
import app.errors.FailureException
import app.eventmapping.EventBinding
import app.eventmapping.EventType
import app.eventmapping.MappingMethod
import app.eventmapping.ParameterComponent
import app.eventmapping.PathComponent
import app.geometry.FloatBounds
import app.lazylist.LazyListRenderer
import app.lazystate.ListState
import app.lazystate.ListStates
import app.lookup.ClassLookup
import app.names.BuiltInClassIds
import app.names.ClassId
import app.names.IndexedNames
import app.names.Name
import app.overscroll.OverscrollEffect
import app.overscroll.OverscrollEffects
import app.platform.Api31Resolver
import app.platform.PlatformInfo
import app.platform.PlatformVersion
import app.player.VideoPlayer
import app.player.web.WebVideoPlayer
import app.receivers.ContextReceiver
import app.receivers.ExtensionReceiver
import app.resolve.AnchorProvider
import app.resolve.CapabilityKeys
import app.resolve.DescriptorUtils
import app.sections.Alignments
import modifier.ApplicationSectionScope
import app.sections.DefaultSectionScope
import app.sections.ModifierInfo
import app.sections.ModifierScope
import app.snapshot.Composer
import app.snapshot.Composer2
import app.snapshot.SlotSentinel
import app.sources.ErrorSource
import app.types.KotlinType
import app.types.TypeAttributes
import app.types.TypeFactory
import app.types.TypeProjection
import app.ui.support.AppUtils
import app.ui.units.IntBounds
import app.visibility.DescriptorVisibility
import com.google.android.gms.internal.measurement.z3_2
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.widget.t2_2

/**
 * Library code that stood in CommonUtils.kt (kotlin-reflect's DescriptorFactory and built-in class ids, compose foundation lazy lists and text fields, facebook-core event mapping, CameraX orientation, a YouTube player call, geometry conversions); no app code reaches it, so it stays out of the build.
 */
object CommonUtilsLibraryCopies {
    @Volatile
    @JvmField
    var secondaryHelper: ObjectWrapper? = null

    /**
     * Same visibility rules as secondaryHelper: a volatile, directly exposed field that starts as
     * null.
     */
    @Volatile
    @JvmField
    var primaryHelper: NotificationParams? = null


    /**
     * Returns true only when both hold: the member's kind is SYNTHESIZED and its containing
     * declaration is an enum class. A declared member of an enum, or a synthesized member of a
     * plain class, gives false.
     */
    @JvmStatic
    fun isSyntheticEnumClass(member: CallableMember): Boolean {
        if (!((member.getKind() == MemberKind.SYNTHESIZED) &&
                    DescriptorUtils.isKind(member.getContainingDeclaration(), ClassKind.ENUM_CLASS))
        ) {
            return false
        }
        return true
    }

    /**
     * Every getString and getJSONArray call throws JSONException when its key is missing, so
     * event_name, method, event_type, app_version and path are required. path_type, parameters,
     * component_id and activity_name are optional.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseMappingConfig(mapping: JSONObject): EventBinding {
        val eventName = mapping.getString("event_name")
        // The value is upper-cased with Locale.ENGLISH so that, for example, "click" becomes
        // "CLICK" whatever the device locale is. valueOf throws IllegalArgumentException when no
        // constant has that name.
        val method = MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
        val eventType = EventType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion = mapping.getString("app_version")
        // Each path entry must itself be a JSON object; getJSONObject throws JSONException for any
        // other element type. The resulting list keeps the array's order.
        val pathsArray = mapping.getJSONArray("path")
        val paths = ArrayList<PathComponent>()
        for (i in 0 until pathsArray.length()) {
            paths.add(PathComponent(pathsArray.getJSONObject(i)))
        }
        // When path_type is missing, "absolute" is used.
        val pathType = mapping.optString("path_type", "absolute")
        val parametersArray = mapping.optJSONArray("parameters")
        val parameters = ArrayList<ParameterComponent>()
        // A missing parameters key leaves the list empty instead of failing.
        if (parametersArray != null) {
            for (i in 0 until parametersArray.length()) {
                parameters.add(ParameterComponent(parametersArray.getJSONObject(i)))
            }
        }
        val componentId = mapping.optString("component_id")
        val activityName = mapping.optString("activity_name")
        // EventBinding takes componentId before pathType, which is not the order in which the JSON
        // keys are read here.
        return EventBinding(eventName, method, eventType, appVersion, paths, parameters, componentId, pathType, activityName)
    }

    /**
     * For opposite-facing cameras the destination rotation is subtracted, otherwise it is added.
     * Example: source 90 and dest 270 give (90-270+360)%360 = 180 when opposite, and (90+270)%360
     * = 0 when not. The result stays within 0..359 only if both inputs are in 0..359; source 0
     * with dest 400 would give -40.
     */
    @JvmStatic
    fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
        val rotationDegrees = if (isOppositeFacing) (sourceRotationDegrees - destRotationDegrees + 360) % 360 else (sourceRotationDegrees + destRotationDegrees) % 360
        // The message is built and passed to z3_2.f only when z3_2.q(2, tag) returns true, so the
        // string interpolation is skipped otherwise.
        if (z3_2.q(2, "CameraOrientationUtil")) {
            z3_2.f("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$rotationDegrees")
        }
        return rotationDegrees
    }

    /** Loads the video when [shouldLoad] is set, otherwise only cues it. */
    @JvmStatic
    fun VideoPlayer.loadOrCueVideo(shouldLoad: Boolean, videoId: String, startSeconds: Float) {
        if (shouldLoad) {
            // The cast throws ClassCastException for any VideoPlayer that is not a WebVideoPlayer.
            // The load path goes through invokeFunction with the player's handler and the name
            // "loadVideo", while the cue path calls cueVideo directly.
            val player = this as WebVideoPlayer
            player.invokeFunction(player.handler, "loadVideo", videoId, startSeconds)
            return
        }
        (this as WebVideoPlayer).cueVideo(videoId, startSeconds)
    }

    /**
     * Each edge is rounded on its own with Math.round, which rounds halves up: 1.5 becomes 2 and
     * -1.5 becomes -1. The integer rectangle can therefore differ in width or height by one from
     * the float one.
     */
    @JvmStatic
    fun toRoundedRect(rect: FloatBounds): IntBounds {
        return IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
    }

    @JvmStatic
    fun throwNullArgument(n: Int): Nothing {
        val returnsNull = n == 12 || n == 23 || n == 25
        val format = if (!returnsNull) {
            "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        } else {
            "@NotNull method %s.%s must not return null"
        }
        // The null-argument format has three %s slots (parameter, class, method), while the
        // null-return format has two (class, method). The array is sized to match.
        val objectArray = arrayOfNulls<Any>(if (!returnsNull) 3 else 2)
        // Picks the parameter name for argument codes. For the return codes 12, 23 and 25 it
        // instead fills in the class path, which becomes the format's first %s. Any code not
        // listed, such as 0, 3, 7, 13, 15 or 17, names propertyDescriptor.
        objectArray[0] = when (n) {
            1, 4, 8, 14, 16, 18, 31, 33, 35 -> "annotations"
            2, 5, 9 -> "parameterAnnotations"
            6, 11, 19 -> "sourceElement"
            10 -> "visibility"
            12, 23, 25 -> "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
            20 -> "containingClass"
            21 -> "source"
            22, 24, 26 -> "enumClass"
            27, 28, 29 -> "descriptor"
            30, 32, 34 -> "owner"
            else -> "propertyDescriptor"
        }
        // For argument codes slot 1 is the class path. For return codes it is the method that
        // returned null: 12 gives createSetter, 23 gives createEnumValuesMethod and 25 gives
        // createEnumValueOfMethod.
        if (n != 12) {
            if (n != 23) {
                if (n != 25) {
                    objectArray[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
                } else {
                    objectArray[1] = "createEnumValueOfMethod"
                }
            } else {
                objectArray[1] = "createEnumValuesMethod"
            }
        } else {
            objectArray[1] = "createSetter"
        }
        // Fills the method name for argument codes. Return codes leave slot 2 untouched because
        // their array has only two entries. Unlisted codes such as 0 fall to createDefaultSetter.
        when (n) {
            3, 4, 5, 6, 7, 8, 9, 10, 11 -> objectArray[2] = "createSetter"
            12, 23, 25 -> {
            }
            13, 14 -> objectArray[2] = "createDefaultGetter"
            15, 16, 17, 18, 19 -> objectArray[2] = "createGetter"
            20, 21 -> objectArray[2] = "createPrimaryConstructorForObject"
            22 -> objectArray[2] = "createEnumValuesMethod"
            24 -> objectArray[2] = "createEnumValueOfMethod"
            26 -> objectArray[2] = "createEnumEntriesProperty"
            27 -> objectArray[2] = "isEnumValuesMethod"
            28 -> objectArray[2] = "isEnumValueOfMethod"
            29 -> objectArray[2] = "isEnumSpecialMethod"
            30, 31 -> objectArray[2] = "createExtensionReceiverParameterForCallable"
            32, 33 -> objectArray[2] = "createContextReceiverParameterForCallable"
            34, 35 -> objectArray[2] = "createContextReceiverParameterForClass"
            else -> objectArray[2] = "createDefaultSetter"
        }
        val msg = String.format(format, *objectArray)
        if (!returnsNull) {
            throw IllegalArgumentException(msg)
        }
        throw IllegalStateException(msg)
    }

    /** Builds integer bounds from a packed offset and a packed size (high 32 bits x, low 32 bits y). */
    @JvmStatic
    fun unpackIntRect(offset: Long, size: Long): IntBounds {
        // Shifting right and truncating keeps the high word as left. Masking with 0xffffffff and
        // calling toInt keeps the low word as top, with its sign, so 0xffffffff becomes -1.
        val left = (offset shr 32).toInt()
        val top = (offset and 0xffffffffL).toInt()
        // Right and bottom are the offset plus the size. Example: offset (3 shl 32) or 5 and size
        // (10 shl 32) or 20 give left 3, top 5, right 13 and bottom 25.
        return IntBounds(
            left,
            top,
            (size shr 32).toInt() + left,
            (size and 0xffffffffL).toInt() + top
        )
    }

    /**
     * Resolves defaults for nine parameters and records per-parameter change flags in dirty, then
     * calls LazyListRenderer.render with the literal true. Each parameter owns a slot in changed
     * and dirty: modifier 0x6, state 0x30, padding 0x180, the fixed false flag 0xc00, arrangement
     * 0x6000, alignment 0x30000, fling 0x180000, enabled 0xc00000, overscroll 0x6000000 and
     * content 0x30000000. Within a slot the higher bit means changed, the lower bit means same,
     * and both together mean static. The defaults mask marks which parameters take default values.
     */
    @JvmStatic
    fun composeOutlinedContainer(
        modifier: ApplicationSectionScope?,
        state: ListState?,
        contentPadding: RenderConfig?,
        arrangement: SectionPaddingHolder?,
        alignment: ModifierScope?,
        flingBehavior: DraggableInterface?,
        isEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val composer2 = composer as Composer2
        composer2.startRestartGroup(53695811)
        val modifierDefault = defaults and 1
        // A defaulted modifier is marked static (both bits). A slot that the caller already filled
        // in changed is taken as is. Otherwise the modifier is compared with the value stored from
        // the last composition.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer2.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var listState = state
        if ((changed and 0x30) == 0) {
            // For state, arrangement, fling and overscroll a default value is created later, so a
            // set defaults bit records "same" here. The default branch then clears the slot again.
            dirty = dirty or (if ((defaults and 2) == 0 && composer2.changed(state)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer2.changed(contentPadding)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            // This slot is compared against the constant false rather than against a parameter, so
            // it reports the same value on every call.
            dirty = dirty or (if (composer2.changedFlag(false)) 2048 else 1024)
        }
        var horizontalArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer2.changed(arrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var verticalAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer2.changed(alignment)) 131072 else 65536)
        }
        var fling = flingBehavior
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer2.changed(flingBehavior)) 1048576 else 524288)
        }
        val enabledDefault = defaults and 0x80
        var enabled = isEnabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer2.changedFlag(isEnabled)) 8388608 else 4194304)
        }
        var overscroll = overscrollEffect
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer2.changed(overscrollEffect)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer2.changedInstance(content)) 536870912 else 268435456)
        }
        val resolvedModifier: ApplicationSectionScope?
        if (composer2.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            composer2.startDefaults()
            // Bit 0 of changed is set by the restart block below. When it is set and the composer
            // reports defaults as still valid, the arguments passed in are already resolved and
            // the default block is skipped. The slots of defaulted parameters are still cleared so
            // that they carry no stale flags.
            if ((changed and 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0x0e000000.inv()
                }
                resolvedModifier = modifier
            } else {
                // The defaults built here (remembered list state, zero padding, START arrangement,
                // TOP alignment, remembered decay fling, enabled = true, remembered overscroll)
                // are what the restart block later passes back in.
                resolvedModifier = if (modifierDefault != 0) DefaultSectionScope.INSTANCE else modifier
                if ((defaults and 2) != 0) {
                    listState = ListStates.remember(0, 0, composer2, 0, 3)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = PaddingValues(zero, zero, zero, zero)
                }
                if ((defaults and 0x10) != 0) {
                    horizontalArrangement = Arrangements.START
                    dirty = dirty and 0xe000.inv()
                }
                if (alignmentDefault != 0) {
                    verticalAlignment = Alignments.TOP
                }
                if ((defaults and 0x40) != 0) {
                    // The DecayDraggable is rebuilt only when the decay spec differs from the last
                    // composition or when no value has been stored yet (SlotSentinel.EMPTY).
                    // Otherwise the stored instance is reused, so the fling behaviour keeps its
                    // identity across recompositions.
                    val decay = SplineDecay.remember(composer2)
                    val decayChanged = composer2.changed(decay)
                    var remembered = composer2.rememberedValue()
                    if (decayChanged || remembered === SlotSentinel.EMPTY) {
                        remembered = DecayDraggable(decay)
                        composer2.updateRememberedValue(remembered)
                    }
                    dirty = dirty and 0x380000.inv()
                    fling = remembered as DecayDraggable
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((defaults and 0x100) != 0) {
                    overscroll = OverscrollEffects.remember(composer2)
                    dirty = dirty and 0x0e000000.inv()
                }
            }
            composer2.endDefaults()
            // The first flag word keeps bits 1–12 in place and sets the fixed flag 0x6000. Using
            // shifted (dirty shr 3), it moves the fling, enabled and overscroll slots down three
            // bits, to bits 16–24. It also moves the alignment slot (bits 16–18) up to bits 28–30.
            // The second word carries the arrangement slot to bits 1–3 and the content slot to
            // bits 10–12.
            val shifted = dirty shr 3
            LazyListRenderer.render(
                resolvedModifier, listState, padding, true, fling, enabled, overscroll, verticalAlignment,
                horizontalArrangement, null, null, content, composer2,
                (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                    ((dirty shl 12) and 0x70000000),
                ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
                6400
            )
        } else {
            composer2.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            // The restart block replays this call with the resolved values and with changed or 1,
            // so the next pass takes the skip-defaults branch. The defaults mask stays unchanged
            // so that the defaulted slots are still cleared.
            scope.block = { nextComposer: Composer, _: Int ->
                composeOutlinedContainer(
                    resolvedModifier, listState, padding, horizontalArrangement, verticalAlignment, fling,
                    enabled, overscroll, content, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    /**
     * Wraps composeOutlinedContainer with a shorter parameter list that has no overscroll
     * argument. It resolves the defaults and then passes everything on explicitly with defaults =
     * 0, so the container never builds its own defaults.
     */
    @JvmStatic
    fun composeOutlinedField(
        modifier: ApplicationSectionScope?,
        state: ListState?,
        contentPadding: RenderConfig?,
        arrangement: SectionPaddingHolder?,
        alignment: ModifierScope?,
        flingBehavior: DraggableInterface?,
        isEnabled: Boolean,
        content: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val composer2 = composer as Composer2
        composer2.startRestartGroup(-740714857)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        // Unlike the container, this function ignores caller-supplied slot bits and calls changed
        // for the modifier, state, padding and arrangement every time. State has no default
        // handling here and is passed through as given.
        val dirtyModifier = if (modifierDefault != 0) {
            changed or 6
        } else {
            changed or (if (composer2.changed(modifier)) 4 else 2)
        }
        val dirtyState = dirtyModifier or (if (composer2.changed(state)) 32 else 16)
        val paddingDefault = defaults and 4
        var padding = contentPadding
        val dirtyPadding = if (paddingDefault != 0) {
            dirtyState or 0x180
        } else {
            dirtyState or (if (composer2.changed(contentPadding)) 256 else 128)
        }
        val dirtyReverse = dirtyPadding or 0xc00
        var horizontalArrangement = arrangement
        val arrangementFlag = if ((defaults and 0x10) == 0 && composer2.changed(arrangement)) 16384 else 8192
        // 0xcb0000 sets alignment and enabled to static and fling to same. Content occupies bits
        // 25–27 here, which is the container's overscroll slot.
        var dirty = dirtyReverse or arrangementFlag or 0xcb0000 or
            (if (composer2.changedInstance(content)) 67108864 else 33554432)
        var verticalAlignment = alignment
        var fling = flingBehavior
        var enabled = isEnabled
        // The masks cover bit 0 plus nine slots up to bit 25. Execution can be skipped only when
        // all nine report "same" and bit 0 is clear (0x2492492).
        if (composer2.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer2.startDefaults()
            val resolvedDirty: Int
            if ((changed and 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd()
                resolvedDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x380000.inv()
            } else {
                // In this branch alignment, fling and enabled are replaced with TOP, the
                // remembered DecayDraggable and true for every value of defaults. Only modifier,
                // padding and arrangement consult their defaults bits.
                if (modifierDefault != 0) {
                    resolvedModifier = DefaultSectionScope.INSTANCE
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = PaddingValues(zero, zero, zero, zero)
                }
                if ((defaults and 0x10) != 0) {
                    horizontalArrangement = Arrangements.START
                    dirty = dirty and 0xe000.inv()
                }
                val topAlignment = Alignments.TOP
                val decay = SplineDecay.remember(composer2)
                val decayChanged = composer2.changed(decay)
                var remembered = composer2.rememberedValue()
                if (decayChanged || remembered === SlotSentinel.EMPTY) {
                    remembered = DecayDraggable(decay)
                    composer2.updateRememberedValue(remembered)
                }
                verticalAlignment = topAlignment
                resolvedDirty = dirty and 0x380000.inv()
                fling = remembered as DecayDraggable
                enabled = true
            }
            composer2.endDefaults()
            // The flag word keeps bits 1–24 (slots up to enabled) and shifts the content slot from
            // bits 25–27 up to bits 28–30, the container's content slot. This leaves the
            // container's overscroll slot at zero, and the overscroll value is remembered freshly
            // on each call.
            composeOutlinedContainer(
                resolvedModifier, state, padding, horizontalArrangement, verticalAlignment, fling, enabled,
                OverscrollEffects.remember(composer2), content, composer2,
                (0x1fffffe and resolvedDirty) or ((resolvedDirty shl 3) and 0x70000000), 0
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: Composer, _: Int ->
                composeOutlinedField(
                    resolvedModifier, state, padding, horizontalArrangement, verticalAlignment, fling, enabled,
                    content, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    /**
     * Same flag scheme and default resolution as composeOutlinedContainer, but with the
     * arrangement/alignment pair swapped to SectionContentRenderer/ModifierInfo with TOP and START
     * defaults. It also has no default for modifier or state, and it passes false instead of true
     * to the renderer.
     */
    @JvmStatic
    fun composeTextInputBase(
        modifier: ApplicationSectionScope?,
        state: ListState?,
        contentPadding: RenderConfig?,
        arrangement: SectionContentRenderer?,
        alignment: ModifierInfo?,
        flingBehavior: DraggableInterface?,
        isEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val composer2 = composer as Composer2
        composer2.startRestartGroup(-1884325601)
        var dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer2.changed(state)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer2.changed(contentPadding)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer2.changedFlag(false)) 2048 else 1024)
        }
        var verticalArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer2.changed(arrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var horizontalAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer2.changed(alignment)) 131072 else 65536)
        }
        var fling = flingBehavior
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer2.changed(flingBehavior)) 1048576 else 524288)
        }
        val enabledDefault = defaults and 0x80
        var enabled = isEnabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer2.changedFlag(isEnabled)) 8388608 else 4194304)
        }
        var overscroll = overscrollEffect
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer2.changed(overscrollEffect)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer2.changedInstance(content)) 536870912 else 268435456)
        }
        // Same check as in composeOutlinedContainer: the second argument is false only when all
        // ten slots report "same" and bit 0 is clear.
        if (composer2.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            composer2.startDefaults()
            // The restart path. Only the slots whose defaults are built at runtime (arrangement,
            // fling and overscroll) are cleared. Padding, alignment and enabled keep their static
            // flags.
            if ((changed and 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0x0e000000.inv()
                }
            } else {
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = PaddingValues(zero, zero, zero, zero)
                }
                if ((defaults and 0x10) != 0) {
                    verticalArrangement = Arrangements.TOP
                    dirty = dirty and 0xe000.inv()
                }
                if (alignmentDefault != 0) {
                    horizontalAlignment = Alignments.START
                }
                if ((defaults and 0x40) != 0) {
                    val decay = SplineDecay.remember(composer2)
                    val decayChanged = composer2.changed(decay)
                    var remembered = composer2.rememberedValue()
                    if (decayChanged || remembered === SlotSentinel.EMPTY) {
                        remembered = DecayDraggable(decay)
                        composer2.updateRememberedValue(remembered)
                    }
                    dirty = dirty and 0x380000.inv()
                    fling = remembered as DecayDraggable
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((defaults and 0x100) != 0) {
                    overscroll = OverscrollEffects.remember(composer2)
                    dirty = dirty and 0x0e000000.inv()
                }
            }
            composer2.endDefaults()
            // The first word is built as in composeOutlinedContainer, without the alignment move.
            // The second word places the alignment slot (bits 16–18) at bits 4–6, the arrangement
            // slot (bits 13–15) at bits 7–9 and the content slot (bits 28–30) at bits 10–12,
            // matching the order of alignment, arrangement and content in the call.
            val shifted = dirty shr 3
            LazyListRenderer.render(
                modifier, state, padding, false, fling, enabled, overscroll, null, null, horizontalAlignment,
                verticalArrangement, content, composer2,
                (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                ((dirty shr 12) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shr 18) and 0x1c00),
                1792
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            // The restart block passes the original modifier and state, because this function
            // never replaces them with defaults.
            scope.block = { nextComposer: Composer, _: Int ->
                composeTextInputBase(
                    modifier, state, padding, verticalArrangement, horizontalAlignment, fling, enabled,
                    overscroll, content, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    /**
     * Wraps composeTextInputBase the way composeOutlinedField wraps composeOutlinedContainer. It
     * resolves modifier, state, padding, arrangement, alignment, fling and enabled, then remembers
     * an overscroll effect and calls the base with defaults = 0.
     */
    @JvmStatic
    fun composeTextInputField(
        modifier: ApplicationSectionScope?,
        state: ListState?,
        contentPadding: RenderConfig?,
        arrangement: SectionContentRenderer?,
        alignment: ModifierInfo?,
        flingBehavior: DraggableInterface?,
        isEnabled: Boolean,
        content: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val composer2 = composer as Composer2
        composer2.startRestartGroup(-1724297413)
        val modifierDefault = defaults and 1
        val dirtyModifier = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer2.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var listState = state
        // State always calls changed unless its defaults bit (2) is set, whatever bits the caller
        // supplied in changed.
        val stateFlag = if ((defaults and 2) == 0 && composer2.changed(state)) 32 else 16
        val dirtyState = dirtyModifier or stateFlag
        val paddingDefault = defaults and 4
        var padding = contentPadding
        val dirtyPadding = if (paddingDefault != 0) {
            dirtyState or 0x180
        } else {
            dirtyState or (if (composer2.changed(contentPadding)) 256 else 128)
        }
        var dirtyArrangement = dirtyPadding or 0xc00
        var verticalArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirtyArrangement = dirtyArrangement or
                (if ((defaults and 0x10) == 0 && composer2.changed(arrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var horizontalAlignment = alignment
        if (alignmentDefault != 0) {
            dirtyArrangement = dirtyArrangement or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirtyArrangement = dirtyArrangement or (if (composer2.changed(alignment)) 131072 else 65536)
        }
        // 0x80000 marks the fling slot as same. When enabled is defaulted, 0xc80000 sets that same
        // fling bit plus the static enabled bits.
        val dirtyFling = 0x80000 or dirtyArrangement
        val enabledDefault = defaults and 0x80
        val dirtyEnabled = if (enabledDefault != 0) {
            dirtyArrangement or 0xc80000
        } else {
            dirtyFling or (if (composer2.changedFlag(isEnabled)) 8388608 else 4194304)
        }
        var dirty = dirtyEnabled or (if (composer2.changedInstance(content)) 67108864 else 33554432)
        val resolvedModifier: ApplicationSectionScope?
        var fling = flingBehavior
        var enabled = isEnabled
        if (composer2.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer2.startDefaults()
            val resolvedDirty: Int
            if ((changed and 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                // On the restart path the arrangement slot is cleared only when arrangement was
                // defaulted, and the fling slot is always cleared.
                resolvedDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x380000.inv()
                resolvedModifier = modifier
            } else {
                resolvedModifier = if (modifierDefault != 0) DefaultSectionScope.INSTANCE else modifier
                if ((defaults and 2) != 0) {
                    listState = ListStates.remember(0, 0, composer2, 0, 3)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = PaddingValues(zero, zero, zero, zero)
                }
                if ((defaults and 0x10) != 0) {
                    verticalArrangement = Arrangements.TOP
                    dirty = dirty and 0xe000.inv()
                }
                if (alignmentDefault != 0) {
                    horizontalAlignment = Alignments.START
                }
                // The fling behaviour is always replaced by the remembered DecayDraggable in this
                // branch, whatever bit 0x40 of defaults holds.
                val decay = SplineDecay.remember(composer2)
                val decayChanged = composer2.changed(decay)
                var remembered = composer2.rememberedValue()
                if (decayChanged || remembered === SlotSentinel.EMPTY) {
                    remembered = DecayDraggable(decay)
                    composer2.updateRememberedValue(remembered)
                }
                resolvedDirty = dirty and 0x380000.inv()
                if (enabledDefault != 0) {
                    enabled = true
                }
                fling = remembered as DecayDraggable
            }
            composer2.endDefaults()
            // As in composeOutlinedField, the content slot moves from bits 25–27 to bits 28–30,
            // leaving the base's overscroll slot empty.
            composeTextInputBase(
                resolvedModifier, listState, padding, verticalArrangement, horizontalAlignment, fling, enabled,
                OverscrollEffects.remember(composer2), content, composer2,
                (0x1fffffe and resolvedDirty) or ((resolvedDirty shl 3) and 0x70000000), 0
            )
        } else {
            composer2.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: Composer, _: Int ->
                composeTextInputField(
                    resolvedModifier, listState, padding, verticalArrangement, horizontalAlignment, fling,
                    enabled, content, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    /**
     * The class name is taken as a single identifier and placed under
     * BuiltInClassIds.topLevelPackage. The other make…ClassId helpers differ only in the package
     * they use.
     */
    @JvmStatic
    fun makeTopLevelClassId(name: String): ClassId {
        return ClassId(BuiltInClassIds.topLevelPackage, Name.identifier(name))
    }

    @JvmStatic
    fun makeRootClassId(name: String): ClassId {
        return ClassId(BuiltInClassIds.basePackage, Name.identifier(name))
    }

    @JvmStatic
    fun makeCollectionClassId(name: String): ClassId {
        return ClassId(BuiltInClassIds.collectionsPackage, Name.identifier(name))
    }

    /**
     * Always returns a new FailureException built from source and message alone; the exception
     * argument is not passed to it.
     */
    @JvmStatic
    fun createException(source: ErrorSource?, message: String?, exception: FailureException?): Exception {
        return FailureException(source, message)
    }

    /**
     * Appends the short name of BuiltInClassIds.boxedClassId to the given name and keeps
     * boxedClassId's package.
     */
    @JvmStatic
    fun createBoxedClassId(name: Name): ClassId {
        val boxed = BuiltInClassIds.boxedClassId
        return ClassId(boxed.packageFqName, Name.identifier(name.asString() + boxed.getShortClassName().asString()))
    }

    @JvmStatic
    fun registerTopLevelName(name: String) {
        val topLevelName = Name.identifier(name)
        val relativeClassName = AppUtils.toRootFqName(topLevelName)
        relativeClassName.unsafe.isRoot()
    }

    @JvmStatic
    fun makeSubpackageClassId(name: String): ClassId {
        return ClassId(BuiltInClassIds.subpackage, Name.identifier(name))
    }

    /**
     * Prefixes the class's short name with "U" and places it in basePackage, so a class named Int
     * becomes UInt. The package of the input classId is not kept.
     */
    @JvmStatic
    fun makeUnsignedClassId(classId: ClassId): ClassId {
        return ClassId(BuiltInClassIds.basePackage, Name.identifier("U" + classId.getShortClassName().asString()))
    }

    /**
     * Annotations are checked before the receiver type, so null annotations throw (code 33,
     * "annotations" of createContextReceiverParameterForCallable) even when the receiver type is
     * null. A null receiver type then yields null instead of a parameter. The name comes from the
     * index, so each context receiver of one owner needs a distinct index.
     */
    @JvmStatic
    fun createContextReceiverParameterForCallable(
        owner: CallableDescriptor?,
        receiverType: KotlinType?,
        customLabelName: Name?,
        annotations: Annotations?,
        index: Int
    ): ReceiverParameter? {
        if (annotations == null) {
            throwNullArgument(33)
        }
        if (receiverType == null) {
            return null
        }
        return ReceiverParameter(
            owner,
            ContextReceiver(owner, receiverType, customLabelName),
            annotations,
            IndexedNames.contextReceiverName(index)
        )
    }

    /**
     * Code 13 names propertyDescriptor of createDefaultGetter. Null annotations are rejected later
     * by createGetter with code 18. The getter is flagged as default and takes its source from the
     * property.
     */
    @JvmStatic
    fun createDefaultGetter(propertyDescriptor: PropertyDescriptor?, annotations: Annotations?): PropertyGetter {
        if (propertyDescriptor == null) {
            throwNullArgument(13)
        }
        return createGetter(propertyDescriptor, annotations, true, propertyDescriptor.getSource())
    }

    @JvmStatic
    fun createDefaultSetter(propertyDescriptor: PropertyDescriptor?, annotations: Annotations?): PropertySetter {
        if (propertyDescriptor == null) {
            // Code 0 falls to the unlisted branches and names propertyDescriptor of
            // createDefaultSetter.
            throwNullArgument(0)
        }
        // A null source is reported with code 6, whose message names sourceElement of
        // createSetter. The setter parameter gets empty annotations, and the visibility is copied
        // from the property.
        val source = propertyDescriptor.getSource() ?: throwNullArgument(6)
        val visibility = propertyDescriptor.getVisibility()
        return createSetter(propertyDescriptor, annotations, AnnotationDefaults.EMPTY, true, visibility, source)
    }

    /**
     * Returns null when the module has no class for BuiltInClassIds.enumEntriesClassId. Otherwise
     * it builds a public, final, read-only synthesized property named ENTRIES whose type is that
     * class applied to the enum's own type. Its getter has no annotations, and no setter is
     * created.
     */
    @JvmStatic
    fun createEnumEntriesProperty(enumClass: EnumClassDescriptor?): PropertyImpl? {
        if (enumClass == null) {
            throwNullArgument(26)
        }
        val module = DescriptorUtils.getContainingModule(enumClass)
        module.getCapability(CapabilityKeys.anchorProvider) as AnchorProvider?
        val entriesClass = ClassLookup.findClass(module, BuiltInClassIds.enumEntriesClassId) ?: return null
        val modality = Modality.FINAL
        val visibility = DescriptorVisibilities.PUBLIC
        val name = EnumMemberNames.ENTRIES
        val source = enumClass.getSource()
        val kind = MemberKind.SYNTHESIZED
        val property = PropertyImpl.create(enumClass, modality, visibility, false, name, kind, source)
        val getterSource = enumClass.getSource()
        val getter = PropertyGetter(
            property, AnnotationDefaults.EMPTY, modality, visibility, false, false, false, kind, null, getterSource
        )
        // The getter is attached before the type is set. getter.initialize runs only after
        // setType, because it reads the property's return type; calling it earlier would give the
        // getter no type.
        property.initialize(getter, null, null, null)
        val attributes = TypeAttributes.EMPTY
        val constructor = entriesClass.getTypeConstructor()
        // Exactly one type argument: the enum's default type. The false passed to simpleType makes
        // the resulting type non-nullable.
        val arguments = Collections.singletonList(TypeProjection(enumClass.getDefaultType()))
        property.setType(
            TypeFactory.simpleType(arguments, attributes, constructor, false),
            Collections.emptyList(),
            null,
            null,
            Collections.emptyList()
        )
        getter.initialize(property.getReturnType())
        return property
    }

    /**
     * Builds a synthesized public final function named VALUE_OF. It has one String parameter
     * called value at index 0 and returns the enum's own type, with no receivers or type
     * parameters.
     */
    @JvmStatic
    fun createEnumValueOfMethod(enumClass: EnumClassDescriptor?): SimpleFunction {
        if (enumClass == null) {
            throwNullArgument(24)
        }
        val function = SimpleFunction.create(enumClass, EnumMemberNames.VALUE_OF, MemberKind.SYNTHESIZED, enumClass.getSource())
        val parameterName = Name.identifier("value")
        val stringType = BuiltInsLookup.builtIns(enumClass).getStringType()
        val source = enumClass.getSource()
        val parameter = ValueParameter(
            function, null, 0, AnnotationDefaults.EMPTY, parameterName, stringType, false, false, false, null, source
        )
        return function.initialize(
            null, null, Collections.emptyList(), Collections.emptyList(), Collections.singletonList(parameter),
            enumClass.getDefaultType(), Modality.FINAL, DescriptorVisibilities.PUBLIC
        )
    }

    /**
     * Builds a synthesized public final function named VALUES with no parameters. It returns an
     * array of the enum's default type, taken from the enum's built-ins.
     */
    @JvmStatic
    fun createEnumValuesMethod(enumClass: EnumClassDescriptor?): SimpleFunction {
        if (enumClass == null) {
            throwNullArgument(22)
        }
        val function = SimpleFunction.create(enumClass, EnumMemberNames.VALUES, MemberKind.SYNTHESIZED, enumClass.getSource())
        val builtIns = BuiltInsLookup.builtIns(enumClass)
        return function.initialize(
            null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
            builtIns.getArrayType(enumClass.getDefaultType()), Modality.FINAL, DescriptorVisibilities.PUBLIC
        )
    }

    @JvmStatic
    fun createExtensionReceiverParameterForCallable(
        owner: CallableDescriptor?,
        receiverType: KotlinType?,
        annotations: Annotations?
    ): ReceiverParameter? {
        // Unlike the context-receiver variant, annotations are not checked here. Only a null
        // receiver type changes the result, and it yields null.
        if (receiverType == null) {
            return null
        }
        return ReceiverParameter(owner, ExtensionReceiver(owner, receiverType), annotations)
    }

    /**
     * On API 31 and above the version number comes from Api31Resolver; on older devices it is 0,
     * so PlatformVersion(0) marks that no value was resolved.
     */
    @JvmStatic
    fun createPlatformInfo(context: Context?): PlatformInfo {
        val holder = ContextHolder(context, 3)
        val version = if (Build.VERSION.SDK_INT >= 31) Api31Resolver.INSTANCE.resolve(context) else 0
        val versionInfo = PlatformVersion(version)
        return PlatformInfo(holder, versionInfo)
    }

    @JvmStatic
    fun createGetter(
        propertyDescriptor: PropertyDescriptor?,
        annotations: Annotations?,
        isDefault: Boolean,
        sourceElement: SourceElement?
    ): PropertyGetter {
        // The arguments are checked in declaration order with codes 17, 18 and 19, so only the
        // first null one is reported. The getter copies the property's modality and visibility and
        // has the DECLARATION kind.
        if (propertyDescriptor == null) {
            throwNullArgument(17)
        }
        if (annotations == null) {
            throwNullArgument(18)
        }
        if (sourceElement == null) {
            throwNullArgument(19)
        }
        return PropertyGetter(
            propertyDescriptor, annotations, propertyDescriptor.getModality(), propertyDescriptor.getVisibility(),
            isDefault, false, false, MemberKind.DECLARATION, null, sourceElement
        )
    }

    @JvmStatic
    fun createSetter(
        propertyDescriptor: PropertyDescriptor?,
        annotations: Annotations?,
        parameterAnnotations: Annotations?,
        isDefault: Boolean,
        visibility: DescriptorVisibility?,
        sourceElement: SourceElement?
    ): PropertySetter {
        // Codes 7 to 11 cover the five nullable arguments in order. Visibility comes from the
        // argument, not from the property, so a setter can be less visible than its property.
        if (propertyDescriptor == null) {
            throwNullArgument(7)
        }
        if (annotations == null) {
            throwNullArgument(8)
        }
        if (parameterAnnotations == null) {
            throwNullArgument(9)
        }
        if (visibility == null) {
            throwNullArgument(10)
        }
        if (sourceElement == null) {
            throwNullArgument(11)
        }
        val setter = PropertySetter(
            propertyDescriptor, annotations, propertyDescriptor.getModality(), visibility, isDefault, false, false,
            MemberKind.DECLARATION, null, sourceElement
        )
        // The parameter can only be created once the setter exists, because the setter is its
        // owner. Its type is the property's type, and it carries the parameter annotations rather
        // than the setter's own annotations.
        setter.parameter = PropertySetter.createSetterParameter(setter, propertyDescriptor.getType(), parameterAnnotations)
        return setter
    }
}
