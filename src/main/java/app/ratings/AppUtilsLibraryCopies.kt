/*
 * Turns a row of barcode modules into a fixed-size bit matrix by scaling and centring it.
 * Subclasses supply the module pattern through encodeToBits, which fillAlternating can help fill
 * from run widths. The companion holds standalone helpers for views, slot tables, tasks,
 * coroutines, filters, threads, navigation, scaling, map styles and an icon. getCheckIcon alone
 * keeps state between calls, in cachedCheckIcon, and the abstract hooks at the end are left wholly
 * to subclasses.
 */
package app.ratings

import activity.ActivityResultOwner
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import apierrors.Preconditions
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeNavigator
import app.slottable.ops.SlotTable
import app.util3.CaptureResultWrapper
import app.util3.MultiRoleHolder
import app.util3.MultiTypeHolder
import barcode.CodeWriter
import barcode.EncodeHintType
import checks.ArgumentChecks
import colors.ColorConstants
import colors.SolidBrush
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.x_2
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.CustomRasterSourceOptions
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.models.RateUsData
import filters.ContentFilter
import filtersources.FilterSource
import flows.FlowCollectorScope
import items.ItemSource
import items.ItemValidator
import jobs.CoroutineFailure
import jobs.CoroutineLauncher
import locations.LocationCallbackWrapper
import mapsource.GeoJsonSource
import mapsource.MapSource
import mapsource.TypedSource
import matrix.BitMatrix
import navigation.BackPressCallback
import navigation.NamedArgument
import navigation.NavGraphBuilder
import navigation.SavedStateKeys
import rendering.NameRenderer
import scaling.ScaleMode
import scopes.ResumableContinuation
import style.PropertyValue
import styleutils.TextSanitizer
import stylesources.CustomStyleSource
import stylesources.StyleSource
import threads.NamedThreadFactory
import transitions.TransitionFactory
import typenodes.TypeNode
import types.ContentSource
import types.TypeDescriptor
import rm.PropertyValueConverter
import vectors.ClosePath
import vectors.ImageVector
import vectors.ImageVectorBuilder
import vectors.LineTo
import vectors.MoveTo
import vectors.PathNode
import vectors.RelativeLineTo
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min


// Moved out of AppUtils.kt unchanged (the class renamed from AppUtils): a one-dimensional barcode
// writer (zxing's) and helpers copied from libraries (Compose slot table and navigation, Play
// services tasks, coroutines, Mapbox styles, vector icons) under obfuscated names. No app code
// calls them; this file stays out of the build (duplicate of library classes).
abstract class AppUtilsLibraryCopies : CodeWriter {

    /**
     * Used as the total quiet-zone width in modules whenever the hints carry no MARGIN entry.
     */
    open fun getDefaultMargin(): Int = 10

    /**
     * Draws the encoded bars into a matrix at least 200 pixels wide and 200 pixels high.
     * The margin comes from the hints when given, else from [getDefaultMargin].
     */
    override fun encode(contents: String, size: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix {
        // Empty contents fail here with IllegalArgumentException, before any margin parsing or
        // encoding happens.
        require(contents.isNotEmpty()) { "Found empty contents" }

        val defaultMargin = getDefaultMargin()
        // The hint value is parsed from its string form, so an Integer or a numeric String both
        // work; a null or non-numeric value makes parseInt throw NumberFormatException.
        val qrMargin: Int = if (hints.containsKey(EncodeHintType.MARGIN)) {
            Integer.parseInt(hints[EncodeHintType.MARGIN].toString())
        } else {
            defaultMargin
        }

        val encoded = encodeToBits(contents)
        var inputWidth = encoded.size
        // The margin is counted once in total here; the centring below splits the spare width
        // between both sides.
        val fullWidth = inputWidth + qrMargin

        // Worked example: 67 modules with margin 10 give fullWidth 77, outputWidth 200, multiple
        // 200 / 77 = 2 and leftPadding (200 - 134) / 2 = 33, so the bars span pixels 33 to 166.
        val outputWidth = max(200, fullWidth)
        // The height is always 200 pixels.
        val outputHeight = max(1, 200)

        // Integer division floors, so every module is a whole number of pixels wide; once
        // fullWidth exceeds 200, outputWidth equals fullWidth and multiple is 1.
        val multiple = outputWidth / fullWidth

        // Centres the bars in the leftover width; with 250 modules and margin 10, outputWidth is
        // 260, multiple 1 and leftPadding 5.
        val leftPadding = (outputWidth - inputWidth * multiple) / 2

        val output = BitMatrix(outputWidth, outputHeight)

        var inputX = 0
        var outputX = leftPadding
        // Only true modules are written, each as a column multiple pixels wide and the full
        // height; false modules stay clear in the fresh matrix.
        while (inputX < inputWidth) {
            if (encoded[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight)
            }

            inputX++
            outputX += multiple
        }

        return output
    }

    /**
     * Must return one entry per module, true for a dark bar; its length sets inputWidth.
     */
    abstract fun encodeToBits(contents: String): BooleanArray

    companion object {


        /**
         * Makes each line exactly lineSpacing pixels tall by adding the gap to the font's own
         * interline spacing as extra; with font spacing 19 and lineSpacing 24 the extra is 5. A
         * negative value is rejected first, and when the two are equal nothing is changed.
         */
        fun TextView.setFontLineSpacing(lineSpacing: Int) {
            ArgumentChecks.requireNonNegative(lineSpacing)
            val line = paint.getFontMetricsInt(null)
            if (lineSpacing != line) {
                val lineSpacingExtra = (lineSpacing - line).toFloat()
                this.setLineSpacing(lineSpacingExtra, 1.0f)
            }
        }

        /**
         * Writes into the object arguments of the most recently pushed op code, whose objectCount
         * slots sit at the tail of objectArgs; with objectArgsSize 10 and objectCount 3, offset 0
         * lands at index 7.
         */
        fun SlotTable.setSlotValue(offset: Int, value: Any?) {
            val info = opCodes[opCodesSize - 1]
            val index = (objectArgsSize - info.objectCount) + offset
            objectArgs[index] = value
        }

        /**
         * Same tail addressing as setSlotValue, with the base computed once and shared by both
         * writes.
         */
        fun SlotTable.setTwoSlotValues(
            aIndex: Int,
            aValue: Any?,
            bIndex: Int,
            bValue: Any?,
        ) {
            val info = opCodes[opCodesSize - 1]
            val base = objectArgsSize - info.objectCount
            objectArgs[base + aIndex] = aValue
            objectArgs[base + bIndex] = bValue
        }

        /**
         * A successful status completes the task with result; any other status completes it with
         * the exception built from that status, so each call settles the task one way or the
         * other.
         */
        fun <T> completeTask(status: Status, result: T, taskCompletionSource: TaskCompletionSource<T>) {
            if (status.isSuccess) {
                taskCompletionSource.setResult(result)
            } else {
                taskCompletionSource.setException(Preconditions.toApiException(status))
            }
        }

        /**
         * Runs [block] in place and returns its result, or [COROUTINE_SUSPENDED] when it suspended
         * or the coroutine still has to wait before completing.
         */
        fun resumeWithBlock(
            coroutine: ResumableContinuation,
            receiver: ResumableContinuation,
            block: suspend ResumableContinuation.() -> Any?,
        ): Any? {
            // The suspend block is invoked as a plain two-argument function, receiver first and
            // the coroutine as its continuation; any throw becomes a CoroutineFailure so it takes
            // the same completion path as a returned value.
            val result: Any? = try {
                (block as (ResumableContinuation, ResumableContinuation) -> Any?).invoke(receiver, coroutine)
            } catch (t: Throwable) {
                CoroutineFailure(false, t)
            }

            // A block that suspended hands back the marker at once and will resume the coroutine
            // later itself.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // If completion is still pending the caller also sees the suspension marker; otherwise
            // onUndispatchedCompletion runs before a failure is rethrown or the unboxed state is
            // returned.
            val state = coroutine.completeWithResult(result)
            if (state === CoroutineLauncher.COMPLETION_PENDING) return COROUTINE_SUSPENDED
            coroutine.onUndispatchedCompletion()
            if (state is CoroutineFailure) throw state.cause
            return CoroutineLauncher.unboxState(state)
        }

        /**
         * Filters built here are always case-sensitive; a null source leaves sources null rather
         * than an empty set.
         */
        fun ContentSource.createFilter(logicalOr: Boolean = false, source: FilterSource? = null): ContentFilter {
            return ContentFilter(
                this,
                isCaseSensitive = true,
                logicalOr,
                sources = if (source != null) setOf(source) else null,
            )
        }

        /**
         * Writes three lines about the type itself, then two lines per node while walking from its
         * declaration node outward through containingNode until it returns null.
         */
        fun describeType(type: TypeDescriptor): String {
            return buildString {

                "type: $type".appendLineTo(this)
                "hashCode: ${type.hashCode()}".appendLineTo(this)
                "javaClass: ${type.javaClass.canonicalName}".appendLineTo(this)
                var typeNode: TypeNode? = type.declarationNode()
                while (typeNode != null) {
                    "fqName: ${NameRenderer.DEFAULT.render(typeNode)}".appendLineTo(this)
                    "javaClass: ${typeNode.javaClass.canonicalName}".appendLineTo(this)
                    typeNode = typeNode.containingNode()
                }
            }
        }

        /**
         * Always ends with a plain newline character, independent of the platform line separator.
         */
        fun String.appendLineTo(builder: StringBuilder) {
            builder.append(this)
            builder.append('\n')
        }

        /**
         * Waits for a batch whose flags contain 0x42 and whose items all pass validation,
         * then returns its first item.
         */
        suspend fun ItemSource.awaitFirstValid(): Any? {
            // Keeps awaiting batches with no limit and returns the first item of the first batch
            // that matches; the flag test passes when any bit of the mask is set, not only when
            // all are.
            while (true) {
                val batch = awaitNext()
                val items = batch.items
                if ((batch.flags and 0x42) != 0 && items.all { ItemValidator.isValid(it) }) {
                    return items[0]
                }
            }
        }

        /**
         * Thread count is processors minus one, clamped to between 2 and 4: one core gives 2, four
         * cores give 3, eight cores give 4.
         */
        fun newFixedPool(daemonThreads: Boolean): ExecutorService {
            val factory = NamedThreadFactory(daemonThreads)
            return Executors.newFixedThreadPool(
                max(
                    2,
                    min(
                        Runtime.getRuntime()
                            .availableProcessors() - 1,
                        4
                    )
                ),
                factory
            )
        }

        /**
         * With a lifecycle owner the callback goes to addLifecycleCallback tied to that owner;
         * without one it goes to addCallback.
         */
        fun ActivityResultOwner.addBackPressCallback(
            lifecycleOwner: LifecycleOwner? = null,
            onBackPressed: (BackPressCallback) -> Unit,
        ) {
            val callback = BackPressCallback(onBackPressed)
            if (lifecycleOwner != null) {
                this.addLifecycleCallback(lifecycleOwner, callback)
            } else {
                this.addCallback(callback)
            }
        }

        /**
         * Null until getCheckIcon first builds the icon, after which that same instance is
         * returned.
         */
        var cachedCheckIcon: ImageVector? = null

        /**
         * Writes runs of alternating values starting at start and returns the total written; with
         * start 0, measures [2, 1, 3] and startValue true it writes T T F T T T and returns 6. The
         * target needs room for start plus the sum of measures.
         */
        fun fillAlternating(target: BooleanArray, start: Int, measures: IntArray, startValue: Boolean): Int {
            var currentValue = startValue
            var currentIndex = start
            var total = 0
            for (measure in measures) {
                for (j in 0 until measure) {
                    target[currentIndex++] = currentValue
                }
                total += measure
                currentValue = !currentValue
            }
            return total
        }

        /**
         * The pop transitions default to the enter and exit transitions passed in, since later
         * parameter defaults may read earlier parameters.
         */
        fun NavGraphBuilder.addComposableDestination(
            route: String,
            arguments: List<NamedArgument> = emptyList(),
            deepLinks: List<SavedStateKeys> = emptyList(),
            enterTransition: ((Any?) -> Any?)? = null,
            exitTransition: ((Any?) -> Any?)? = null,
            popEnterTransition: ((Any?) -> Any?)? = enterTransition,
            popExitTransition: ((Any?) -> Any?)? = exitTransition,
            content: FlowCollectorScope,
        ) {
            // The destination is bound to the navigator registered for ComposeNavigator in this
            // graph's provider.
            val composeDestination = navigatorProvider.getNavigator(ComposeNavigator::class).let { navigator ->
                    ComposeDestination(navigator, route, content)
                }
            // Arguments go into a map by name, so a repeated name keeps the later argument.
            arguments.forEach { namedArgument ->
                composeDestination.arguments[namedArgument.name] = namedArgument.argument
            }
            deepLinks.forEach { deepLink ->
                composeDestination.deepLinks.add(deepLink)
            }
            composeDestination.enterTransition = enterTransition
            composeDestination.exitTransition = exitTransition
            composeDestination.popEnterTransition = popEnterTransition
            composeDestination.popExitTransition = popExitTransition

            // The destination is built only after every field is set, and the built result is what
            // joins the graph.
            destinations.add(composeDestination.build())
        }

        /**
         * Fit takes the smaller factor so the whole source fits; crop takes the larger so the
         * target is covered. For 100 by 50 into 200 by 200, widthScale 2.0 and heightScale 4.0
         * give 2.0 for fit and 4.0 for crop; other modes throw.
         */
        fun computeScale(width: Int, height: Int, targetWidth: Int, targetHeight: Int, scaleType: ScaleMode): Double {
            val widthScale = targetWidth.toDouble() / width
            val heightScale = targetHeight.toDouble() / height

            return when (scaleType) {
                ScaleMode.FIT_CENTER -> min(widthScale, heightScale)
                ScaleMode.CROP_CENTER -> max(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Reads the source's "type" property and picks a branch by it; a RuntimeException while
         * unwrapping counts as no type, and every branch that builds a source binds it to this
         * style.
         */
        fun Style.createSourceFromStyle(sourceId: String): StyleSource? {
            val styleSourceType = getStyleSourceProperty(sourceId, "type")
            val typeAsString: String? =
                (try { TextSanitizer.unwrap(styleSourceType) } catch (ex: RuntimeException) { null }) as String?
            var createdStyleSource: StyleSource? = null
            when (typeAsString) {
                "geojson" -> {
                    // A "data" property value is stored in the layer cache before the cache is
                    // wrapped in a GeoJsonSource.
                    val stylePropertyValue = PropertyValue(
                        "data",
                        PropertyValueConverter.toValue("")
                    )
                    val syncData = MapSource(
                        sourceId
                    )
                    syncData.layerCache["data"] = stylePropertyValue
                    val typedStyleSource = GeoJsonSource(syncData)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "vector" -> {
                    // This and the raster, raster-dem, raster-array and image branches share one
                    // pattern: a holder's two maps are copied into the new TypedSource's source
                    // and volatile properties, each branch passing its own integer to the
                    // constructor.
                    val styleSourceCustomData = MultiTypeHolder(sourceId)
                    val typedStyleSource = TypedSource(
                        sourceId,
                        4
                    )
                    typedStyleSource.sourceProperties().putAll(styleSourceCustomData.first)
                    typedStyleSource.volatileProperties().putAll(styleSourceCustomData.second)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "raster" -> {
                    val styleSourceCustomData = CaptureResultWrapper(
                        sourceId,
                        5
                    )
                    val typedStyleSource = TypedSource(
                        sourceId,
                        3
                    )
                    typedStyleSource.sourceProperties().putAll(styleSourceCustomData.owner)
                    typedStyleSource.volatileProperties().putAll(styleSourceCustomData.value)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "raster-dem" -> {
                    val styleSourceCustomData = MultiRoleHolder(sourceId)
                    val typedStyleSource = TypedSource(
                        sourceId,
                        2
                    )
                    typedStyleSource.sourceProperties().putAll(styleSourceCustomData.primary)
                    typedStyleSource.volatileProperties().putAll(styleSourceCustomData.secondary)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "raster-array" -> {
                    val styleSourceCustomData = LocationCallbackWrapper(
                        sourceId
                    )
                    val typedStyleSource = TypedSource(
                        sourceId,
                        1
                    )
                    typedStyleSource.sourceProperties().putAll(styleSourceCustomData.properties)
                    typedStyleSource.volatileProperties().putAll(styleSourceCustomData.volatileProperties)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "custom-geometry" -> {
                    // Custom sources are created with the builder's default options.
                    val customGeometrySourceOptions: CustomGeometrySourceOptions =
                        CustomGeometrySourceOptions.Builder().build()
                    val typedStyleSource = CustomStyleSource(
                        sourceId,
                        customGeometrySourceOptions
                    )
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "custom-raster" -> {
                    val customRasterSourceOptions: CustomRasterSourceOptions =
                        CustomRasterSourceOptions.Builder().build()
                    val typedStyleSource = CustomStyleSource(
                        sourceId,
                        customRasterSourceOptions
                    )
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                "image" -> {
                    // Both maps are set to new empty HashMaps, so the putAll calls below copy
                    // nothing.
                    val styleSourceCustomData = TransitionFactory()
                    styleSourceCustomData.properties = HashMap()
                    styleSourceCustomData.volatileProperties = HashMap()
                    val typedStyleSource = TypedSource(sourceId, 0)
                    typedStyleSource.sourceProperties().putAll(styleSourceCustomData.properties)
                    typedStyleSource.volatileProperties().putAll(styleSourceCustomData.volatileProperties)
                    typedStyleSource.style = this
                    createdStyleSource = typedStyleSource
                }

                // No type reported for this source: nothing is created and nothing is logged.
                null -> return null

                else -> {
                    // An unrecognised type is logged and yields null.
                    MapboxLogger.logE("StyleSourcePlugin", "Source type: $typeAsString unknown.")
                    createdStyleSource = null
                }
            }
            return createdStyleSource
        }

        /**
         * Returns the cached icon when present; otherwise builds a 24 by 24 vector with one
         * black-filled closed path from fixed coordinates and stores it for later calls.
         */
        fun getCheckIcon(): ImageVector {
            return cachedCheckIcon ?: ImageVectorBuilder(
                "Filled.Check", 24.0f, 24.0f,
                24.0f, 24.0f, autoMirror = false,
            ).apply {
                val fill = SolidBrush(ColorConstants.black)
                val pathData = ArrayList<PathNode>(32)
                pathData.add(MoveTo(9.0f, 16.17f))
                pathData.add(LineTo(4.83f, 12.0f))
                pathData.add(RelativeLineTo(-1.42f, 1.41f))
                pathData.add(LineTo(9.0f, 19.0f))
                pathData.add(LineTo(21.0f, 7.0f))
                pathData.add(RelativeLineTo(-1.41f, -1.41f))
                pathData.add(ClosePath)
                addPath(pathData, fill = fill)
            }.build().also { cachedCheckIcon = it }
        }
    }

    /**
     * These hooks have no behaviour in this class; subclasses define all of them.
     */
    abstract fun isFlingEnough(velocityX: Float, velocityY: Float): Boolean
    abstract fun setMarginStart(params: ViewGroup.MarginLayoutParams, marginStart: Int)
    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, margin: Int, width: Int)
    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int
    abstract fun toPixels(dp: Int): Float
    abstract fun handleMessage(message: x_2)
    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getPeekHeight(): Int
    abstract fun getMinWidth(): Int
    abstract fun getMinHeight(): Int
    abstract fun getPaddingTop(): Int
    abstract fun getDefaultDuration(): Int
    abstract fun getChildAnchor(parent: CoordinatorLayout): Int
    abstract fun isValidVelocity(velocity: Float): Boolean
    abstract fun onFailure(throwable: Throwable)
    abstract fun isViewDismissible(view: View): Boolean
    abstract fun getViewOffset(view: View): Int
    abstract fun canSwipeView(view: View, velocity: Float): Boolean
}

