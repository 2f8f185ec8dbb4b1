/*
 * Packs many unrelated roles into one holder: the constructor chosen sets kind and fills the
 * untyped value, payload and owner slots, and each method casts those slots to what its role
 * needs. Roles include constraint layout measurement, HTML printing through head/tail node visits,
 * image type, orientation and bitmap reads, OpenType single glyph substitution, map layer
 * placement, camera surface linking and frame buffering, task and capture callbacks, object
 * encoding, and draw-scope parameters. The image methods read from a stream when kind is 0 and
 * from a file descriptor for any other kind. A method only works on a holder built by its matching
 * constructor; other pairings fail on the first cast.
 */
package app.core2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.i2_2
import animatable.AnimatableValue
import animation.ShapeAnimation
import callbacks.MultiCallback
import camerainfo.CameraFrameInfo
import cameracore.AeState
import cameracore.AfState
import cameracore.AwbState
import cameracore.CameraHandle
import cameracore.CaptureCallback
import cameracore.CaptureControl
import cameracore.CaptureResult
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager
import conditions.StateChecks
import containers.HashStore
import containers.IntArrayList
import coverage.CoverageTable
import descriptors.ClassifierInfo
import dom.Element
import dom.Escaper
import dom.LeafNode
import dom.Node
import dom.PrintSettings
import dom.TextNode
import drawscope.CanvasScope
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.EncodingWriter
import engine.ResourceRef
import execution.HandlerExecutor
import executors.MainExecutors
import futures.CallbackListener
import futures.FutureCallback
import futures.FutureChain
import futures.FutureUtils
import gif.AnimatedDrawable
import glyphs.CharacterMap
import glyphs.FeatureRecord
import glyphs.GlyphLookup
import glyphs.LangSysTable
import glyphs.ScriptTable
import glyphs.SubstitutionTable
import glyphs.UnicodeScripts
import graphics.DrawCanvas
import hostcallbacks.HostCallback
import imaging.FrameInfo
import imaging.ImageFrame
import imaging.SurfaceTransform
import keyframes.KeyframeSet
import lazyinit.Lazies
import lazyinit.ThreadSafety
import loading.DecodeOptions
import loading.HeaderParser
import maplayers.StyleLayer
import masks.Mask
import measuring.MeasureResult
import outputs.OutConfig
import pools.BitmapPool
import pools.ByteArrayPool
import processing.ConsumerLinker
import processing.EffectProcessor
import processing.SurfaceEdge
import providers.ViewCallbacks
import scheduling.PendingTasks
import solver.Widget
import solver.WidgetContainer
import sorting.IndexComparator
import stores.ArrayStore
import stores.LinkedStore
import strings.Messages
import support.Checks
import support.MarkableStream
import text.Accumulator
import text.Spaces
import threads.ThreadChecks
import tracking.Tracker
import transcoding.AnimationTranscoder
import transcoding.Transcoder
import transforms.DrawTransform
import traversal.NodeVisitor
import units.Direction
import units.ScreenDensity
import viewtools.ViewController
import widgets.ComponentHost
import zsl.FrameListener
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import kotlin.collections.m0_2
import kotlin.collections.o0
import com.mobile.whitelabel.base.ActivityResultHandler
import results.ResultLauncher

// Moved out of TypedHolder.kt unchanged (the class renamed): the library roles merged into that
// class (constraintlayout's measurer and solver helpers, jsoup's node visitor and printer, image
// header and orientation readers, glyph lookup, guava's toString helper entries, CameraX and media
// transcoding callbacks, compose draw-scope parameters). No app code builds these; this file stays
// out of the build (duplicate of library code).
// One holder type serving many roles; kind selects which fields are used and how.
open class TypedHolderLibraryCopies : BitmapSource, GlyphLookup, Transcoder, NodeVisitor, FutureCallback, OnCompleteListener<Any?> {

    /**
     * The draw-scope accessors read and write the params of the CanvasScope in owner, so they need
     * a holder built from a CanvasScope (kind 8).
     */
    fun setSize(size: Long) {
        (owner as CanvasScope).params.size = size
    }

    /**
     * Resizes the container, then runs layout on the root in owner with the given pass number. The
     * container argument and owner can be different objects.
     */
    fun solveLayout(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // The min sizes are cleared while the new width and height are set, then put back clamped
        // at zero. A saved minWidth of -5 comes back as 0, and one of 40 comes back as 40.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = owner as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds the list in value from scratch. It holds every direct child whose horizontal or
     * vertical behaviour is 3, so a widget appears once even when both dimensions match.
     */
    fun updateMatchConstraintWidgets(container: WidgetContainer) {
        val widgets = value as ArrayList<Widget>
        widgets.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children[index] as Widget
            val behaviour = widget.dimensionBehaviour
            // 3 marks a dimension that matches its constraints
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                widgets.add(widget)
            }
        }
        // The graph is flagged after the list is rebuilt, whether or not any widget was found.
        container.graph.invalidated = true
    }

    /**
     * Appends to a singly linked chain whose head is payload and whose tail is owner, both set by
     * the name constructor. The new entry is linked from the old tail and becomes the tail; it
     * holds the value in payload and the name in value.
     */
    fun addEntry(entryValue: Any?, name: String?) {
        val entry = TypedHolder(17, false)
        (owner as TypedHolder).owner = entry
        owner = entry
        entry.payload = entryValue
        entry.value = name
    }

    /**
     * An exact class check is used for TextNode, so a TextNode subclass skips the text branch and
     * goes to the later branches. Any node that is neither text nor Element must be a LeafNode, or
     * the cast throws.
     */
    override fun head(node: Node, depth: Int) {
        if (node.javaClass == TextNode::class.java) {
            enterText(node as TextNode, 0, depth)
            return
        }
        if (node is Element) {
            enterElement(node, depth)
            return
        }
        enterNode(node as LeafNode, depth)
    }

    /**
     * Only bitmap and animated drawables are handled. A bitmap is wrapped with the BitmapPool held
     * in value and passed to payload. Any other drawable, or an empty resource, yields null.
     */
    override fun transcode(resource: ResourceRef, options: DecodeOptions): ResourceRef? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (payload as i2_2).b(PooledBitmaps.wrap(drawable.bitmap, value as BitmapPool), options)
        }
        if (drawable is AnimatedDrawable) {
            return (owner as AnimationTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Maps a code point to a glyph through the character map in value, then applies the
     * single-glyph substitutions of the font features that apply to the code point's script.
     * Results are cached per original glyph in the table, so later calls for the same glyph skip
     * the feature work. owner may list the enabled feature tags; null enables all.
     */
    override fun glyphId(codePoint: Int): Int {
        val glyph = (value as CharacterMap).glyphId(codePoint)
        if (codePoint < 0 || codePoint > 1114111) {
            throw IllegalArgumentException(Messages.withNumber(codePoint, "Invalid codepoint: "))
        }
        if (codePoint < 0 || codePoint > 1114111) {
            throw IllegalArgumentException(Messages.withNumber(codePoint, "Invalid codepoint: "))
        }
        val script: String
        if (Character.getType(codePoint) == 0) {
            script = "Unknown"
        } else {
            // A code point that is not itself a range start gets -(insertion point) - 1 from the
            // search, and -found - 2 turns that into the start just below it. With rangeStarts [0,
            // 65, 128] and code point 70, found is -3 and index is 1.
            val found = Arrays.binarySearch(UnicodeScripts.rangeStarts, codePoint)
            val index = if (found < 0) -found - 2 else found
            script = UnicodeScripts.scriptNames[index]
        }
        val tags = UnicodeScripts.tagsByScript[script] as Array<String>
        val table = payload as SubstitutionTable
        val enabledFeatures = owner as List<*>?
        val cache = table.glyphCache
        // A code point missing from the character map gives -1, which is returned without touching
        // either cache.
        if (glyph == -1) {
            return -1
        }
        val cached = cache[glyph] as Int?
        if (cached != null) {
            return cached
        }
        // Pick the script tag of the code point that the font supports
        val scriptTag: String? = run {
            // A lone "Inherited" tag, or a lone "DFLT" tag the font lacks, reuses the last script
            // chosen. If none was chosen yet, the first script key of the table is used, which
            // assumes the table has at least one script.
            if (tags.size == 1) {
                val only = tags[0]
                if ("Inherited" == only || "DFLT" == only && !table.scripts.containsKey(only)) {
                    if (table.lastScript == null) {
                        table.lastScript = table.scripts.keys.iterator().next() as String
                    }
                    return@run table.lastScript
                }
            }
            // Otherwise the first tag the font supports wins and is remembered as lastScript. If
            // none is supported, tags[0] is used, which finds no script table, so the glyph is
            // cached unchanged.
            for (candidate in tags) {
                if (table.scripts.containsKey(candidate)) {
                    table.lastScript = candidate
                    return@run candidate
                }
            }
            tags[0]
        }
        var featureList: List<FeatureRecord> = Collections.emptyList()
        val script2 = table.scripts[scriptTag] as ScriptTable?
        val langSystems: Collection<LangSysTable>
        // When a default language system exists it is added after all named ones, so its features
        // come last before any sorting.
        if (script2 != null) {
            if (script2.defaultLangSys == null) {
                langSystems = script2.langSysTables.values as Collection<LangSysTable>
            } else {
                val withDefault = ArrayList<LangSysTable>(script2.langSysTables.values as Collection<LangSysTable>)
                withDefault.add(script2.defaultLangSys)
                langSystems = withDefault
            }
        } else {
            langSystems = Collections.emptyList()
        }
        if (!langSystems.isEmpty()) {
            val features = ArrayList<FeatureRecord>()
            featureList = features
            for (langSys in langSystems) {
                // A required feature index is added ahead of that language system's other
                // features, unless it is 65535 or past the end of the feature list.
                val required = langSys.requiredFeature
                if (required != 65535) {
                    if (required < table.features.size) {
                        features.add(table.features[required])
                    }
                }
                // Feature indices past the end are skipped. A feature shared by several language
                // systems is added once per system, and duplicates are not removed.
                for (index in langSys.featureIndices) {
                    if (index < table.features.size && (enabledFeatures == null || enabledFeatures.contains(table.features[index].tag))) {
                        features.add(table.features[index])
                    }
                }
            }
            // Vertical alternates replace the plain vertical forms
            for (record in features) {
                if (record.tag != "vrt2") {
                    continue
                }
                val iterator = features.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().tag == "vert") {
                        iterator.remove()
                    }
                }
                break
            }
            // Sorting happens only when an enabled list was given and there are at least two
            // records, using IndexComparator over that list.
            if (enabledFeatures != null && features.size > 1) {
                Collections.sort(features, IndexComparator(enabledFeatures, 3))
            }
        }
        // Substitutions chain: each feature's lookups act on the glyph left by the ones before. If
        // one feature maps 10 to 12 and a later one maps 12 to 15, the result is 15.
        var substituted = glyph
        for (record in featureList) {
            for (lookupIndex in record.table.lookupIndices as IntArray) {
                val lookup = table.lookups[lookupIndex]
                // Only lookups whose b is 1 are applied; the rest are logged and skipped, and that
                // feature's other lookups still run.
                if (lookup.b == 1) {
                    for (subTable in lookup.e as Array<androidx.datastore.preferences.protobuf.j_2>) {
                        // Within a lookup, only the first subtable whose coverage contains the
                        // current glyph is applied.
                        val coverageIndex = (subTable.b as CoverageTable).coverageIndex(substituted)
                        if (coverageIndex >= 0) {
                            substituted = subTable.b(substituted, coverageIndex)
                            break
                        }
                    }
                } else {
                    Log.d(
                        "PdfBox-Android",
                        "Skipping GSUB feature '" + record.tag + "' because it requires unsupported lookup table type " + lookup.b
                    )
                }
            }
        }
        // The forward cache is keyed by the original glyph, and reverseCache maps the result back
        // to it.
        cache.put(glyph, substituted)
        table.reverseCache.put(substituted, glyph)
        return substituted
    }

    fun enterElement(element: Element, depth: Int) {
        element.appendHead(payload as Accumulator, owner as PrintSettings)
    }

    /**
     * payload, the layer to sit above, takes precedence over owner, the layer to sit below. With
     * neither set, the layer is bound with no position.
     */
    fun addLayer(layer: StyleLayer) {
        val below = owner as String?
        val above = payload as String?
        if (above != null) {
            layer.bindTo(value as MapboxStyleManager, LayerPosition(above, null, null))
            return
        }
        if (below != null) {
            layer.bindTo(value as MapboxStyleManager, LayerPosition(null, below, null))
            return
        }
        layer.bindTo(value as MapboxStyleManager, null)
    }

    /**
     * Kind 0 rewinds the buffered stream so decoding starts at its beginning. Any other kind
     * decodes from the file descriptor that value's d() returns.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            0 -> {
                val stream = (value as com.bumptech.glide.load.data.h_2).b as BufferedImageStream
                stream.reset()
                return BitmapDecoding.decode(stream, options, this)
            }
            else -> {
                val fileDescriptor: FileDescriptor = (value as com.bumptech.glide.load.data.h_2).d().fileDescriptor
                val sdkInt = Build.VERSION.SDK_INT
                var bitmap: Bitmap? = null
                // On API 34, a hardware config request goes through software when the workaround
                // flag is set and needsSoftwareDecode agrees. The image is decoded as ARGB_8888,
                // converted to a hardware bitmap, and the options get HARDWARE back on success, on
                // failure and when decoding returns null.
                if (sdkInt == 34) {
                    val hardwareRequested = if (sdkInt != 34 || options.inPreferredConfig != Bitmap.Config.HARDWARE) {
                        false
                    } else {
                        HardwareConfig.workaroundFlag.get() as Boolean
                    }
                    if (hardwareRequested && BitmapDecoding.needsSoftwareDecode(this)) {
                        val preferredConfig = options.inPreferredConfig
                        val hardwareConfig = Bitmap.Config.HARDWARE
                        Checks.checkArgument("", preferredConfig == hardwareConfig)
                        // Decode in software first, then convert to a hardware bitmap
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val decoded: Bitmap? = try {
                            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                        } catch (e: Throwable) {
                            options.inPreferredConfig = Bitmap.Config.HARDWARE
                            throw e
                        }
                        if (decoded != null) {
                            bitmap = try {
                                BitmapDecoding.toHardware(decoded)
                            } catch (e: Throwable) {
                                decoded.recycle()
                                options.inPreferredConfig = Bitmap.Config.HARDWARE
                                throw e
                            }
                            // The software copy is recycled once the hardware bitmap exists, so
                            // only the converted bitmap is returned.
                            decoded.recycle()
                        }
                        options.inPreferredConfig = hardwareConfig
                        return bitmap
                    }
                }
                // Every other case decodes directly with the caller's options unchanged.
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                return bitmap
            }
        }
    }

    /**
     * Reports whether any header parser in owner accepts the image, stopping at the first match.
     * An empty parser list returns false.
     */
    @Throws(IOException::class)
    override fun hasParserMatch(): Boolean {
        when (kind) {
            0 -> {
                val parsers = owner as List<*>
                val stream = (value as com.bumptech.glide.load.data.h_2).b as BufferedImageStream
                stream.reset()
                val pool = payload as ByteArrayPool
                // Each parser's finally block resets the stream to this mark, so every parser
                // reads from the same start and a throwing parser still leaves it rewound.
                stream.mark(5242880)
                val size = parsers.size
                var matched = false
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    val accepted = try {
                        parser.matches(stream, pool)
                    } finally {
                        stream.reset()
                    }
                    if (accepted) {
                        matched = true
                        break
                    }
                }
                return matched
            }
            else -> {
                // For file descriptors, each parser gets a fresh buffered stream over a new
                // FileInputStream. The stream is released and d() is called after every parser,
                // including one that throws, whose exception is rethrown.
                val parsers = owner as List<*>
                val rewinder = value as com.bumptech.glide.load.data.h_2
                val pool = payload as ByteArrayPool
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val accepted = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.d().fileDescriptor), pool)
                        parser.matches(stream, pool)
                    } catch (e: Throwable) {
                        stream?.release()
                        rewinder.d()
                        throw e
                    }
                    stream!!.release()
                    rewinder.d()
                    if (accepted) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Kind 0 caps the stream's mark limit at its current buffer size, under the stream's lock.
     * Other kinds have nothing to stop.
     */
    override fun stopBufferGrowth() {
        when (kind) {
            0 -> {
                val stream = (value as com.bumptech.glide.load.data.h_2).b as BufferedImageStream
                synchronized(stream) {
                    stream.markLimit = stream.buffer.size
                }
                return
            }
            else -> return
        }
    }

    /**
     * Only elements write a closing part; text and leaf nodes are finished in head.
     */
    override fun tail(node: Node, depth: Int) {
        if (node is Element) {
            exitElement(node, depth)
        }
    }

    fun enterNode(node: LeafNode, depth: Int) {
        node.appendHead(payload as Accumulator, owner as PrintSettings)
    }

    fun exitElement(element: Element, depth: Int) {
        element.appendTail(payload as Accumulator, owner as PrintSettings)
    }

    /**
     * Bit 1 is always set on the escape flags; head passes 0, so text nodes are escaped with flags
     * 1.
     */
    fun enterText(textNode: TextNode, flags: Int, depth: Int) {
        Escaper.escape(payload as Accumulator, textNode.wholeText(), owner as PrintSettings, flags or 1)
    }

    /**
     * Kind 0 rewinds the stream before handing it to the parsers. Other kinds try each parser on a
     * fresh stream, as in hasParserMatch.
     */
    @Throws(IOException::class)
    override fun readOrientation(): Int {
        when (kind) {
            0 -> {
                val parsers = owner as List<*>
                val stream = (value as com.bumptech.glide.load.data.h_2).b as BufferedImageStream
                stream.reset()
                return j4_2.r(parsers, stream, payload as ByteArrayPool)
            }
            else -> {
                val parsers = owner as List<*>
                val rewinder = value as com.bumptech.glide.load.data.h_2
                val pool = payload as ByteArrayPool
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val orientation = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.d().fileDescriptor), pool)
                        parser.readOrientation(stream, pool)
                    } catch (e: Throwable) {
                        stream?.release()
                        rewinder.d()
                        throw e
                    }
                    stream!!.release()
                    rewinder.d()
                    // -1 means a parser found no orientation, so the next parser is tried. -1 is
                    // returned only when all parsers give -1 or the list is empty.
                    if (orientation != -1) {
                        return orientation
                    }
                }
                return -1
            }
        }
    }

    /**
     * Links one output edge to its consumer. The transform takes the input resolution and the
     * config's crop, rotation and mirroring; the camera from payload is included only when the
     * input carries a camera transform.
     */
    fun linkOutput(input: SurfaceEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as SurfaceEdge
        val resolution: Size = input.streamSpec.resolution
        val cropRect: Rect = (entry.key as OutConfig).cropRect
        val camera = if (input.hasCameraTransform) payload as CameraHandle? else null
        val rotationDegrees = (entry.key as OutConfig).rotationDegrees
        val mirroring = (entry.key as OutConfig).mirroring
        val transform = SurfaceTransform(resolution, cropRect, camera, rotationDegrees, mirroring)
        val format = (entry.key as OutConfig).format
        // This must run on the main thread on an open output that has no consumer yet. The linked
        // flag is set before the async chain starts, so a second call fails at once even while the
        // first surface future is pending.
        ThreadChecks.checkMainThread()
        output.checkNotClosed()
        StateChecks.check("Consumer can only be linked once.", !output.consumerLinked)
        output.consumerLinked = true
        val surface = output.settableSurface
        val future: FutureChain = FutureUtils.transformAsync(
            surface.surfaceFuture(),
            ConsumerLinker(output, surface, format, transform, null),
            MainExecutors.mainThreadExecutor()
        )
        // Completion of the chained future is reported on the main thread to a MultiCallback built
        // with this holder and the output.
        val callback = MultiCallback(23, this, output)
        val executor: HandlerExecutor = MainExecutors.mainThreadExecutor()
        future.addListener(CallbackListener(0, future, callback), executor)
    }

    /**
     * Drops the task's key from the pending map under its lock, then cancels the scheduled future.
     * Passing false lets it finish if already running rather than interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        val tasks = value as PendingTasks
        val key = payload as String
        val future: Future<*> = owner as ScheduledFuture<*>
        synchronized(tasks.pending) {
            tasks.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Both outcomes clear f on the api call in owner. A failure also removes every collected
     * capture callback from the control and empties the list, so none is removed twice.
     */
    override fun onFailure(t: Throwable) {
        (owner as com.google.android.gms.common.api.internal.a0_2).f = null
        val callbacks = value as ArrayList<CaptureCallback>
        if (!callbacks.isEmpty()) {
            for (callback in callbacks) {
                (payload as CaptureControl).removeCallback(callback)
            }
            callbacks.clear()
        }
    }

    override fun onSuccess(result: Any?) {
        (owner as com.google.android.gms.common.api.internal.a0_2).f = null
    }

    /**
     * value maps classes to object encoders; payload holds the second map the writer needs, and
     * owner is the fallback encoder handed to the writer.
     */
    @Throws(IOException::class)
    fun encode(obj: Any, stream: ByteArrayOutputStream) {
        val objectEncoders = value as HashMap<Any?, Any?>
        val writer = EncodingWriter(stream, objectEncoders, payload as HashMap<Any?, Any?>, owner as ObjectEncoder)
        // The encoder is looked up by the object's exact class, so a subclass without its own
        // entry fails with EncodingException.
        val encoder: Encoder? = objectEncoders[obj.javaClass] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + obj.javaClass)
        }
        encoder.encode(obj, writer)
    }

    // Only frames with converged focus, exposure and white balance are kept; the oldest is dropped beyond three
    fun enqueueFrame(frame: ImageFrame) {
        // A frame is kept only when focus is locked or passively focused and both exposure and
        // white balance have converged. Any other frame is closed right away and not queued.
        val info: FrameInfo = frame.imageInfo()
        var evicted: Any? = null
        val result: CaptureResult? = if (info is CameraFrameInfo) info.captureResult else null
        if (result!!.afState() != AfState.LOCKED_FOCUSED && result.afState() != AfState.PASSIVE_FOCUSED
            || (result.aeState() != AeState.CONVERGED || result.awbState() != AwbState.CONVERGED)
        ) {
            frame.close()
            return
        }
        // The plain lock object in payload guards the frame deque.
        synchronized(payload!!) {
            // With three frames held, the one at the back is removed before the new frame goes to
            // the front, so the deque holds at most three.
            if ((value as ArrayDeque<*>).size >= 3) {
                evicted = (value as ArrayDeque<*>).removeLast()
            }
            (value as ArrayDeque<ImageFrame>).addFirst(frame)
        }
        // The evicted frame is closed outside the lock, and only when owner holds a listener.
        if (owner as FrameListener? != null && evicted != null) {
            (evicted as ImageFrame).close()
        }
    }

    fun getCanvas(): DrawCanvas {
        return (owner as CanvasScope).params.canvas
    }

    /**
     * Returns the first type other than UNKNOWN that a parser reports, reading from the start of
     * the stream for kind 0 and from a fresh stream per parser otherwise. UNKNOWN comes back when
     * no parser recognises the image.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageType {
        when (kind) {
            0 -> {
                val parsers = owner as List<*>
                val stream = (value as com.bumptech.glide.load.data.h_2).b as BufferedImageStream
                stream.reset()
                return j4_2.t(parsers, stream, payload as ByteArrayPool)
            }
            else -> {
                val parsers = owner as List<*>
                val rewinder = value as com.bumptech.glide.load.data.h_2
                val pool = payload as ByteArrayPool
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val type = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.d().fileDescriptor), pool)
                        parser.readType(stream)
                    } catch (e: Throwable) {
                        stream?.release()
                        rewinder.d()
                        throw e
                    }
                    stream!!.release()
                    rewinder.d()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    fun getSize(): Long {
        return (owner as CanvasScope).params.size
    }

    /**
     * Starts a new line and pads it to depth times the indent amount, capped by the max padding
     * unless that is -1. Depth 3 with indent 1 gives 3 spaces from Spaces.cache; depth 10 with
     * indent 4 and max 30 gives 30, taken from the second call because it is over 20.
     */
    fun indent(depth: Int) {
        val accum = (payload as Accumulator).appendChar('\n')
        val settings = owner as PrintSettings
        var width = depth * settings.indentAmount
        val maxPadding = settings.maxPaddingWidth
        if (width < 0) {
            throw IllegalArgumentException("width must be >= 0")
        }
        if (maxPadding < -1) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (maxPadding != -1) {
            width = Math.min(width, maxPadding)
        }
        val cache = Spaces.cache
        accum.appendString(if (width < 21) cache[width] else kotlin.text.c0_2.m(width, " "))
    }

    /**
     * Reuses the single MeasureResult from payload for every widget, so calls must not overlap.
     * Behaviours and current sizes are copied in, the measurer is called, and the measured size
     * and baseline are copied back onto the widget. The return value says whether a solver pass is
     * still needed.
     */
    fun measure(strategy: Int, measurer: androidx.constraintlayout.widget.f_2, widget: Widget): Boolean {
        val result = payload as MeasureResult
        val behaviour = widget.dimensionBehaviour
        val matchDefaults = widget.matchConstraintDefault
        result.horizontalBehaviour = behaviour[0]
        result.verticalBehaviour = behaviour[1]
        result.horizontalDimension = widget.getWidth()
        result.verticalDimension = widget.getHeight()
        result.needsSolverPass = false
        result.strategy = strategy
        val horizontalMatch = result.horizontalBehaviour == 3
        val verticalMatch = result.verticalBehaviour == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // A dimension that matches its constraints, with a positive ratio and a match default of
        // 4, is reported to the measurer with behaviour 1 instead of 3.
        if (horizontalRatio && matchDefaults[0] == 4) {
            result.horizontalBehaviour = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            result.verticalBehaviour = 1
        }
        measurer.b(widget, result)
        widget.setWidth(result.measuredWidth)
        widget.setHeight(result.measuredHeight)
        widget.hasBaseline = result.measuredHasBaseline
        widget.setBaselineDistance(result.measuredBaseline)
        // strategy is reset so the next measure starts from a cleared value.
        result.strategy = 0
        return result.needsSolverPass
    }

    fun setCanvas(canvas: DrawCanvas) {
        (owner as CanvasScope).params.canvas = canvas
    }

    fun setDensity(density: ScreenDensity) {
        (owner as CanvasScope).params.density = density
    }

    fun setLayoutDirection(direction: Direction) {
        (owner as CanvasScope).params.layoutDirection = direction
    }

    /**
     * kind names the role; the other three slots get their meaning from the constructor that set
     * them, and each method casts them to its role's types.
     */
    var kind: Int = 0
    var value: Any? = null
    var payload: Any? = null
    var owner: Any? = null

    /**
     * Sets all four slots directly, for roles without a dedicated constructor, such as the chain
     * entries and kind 0 or 1 holders.
     */
    constructor(value: Any?, payload: Any?, owner: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.payload = payload
        this.owner = owner
    }

    /**
     * Starts an empty chain for addEntry: head and tail are the same new node until the first
     * entry is added.
     */
    constructor(name: String?) {
        kind = 18
        val head = TypedHolder(17, false)
        payload = head
        owner = head
        value = name
    }

    /**
     * Sets up HTML printing: head, tail and indent append to the accumulator in payload using the
     * settings in owner.
     */
    constructor(root: Node, accum: Accumulator, settings: PrintSettings) {
        kind = 20
        value = root
        payload = accum
        owner = settings
    }

    constructor(context: Context) {
        kind = 15
        value = context
        payload = ArrayList<Any?>()
    }

    /**
     * Builds two lists in step with the masks: value[i] animates mask i's path and payload[i]
     * animates its opacity, both sized to the mask count.
     */
    constructor(masks: List<*>) {
        kind = 9
        owner = masks
        value = ArrayList<Any?>(masks.size)
        payload = ArrayList<Any?>(masks.size)
        for (index in 0 until masks.size) {
            val animations = value as ArrayList<Any?>
            val path: KeyframeSet = (masks[index] as Mask).path
            animations.add(ShapeAnimation(path.keyframes as List<*>))
            val opacity: AnimatableValue = (masks[index] as Mask).opacity
            (payload as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * The host callback gets this holder, so it can reach the two stores through it.
     */
    constructor(host: ComponentHost) {
        kind = 12
        value = ArrayStore(0)
        payload = LinkedStore()
        owner = HostCallback(3, this, host)
    }

    /**
     * payload is a bare lock object for the frame deque, which is sized for the three frames
     * enqueueFrame keeps.
     */
    constructor(listener: FrameListener?) {
        kind = 4
        payload = Any()
        value = ArrayDeque<Any?>(3)
        owner = listener
    }

    /**
     * The payload is created lazily with no thread safety, so it should be read from one thread.
     */
    constructor(view: View) {
        kind = 27
        value = view
        payload = Lazies.create(ThreadSafety.NONE, ViewCallbacks(this, 24))
        owner = ViewController(view)
    }

    /**
     * payload is the enclosing holder, or null when there is none.
     */
    constructor(classifierDescriptor: ClassifierInfo, arguments: List<*>, outer: TypedHolder?) {
        kind = 16
        value = classifierDescriptor
        owner = arguments
        payload = outer
    }

    /**
     * The draw transform is built with this holder, which gives it the scope's params.
     */
    constructor(scope: CanvasScope) {
        kind = 8
        owner = scope
        value = DrawTransform(this, 8)
    }

    constructor(argumentRange: IntRange, unboxParameters: Array<List<*>>, method: Method?) {
        kind = 6
        value = argumentRange
        payload = unboxParameters
        owner = method
    }

    /**
     * value is the list filled by updateMatchConstraintWidgets, and payload the MeasureResult
     * shared by every measure call.
     */
    constructor(container: WidgetContainer) {
        kind = 5
        value = ArrayList<Any?>()
        payload = MeasureResult()
        owner = container
    }

    /**
     * payload is the camera that linkOutput uses when an input has a camera transform.
     */
    constructor(camera: CameraHandle?, processor: EffectProcessor) {
        kind = 7
        payload = camera
        value = processor
    }

    /**
     * Serves as the capture future callback: owner is cleared on success or failure, and failure
     * removes the listed callbacks from the control.
     */
    constructor(
        apiCall: com.google.android.gms.common.api.internal.a0_2,
        control: CaptureControl,
        callbacks: ArrayList<*>
    ) {
        kind = 22
        owner = apiCall
        value = callbacks
        payload = control
    }

    constructor(
        allDependencies: List<*>,
        modulesWhoseInternalsAreVisible: o0,
        directExpectedByDependencies: m0_2,
        allExpectedByDependencies: o0
    ) {
        kind = 28
        owner = allDependencies
        value = modulesWhoseInternalsAreVisible
        payload = directExpectedByDependencies
    }

    /**
     * Both arguments are checked for null before they are stored. value wraps the stream with the
     * pool, and kind 0 sends every image read through it.
     */
    constructor(stream: MarkableStream, parsers: ArrayList<*>, pool: ByteArrayPool) {
        kind = 0
        Checks.checkNotNull(pool, "Argument must not be null")
        payload = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        owner = parsers
        value = com.bumptech.glide.load.data.h_2(stream, pool)
    }

    /**
     * Kind 1 sends image reads through the descriptor branches, which open a new stream for each
     * parser.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: ByteArrayPool) {
        kind = 1
        Checks.checkNotNull(pool, "Argument must not be null")
        payload = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        owner = parsers
        value = com.bumptech.glide.load.data.h_2(descriptor)
    }

    /**
     * Kinds 13 and 23 start with int lists of 8 and 16. Kind 23 also gets a store and a tracker.
     * Every other kind gets a single store in value.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                value = IntArrayList(8)
            }
            23 -> {
                value = IntArrayList(16)
                payload = HashStore()
                owner = Tracker()
            }
            else -> {
                value = HashStore()
            }
        }
    }
}
