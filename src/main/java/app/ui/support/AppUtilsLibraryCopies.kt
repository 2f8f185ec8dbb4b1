// Helpers of AppUtils' companion that copy library code (Kotlin reflection and metadata, the
// preferences DataStore, transitions, Compose grid and colours) or that nothing calls, moved
// here unchanged; they stay out of the build.
package app.ui.support

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.firebase.messaging.u_2
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import datastore.AppDataStore
import datastore.DataStore
import decay.rememberDecayAnimationSpec
import graphics.Color
import grid.GridCells
import grid.GridScope
import grid.GridSlotCache
import grid.GridState
import gridlayout.GridLayout
import lambdas.ColumnSlotsCalculation
import layout.HorizontalArrangement
import app.dispatch4.PaddingValues
import metadata.AnnotationArgument
import metadata.AnnotationData
import metadata.AnnotationValue
import metadata.ArrayKClassValue
import metadata.ArrayValue
import metadata.BooleanValue
import metadata.ByteValue
import metadata.CharValue
import metadata.DoubleValue
import metadata.EnumValue
import metadata.FloatValue
import metadata.IntValue
import metadata.KClassValue
import metadata.LongValue
import metadata.ShortValue
import metadata.StringValue
import metadata.UByteValue
import metadata.UIntValue
import metadata.ULongValue
import metadata.UShortValue
import names.FqName
import names.FqNameUnsafe
import names.Name
import overscroll.OverscrollEffect
import overscroll.rememberOverscrollEffect
import preferences.PreferenceKey
import preferences.Preferences
import proto.ProtoAnnotation
import proto.ProtoValue
import proto.ProtoValueType
import reflection.ReflectAnnotation
import reflection.ReflectClassUtils
import saveable.rememberSaveable
import scopes.DescriptorKindFilter
import scopes.MemberScope
import scopes.ResolutionScope
import scrolling.DefaultFlingBehavior
import scrolling.FlingBehavior
import serialization.Flags
import serialization.NameResolver
import ui.Modifier
import java.io.File
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Groups stateless conversion and UI helpers. Every method takes what it needs as arguments,
 * except setSuppressLayout, which also reads and clears the LAYOUT_API_AVAILABLE flag, and the
 * composables, which read the current composition.
 */
object AppUtilsLibraryCopies {
        /**
         * Builds a fully qualified name that sits directly under the root package, from a short
         * name alone.
         */
        fun toRootFqName(shortName: Name): FqName {
            return FqName(FqNameUnsafe(shortName.asString(), FqName.ROOT.fqName, shortName))
        }

        /**
         * Returns the stored value when get gives a non-null result. Otherwise it returns
         * defaultValue, so the result is never null.
         */
        fun getValueOrDefault(preferences: Preferences, key: PreferenceKey, defaultValue: Serializable): Any {
            return preferences.get(key) ?: defaultValue
        }

        /**
         * The name filter is always MemberScope.ALL_NAME_FILTER. Only the kind filter varies,
         * chosen by the mask; for example, a defaultMask of 3 has bit 0 set and so uses ALL.
         */
        fun getCollection(scope: ResolutionScope, kindFilter: DescriptorKindFilter, defaultMask: Int): Collection<*> {
            // Bit 0 of the mask selects the default kind filter instead of the given one.
            val filter = if ((defaultMask and 1) != 0) DescriptorKindFilter.ALL else kindFilter
            return scope.getContributedDescriptors(filter, MemberScope.ALL_NAME_FILTER)
        }

        fun setSuppressLayout(vg: ViewGroup?, isSuppressed: Boolean) {
            when {
                // On Q and newer the call is made directly with no guard.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    u_2.x(vg, isSuppressed)
                }
                // The flag starts the same way for every call. Once a NoSuchMethodError clears it,
                // every later call on an older platform skips the call and does nothing.
                LAYOUT_API_AVAILABLE -> {
                    // Older platforms may lack the method; stop trying after the first failure.
                    try {
                        u_2.x(vg, isSuppressed)
                    } catch (e: NoSuchMethodError) {
                        LAYOUT_API_AVAILABLE = false
                    }
                }
            }
        }

        /**
         * Presizes the list to the number of annotations and wraps them in array order, one
         * ReflectAnnotation each. An empty array gives an empty list.
         */
        fun wrapAnnotations(annotations: Array<out Annotation>): ArrayList<ReflectAnnotation> {
            val result = ArrayList<ReflectAnnotation>(annotations.size)
            annotations.forEach { annotation ->
                result.add(ReflectAnnotation(annotation))
            }
            return result
        }

        /**
         * Compares each annotation's class id, taken as one fully qualified name, with fqName. It
         * wraps the first match, or returns null when none matches.
         */
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): ReflectAnnotation? {
            val annotation = annotations.find {
                ReflectClassUtils.getClassId(g5_2.q(g5_2.p(it))).asSingleFqName() == fqName
            }
            return annotation?.let { ReflectAnnotation(it) }
        }

        fun readAnnotationValue(valueProto: ProtoValue, strings: NameResolver): AnnotationArgument? {
            // Unsigned values are checked before the signed table. Their stored number is
            // narrowed, then reinterpreted. For example, an intValue of 255 for an unsigned byte
            // becomes the byte -1 and then 255u. Unsigned CHAR, FLOAT or other types throw.
            if (Flags.IS_UNSIGNED.get(valueProto.flags)) {
                return when (valueProto.type) {
                    ProtoValueType.BYTE -> UByteValue(valueProto.intValue.toByte().toUByte())
                    ProtoValueType.SHORT -> UShortValue(valueProto.intValue.toShort().toUShort())
                    ProtoValueType.INT -> UIntValue(valueProto.intValue.toInt().toUInt())
                    ProtoValueType.LONG -> ULongValue(valueProto.intValue.toULong())
                    else -> error("Cannot read value of unsigned type: ${valueProto.type}")
                }
            }
            // Integral, char and boolean values all come from the same Long field. BOOLEAN is true
            // for any non-zero number. CHAR takes the low bits as a code unit, so 65 gives 'A'.
            return when (valueProto.type) {
                ProtoValueType.BYTE -> ByteValue(valueProto.intValue.toByte())
                ProtoValueType.SHORT -> ShortValue(valueProto.intValue.toShort())
                ProtoValueType.INT -> IntValue(valueProto.intValue.toInt())
                ProtoValueType.LONG -> LongValue(valueProto.intValue)
                ProtoValueType.CHAR -> CharValue(valueProto.intValue.toInt().toChar())
                ProtoValueType.FLOAT -> FloatValue(valueProto.floatValue)
                ProtoValueType.DOUBLE -> DoubleValue(valueProto.doubleValue)
                ProtoValueType.BOOLEAN -> BooleanValue(valueProto.intValue != 0L)
                ProtoValueType.STRING -> StringValue(strings.getString(valueProto.stringValue))
                // An arrayDimensionCount of 0 means a plain class reference. Any other count wraps
                // the class in that many array levels.
                ProtoValueType.CLASS -> {
                    val className = getClassName(strings, valueProto.classId)
                    val arrayDimensionCount = valueProto.arrayDimensionCount
                    if (arrayDimensionCount == 0) {
                        KClassValue(className)
                    } else {
                        ArrayKClassValue(className, arrayDimensionCount)
                    }
                }
                ProtoValueType.ENUM -> EnumValue(
                    getClassName(strings, valueProto.classId),
                    strings.getString(valueProto.enumValueId),
                )
                ProtoValueType.ANNOTATION -> AnnotationValue(readAnnotation(valueProto.annotation, strings))
                // Elements are read recursively. Any element whose type is null is dropped rather
                // than kept as a placeholder.
                ProtoValueType.ARRAY -> ArrayValue(
                    valueProto.arrayElementList.mapNotNull { element -> readAnnotationValue(element, strings) }
                )
                null -> null
            }
        }

        @Composable
        fun getStringRes(@StringRes resId: Int): String {
            // Reads the Resources from the composition, so this can only be called from a
            // composable.
            val resources = LocalResources.current
            return resources.getString(resId)
        }

        @Composable
        fun getStringWithArgs(
            @StringRes resId: Int,
            vararg args: Any,
        ): String {
            val resources = LocalResources.current
            return resources.getString(resId, *args)
        }

        /**
         * The class name goes through getClassName, so local classes keep their dot prefix.
         * Arguments whose value reads as null are dropped. If two arguments share a name, toMap
         * keeps the later one.
         */
        fun readAnnotation(annotation: ProtoAnnotation, strings: NameResolver): AnnotationData {
            val className = getClassName(strings, annotation.id)
            val arguments = annotation.argumentList.mapNotNull { argument ->
                readAnnotationValue(argument.value, strings)?.let { value ->
                    strings.getString(argument.nameId) to value
                }
            }.toMap()
            return AnnotationData(className, arguments)
        }

        // Local class names are marked with a leading dot.
        fun getClassName(strings: NameResolver, index: Int): String {
            val name = strings.getQualifiedClassName(index)
            return if (strings.isLocalClassName(index)) ".$name" else name
        }

        /**
         * Leaves the colour unchanged when alpha is NaN or at least 1. Otherwise it scales the
         * existing alpha, so 0.8 with an alpha of 0.5 becomes 0.4. Values below 1 are passed on as
         * they are.
         */
        fun multiplyAlpha(t: Long, alpha: Float): Long {
            if (alpha.isNaN() || alpha >= 1f)
                return t
            return Color.copyWithAlpha(t, Color.getAlpha(t) * alpha)
        }

        /**
         * The flags are checked in a fixed priority, and only the first true one applies. For
         * example, verificationAttentionNeeded wins even when shouldAddPassword is also true. When
         * all three are false, the else branch runs.
         */
        fun setOptionStatusIcons(binding: LayoutApplicationOptionsBinding, verificationAttentionNeeded: Boolean, shouldAddPassword: Boolean, noPassword: Boolean) {
            binding.residentialHistory.apply {
                when {
                    verificationAttentionNeeded -> {
                        d_2.P(optionStatusIcon, optionStatusSecondIcon, true)
                    }
                    shouldAddPassword -> {
                        d_2.a(optionStatusIcon, optionStatusSecondIcon)
                    }
                    noPassword -> {
                        d_2.b(optionStatusIcon, optionStatusSecondIcon)
                    }
                    else -> {
                        d_2.c(optionStatusIcon, optionStatusSecondIcon)
                    }
                }
            }
        }

        /**
         * The default state is kept across recreation through GridState.Saver. The default fling
         * behaviour is recreated only when the decay spec changes.
         */
        @Composable
        fun VerticalGrid(
            columns: GridCells,
            modifier: Modifier,
            state: GridState = rememberSaveable(saver = GridState.Saver) { GridState(0, 0) },
            contentPadding: PaddingValues,
            verticalSpacing: Float,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingBehavior = rememberDecayAnimationSpec().let { decay ->
                remember(decay) { DefaultFlingBehavior(decay) }
            },
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect = rememberOverscrollEffect(),
            content: GridScope.() -> Unit,
        ) {
            // The arrangement's spacing separates the columns; verticalSpacing separates items in a column.
            val spacing = horizontalArrangement.spacing
            // The column slots are cached until the columns, the arrangement or the padding
            // change. A new verticalSpacing alone does not recompute them.
            val slots = remember(columns, horizontalArrangement, contentPadding) {
                GridSlotCache(ColumnSlotsCalculation(contentPadding, columns, horizontalArrangement))
            }
            // Passes verticalSpacing before the arrangement's spacing. Keep this order in step
            // with GridLayout's parameters, or the two gaps would swap.
            GridLayout(
                state,
                slots,
                modifier,
                contentPadding,
                flingBehavior,
                userScrollEnabled,
                overscrollEffect,
                verticalSpacing,
                spacing,
                content,
            )
        }
}
