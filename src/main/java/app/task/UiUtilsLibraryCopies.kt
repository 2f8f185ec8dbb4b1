/*
 * Gathers unrelated helpers on one object for drawing layers, positioning ellipsized text, setting
 * up navigation, audio, font metadata, serializer lookup and tree walking. The functions do not
 * call one another. The state they share is the cached UiUtils.audioManager and the caches each
 * RenderNode keeps: its paint, its rounded path and its draw scope. drawNode is the longest path:
 * it prepares a layer, records it if needed, applies transform and clip by hand on software
 * canvases, registers the layer with the parent being recorded, draws, and then undoes its canvas
 * changes. readMetadata walks a big-endian table directory down to a little-endian table and
 * returns offsets into it.
 */
package app.task

import android.content.Context
import android.graphics.Paint
import android.media.AudioManager
import android.os.Looper
import android.text.Layout
import androidx.lifecycle.s1_2
import collection.DefaultTable
import collection.HashSetTable
import com.google.android.gms.internal.measurement.g5_2
import conversions.UnitConverter
import graphics.draw.CanvasDrawScope
import graphics.draw.DrawScope
import errors.UnknownDownloadResultException
import geometry.Offsets
import graphics.BitmapSource
import graphics.CanvasFactory
import graphics.DrawCanvas
import graphics.GraphicsErrors
import graphics.ImageSource
import graphics.PaintFactory
import graphics.PathFactory
import graphics.PathOps
import graphics.PathPath
import graphics.Rectangle
import graphics.RoundedRectPath
import layers.RenderNode
import lookup.SerializerLookup
import metadata.Metadata
import navigation.NavBackStack
import app.navigation.compose.ComposeNavigator
import app.navigation.compose.DialogNavigator
import app.navigation.compose.NavGraphNavigator
import nodes.ChildList
import nodes.Node
import nodes.Parent2
import org.json.JSONException
import org.json.JSONObject
import painters.ImageWithSize
import reflection.KClassRef
import registry.BuiltinSerializers
import registry.TypeRegistry
import rendering.RenderTarget
import app.svg.SdkCore
import serialization.SerializationException
import serialization.Serializer
import tasks.TaskExecutors
import tasks.WaitLatch
import textlayout.LayoutCache
import visitors.TreeVisitor
import java.io.IOException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import app.dialog.actions.FloatFieldSetter
import compat.BundleApi34
import rounding.RoundingUtils

/**
 * Library code that stood in UiUtils.kt (compose ui drawing, layers and node traversal, compose text ellipsis offsets, media3's audio manager lookup, emoji2's font metadata reader, kotlinx.serialization's serializer lookup, an SDK trace); no app code of its own reaches it, so it stays out of the build.
 */
object UiUtilsLibraryCopies {
    @JvmField
    var sharedTarget: RenderTarget? = null

    /**
     * Packs the bitmap's width into the high 32 bits and its height into the low 32 bits of one
     * Long, so a 200x100 bitmap gives (200 shl 32) or 100. The source must be a BitmapSource or
     * the cast throws ClassCastException, and retryCount is copied onto the result unchanged.
     */
    fun wrapWithSize(imageSource: ImageSource, retryCount: Int): ImageWithSize {
        val bitmap = (imageSource as BitmapSource).bitmap
        val width = bitmap.width.toLong() shl 32
        val height = bitmap.height.toLong() and 0xFFFFFFFF
        val imageWithSize = ImageWithSize(imageSource, width or height)
        imageWithSize.retryCount = retryCount
        return imageWithSize
    }

    /**
     * All four edges are inclusive, so with left 0 and right 10 a point at x = 10 is inside. NaN
     * coordinates fail every comparison and return false.
     */
    fun Offsets.containsPoint(x: Float, y: Float): Boolean {
        return x >= this.left && x <= this.right && y >= this.top && y <= this.bottom
    }

    /**
     * Builds a back stack and registers three navigators on its controller's provider: first the
     * graph navigator, which is given the same provider it is added to, then the compose and
     * dialog navigators.
     */
    fun createWithDefaults(context: Context): NavBackStack {
        val navBackStack = NavBackStack(context)
        val controller = navBackStack.controller
        val navigatorProvider = controller.navigatorProvider
        navigatorProvider.addNavigator(NavGraphNavigator(navigatorProvider))
        val navigatorProvider2 = controller.navigatorProvider
        navigatorProvider2.addNavigator(ComposeNavigator())
        navigatorProvider2.addNavigator(DialogNavigator())
        return navBackStack
    }

    /**
     * Does nothing for a released node. Each canvas change made before drawing is undone after
     * drawing: Z enabled for a shadow, a save or saveLayer carrying the transform, and a clip
     * save. The canvas is therefore left as it came in.
     */
    fun drawNode(drawScope: DrawScope, renderNode: RenderNode) {
        val drawCanvas = drawScope.getDrawContext().getCanvas()
        // This is the layer currently recording into this scope. When it is null the node is drawn
        // without being registered as anyone's dependency.
        val parentLayer = drawScope.getDrawContext().layer as RenderNode?
        val layerImpl = renderNode.impl
        if (!renderNode.isReleased) {
            renderNode.prepare()
            // The draw block is recorded only when the impl holds no display list yet, so later
            // draws reuse the existing recording.
            if (!layerImpl.hasDisplayList()) {
                try {
                    renderNode.impl.record(renderNode.density, renderNode.layoutDirection, renderNode, renderNode.drawBlock)
                } catch (e: Throwable) {
                }
            }
            // Z ordering is turned on only for a positive shadow elevation and is turned off again
            // after drawing.
            val drawsShadow = layerImpl.getShadowElevation() > 0.0f
            if (drawsShadow) {
                drawCanvas.enableZ()
            }
            val canvas = CanvasFactory.getNativeCanvas(drawCanvas)
            // Read once and reused for the clip decision and the final restore, so the save made
            // for a software canvas is paired with exactly one restore.
            val hardwareAccelerated = canvas.isHardwareAccelerated
            // Software canvases get the layer's offset, alpha and transform applied by hand.
            if (!hardwareAccelerated) {
                val topLeft = renderNode.topLeft
                // topLeft and size each hold two 32-bit ints: x or width in the high half, y or
                // height in the low half. For topLeft (10 shl 32) or 20 and size (100 shl 32) or
                // 50, the bounds are left 10, top 20, right 110 and bottom 70.
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 0xFFFFFFFFL).toInt().toFloat()
                val size = renderNode.size
                val right = (size shr 32).toInt() + left
                val bottom = (size and 0xFFFFFFFFL).toInt() + top
                val alpha = layerImpl.getAlpha()
                val colorFilter = layerImpl.getColorFilter()
                val blendMode = layerImpl.getBlendMode()
                // A plain save is enough when alpha is not below 1, the blend mode is 3, there is
                // no color filter and the compositing strategy is not 1. Otherwise an offscreen
                // layer bounded by the node's rectangle is opened with a paint carrying the alpha,
                // blend mode and filter.
                if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && layerImpl.getCompositingStrategy() != 1) {
                    canvas.save()
                } else {
                    // The paint is created the first time it is needed and kept on the node. Its
                    // alpha, blend mode and filter are set again on every draw.
                    var paint = renderNode.paint
                    if (paint == null) {
                        paint = PaintFactory.createPaint()
                        renderNode.paint = paint
                    }
                    paint.setAlpha(alpha)
                    paint.setBlendMode(blendMode)
                    paint.setColorFilter(colorFilter)
                    canvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                }
                // Translating first makes the layer matrix apply in the node's own coordinates,
                // with the origin at its top-left corner.
                canvas.translate(left, top)
                canvas.concat(layerImpl.getMatrix())
            }
            // Hardware canvases skip this manual clip. On software canvases, the outline type
            // decides the clip shape.
            val clipToOutline = !hardwareAccelerated && renderNode.clipToOutline
            if (clipToOutline) {
                drawCanvas.save()
                val outline = renderNode.getOutline()
                // A Rectangle clips to its rect, a RoundedRectPath to a path built from its round
                // rect, and a PathPath to its own path. Any other outline type throws.
                if (outline is Rectangle) {
                    DrawCanvas.clipToRect(drawCanvas, outline.rect)
                } else if (outline is RoundedRectPath) {
                    // The node's cached path is rewound and refilled rather than reallocated. Only
                    // the first draw creates it.
                    var roundRectPath = renderNode.roundRectPath
                    if (roundRectPath != null) {
                        roundRectPath.path.rewind()
                    } else {
                        roundRectPath = PathFactory.createPath()
                        renderNode.roundRectPath = roundRectPath
                    }
                    PathOps.addRoundRect(roundRectPath, outline.roundRect)
                    drawCanvas.clipPath(roundRectPath)
                } else {
                    if (outline !is PathPath) {
                        throw UnknownDownloadResultException(0)
                    }
                    drawCanvas.clipPath(outline.path)
                }
            }
            // Registers this node as a child of the parent layer, which is allowed only while the
            // parent's tracker is tracking. The tracker keeps one child in dependency. When a
            // second child arrives it switches to a HashSetTable, moving the first child into it
            // and clearing the single slot.
            if (parentLayer != null) {
                val tracker = parentLayer.childTracker
                if (!tracker.isTracking) {
                    GraphicsErrors.throwIllegalState("Only add dependencies during a tracking")
                }
                val dependencies = tracker.dependencies as HashSetTable?
                if (dependencies != null) {
                    dependencies.add(renderNode)
                } else if (tracker.dependency as RenderNode? != null) {
                    val emptySet = DefaultTable.EMPTY
                    val hashSetTable = HashSetTable()
                    val dependency = tracker.dependency as RenderNode?
                    hashSetTable.add(dependency!!)
                    hashSetTable.add(renderNode)
                    tracker.dependencies = hashSetTable
                    tracker.dependency = null
                } else {
                    tracker.dependency = renderNode
                }
                // Checks the previous pass's dependencies. A node found there is removed from the
                // set, or cleared from the single slot, and counts as kept. Only a node not seen
                // in the last pass raises parentLayerUsages, so a child drawn in two passes in a
                // row is counted once.
                val oldDependencies = tracker.oldDependencies as HashSetTable?
                val isNewDependency = if (oldDependencies != null) {
                    !oldDependencies.remove(renderNode)
                } else if (tracker.oldDependency as RenderNode? !== renderNode) {
                    true
                } else {
                    tracker.oldDependency = null
                    false
                }
                if (isNewDependency) {
                    renderNode.parentLayerUsages++
                }
            }
            // On software canvases the node's own CanvasDrawScope, created once and cached, is
            // pointed at this canvas with the node's density, direction, size and layer. The five
            // previous values are put back in finally, so a throwing drawContent still leaves the
            // scope as it was.
            if (!CanvasFactory.getNativeCanvas(drawCanvas).isHardwareAccelerated) {
                var canvasDrawScope = renderNode.drawScope
                if (canvasDrawScope == null) {
                    canvasDrawScope = CanvasDrawScope()
                    renderNode.drawScope = canvasDrawScope
                }
                val drawContext = canvasDrawScope.drawContext
                val density = renderNode.density
                val layoutDirection = renderNode.layoutDirection
                val drawSize = UnitConverter.toSize(renderNode.size)
                val drawParams = (drawContext.owner as CanvasDrawScope).drawParams
                val previousDensity = drawParams.density
                val previousLayoutDirection = drawParams.layoutDirection
                val previousCanvas = drawContext.getCanvas()
                val previousSize = drawContext.getSize()
                val previousLayer = drawContext.layer as RenderNode?
                drawContext.setDensity(density)
                drawContext.setLayoutDirection(layoutDirection)
                drawContext.setCanvas(drawCanvas)
                drawContext.setSize(drawSize)
                drawContext.layer = renderNode
                drawCanvas.save()
                try {
                    renderNode.drawContent(canvasDrawScope)
                } finally {
                    drawCanvas.restore()
                    drawContext.setDensity(previousDensity)
                    drawContext.setLayoutDirection(previousLayoutDirection)
                    drawContext.setCanvas(previousCanvas)
                    drawContext.setSize(previousSize)
                    drawContext.layer = previousLayer
                }
            } else {
                // Hardware canvases hand the drawing to the layer impl.
                layerImpl.draw(drawCanvas)
            }
            // The clip save, the Z setting and the software save or saveLayer are each undone only
            // if they were made above.
            if (clipToOutline) {
                drawCanvas.restore()
            }
            if (drawsShadow) {
                drawCanvas.disableZ()
            }
            if (!hardwareAccelerated) {
                canvas.restore()
            }
        }
    }

    /**
     * Synchronized on the object, so callers run one at a time. On a looper thread other than the
     * main one, the lookup runs on the background executor while this thread blocks on the latch.
     * On the main thread the system service is fetched here and cached in UiUtils.audioManager.
     */
    @Synchronized
    fun getAudioManager(context: Context): AudioManager {
        val applicationContext = context.applicationContext
        if (applicationContext != null) {
            UiUtils.audioManager = null
        }
        val audioManager = UiUtils.audioManager
        if (audioManager != null) {
            return audioManager
        }
        // A thread with no looper takes the direct path below, just as the main thread does.
        val looper = Looper.myLooper()
        // Off the main thread the service is fetched on the executor while this thread waits.
        if (looper != null && looper != Looper.getMainLooper()) {
            val task = WaitLatch()
            TaskExecutors.backgroundExecutor().execute(DispatchRunnable(0, applicationContext, task))
            task.await()
            // Returns whatever the cached field holds once the latch is released. The !! throws
            // NullPointerException if it is still null.
            return UiUtils.audioManager!!
        }
        val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        UiUtils.audioManager = systemService
        return systemService
    }

    /**
     * Returns JSON text of the form {"init": current millis}. If put throws JSONException, the
     * object stays empty and "{}" is returned.
     */
    fun createInitTrace(): String {
        val e2e = JSONObject()
        try {
            e2e.put("init", System.currentTimeMillis())
        } catch (e: JSONException) {
            val sdkCore = SdkCore.INSTANCE
        }
        return e2e.toString()
    }

    /**
     * Returns non-zero only for an ellipsized left-to-right line (direction 1) whose left edge
     * lies before 0. The text up to the ellipsis plus the ellipsis glyph gives a width, and the
     * offset is |lineLeft| plus the room left in the layout, halved when the line is centered.
     * Example: lineLeft -20, ellipsis start at x 80, glyph width 10, layout width 100. The width
     * is 100 + 10 = 110, so the offset is 20 + (100 - 110) = 10, or 15 when centered.
     */
    fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        val layoutCache = LayoutCache.cache
        return if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != 1 || !(lineLeft < 0.0f)) {
            0.0f
        } else {
            val lineStart = layout.getLineStart(line)
            val workingEllipsisHmax = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            val width = paint.measureText("\u2026") + workingEllipsisHmax
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                Math.abs(lineLeft) + (layout.width.toFloat() - width) / 2.0f
            } else {
                Math.abs(lineLeft) + (layout.width.toFloat() - width)
            }
        }
    }

    /**
     * Mirrors the left case for right-to-left lines (direction -1) whose right edge goes past the
     * layout width; the result is negative. Example: layout width 100, lineRight 120, ellipsis
     * start at x 40, glyph width 10. The width is 80 + 10 = 90, so the offset is (100 - 120) -
     * (100 - 90) = -30, or -25 when centered.
     */
    fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
        val layoutCache = LayoutCache.cache
        return if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != -1 || !(layout.width < layout.getLineRight(line))) {
            0.0f
        } else {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            val workingEllipsisHmax = layout.getLineRight(line) - primaryHorizontal
            val width = paint.measureText("\u2026") + workingEllipsisHmax
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                (layout.width.toFloat() - layout.getLineRight(line)) - (layout.width.toFloat() - width) / 2.0f
            } else {
                (layout.width.toFloat() - layout.getLineRight(line)) - (layout.width.toFloat() - width)
            }
        }
    }

    /**
     * Works on a duplicate, so the caller's buffer keeps its position and byte order. The header
     * is read big-endian: 4 bytes skipped, an unsigned 16-bit table count (a count over 100 is
     * rejected), 6 more bytes skipped, then 16-byte directory records.
     */
    @Throws(IOException::class)
    fun readMetadata(byteBuffer: MappedByteBuffer): Metadata {
        val duplicate = byteBuffer.duplicate()
        duplicate.order(ByteOrder.BIG_ENDIAN)
        (duplicate as Buffer).position(duplicate.position() + 4)
        val tableCount = duplicate.short.toInt() and 0xffff
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        (duplicate as Buffer).position(duplicate.position() + 6)
        // Find the offset of the metadata table in the font's table directory.
        var tableIndex = 0
        var metadataOffset = -1L
        while (true) {
            if (tableIndex >= tableCount) {
                metadataOffset = -1L
                break
            }
            // Each record is a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more skipped
            // bytes. The offset from a record with a different tag is overwritten on the next
            // pass, and running out of records resets it to -1.
            val tag = duplicate.int
            (duplicate as Buffer).position(duplicate.position() + 4)
            metadataOffset = duplicate.int.toLong() and 4294967295L
            (duplicate as Buffer).position(duplicate.position() + 4)
            if (1835365473 == tag) {
                break
            }
            tableIndex++
        }
        // Jumps to the table's absolute offset, skips 12 bytes and reads an unsigned entry count.
        // Each 12-byte entry holds a tag, an offset relative to the table and one ignored int.
        if (metadataOffset != -1L) {
            (duplicate as Buffer).position(duplicate.position() + (metadataOffset - duplicate.position()).toInt())
            (duplicate as Buffer).position(duplicate.position() + 12)
            val entryCount = duplicate.int.toLong() and 4294967295L
            for (entryIndex in 0 until entryCount) {
                val tag = duplicate.int
                val entryOffset = duplicate.int.toLong() and 4294967295L
                duplicate.int
                // The first entry carrying either tag constant is used. Its data is little-endian
                // and starts with a root offset relative to its own position. The vtable start is
                // that root position minus the signed int stored there, and the vtable size is the
                // short at the vtable start.
                if (1164798569 == tag || 1701669481 == tag) {
                    (duplicate as Buffer).position((entryOffset + metadataOffset).toInt())
                    val metadata = Metadata()
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    metadata.buffer = duplicate
                    metadata.offset = tablePosition
                    metadata.vtableStart = tablePosition - duplicate.getInt(tablePosition)
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(metadata.vtableStart)
                    return metadata
                } else {
                    continue
                }
            }
        }
        // Reached when no directory record matches or the table has no matching entry.
        throw IOException("Cannot read metadata.")
    }

    /**
     * Asks SerializerLookup for the type's serializer on this receiver. A null answer becomes a
     * SerializationException whose message names the type's raw class.
     */
    fun s1_2.resolveTypeAdapter(type: Type): Serializer {
        val serializer: Serializer? =
            SerializerLookup.serializerOrNull(this, type, true)
        if (serializer == null) {
            val rawClass = SerializerLookup.rawClass(type)
            throw SerializationException(TypeRegistry.notRegisteredMessage(g5_2.t(rawClass)))
        }
        return serializer
    }

    /**
     * Tries the registry with no type arguments first, then falls back to BuiltinSerializers.map
     * keyed by this reference. Returns null when neither has an entry.
     */
    fun KClassRef.getKotlinTypeAdapter(): Serializer? {
        val args = arrayOfNulls<Serializer>(0)
        val serializer = TypeRegistry.serializerOrNull(g5_2.q(this), Arrays.copyOf(args, 0))
        if (serializer == null) {
            val builtins = BuiltinSerializers.map
            return BuiltinSerializers.map.get(this) as Serializer?
        }
        return serializer
    }

    /**
     * Walks the subtree depth-first without recursion, calling head on entry and tail on leave,
     * with depth counted from root at 0. For root R with children A and B, the calls are head R,
     * head A, tail A, head B, tail B, tail R. The walk ends once tail has been called on root.
     */
    fun traverseTree(visitor: TreeVisitor, root: Node) {
        var node: Node? = root
        var depth = 0
        outer@ while (node != null) {
            val parent: Parent2? = node.parent
            var current: Node? = parent
            val childCount = parent?.childCount() ?: 0
            val next = node.nextSibling()
            visitor.head(node, depth)
            // The visitor removed or replaced the node.
            if (parent != null && node.parent == null) {
                // An unchanged child count means the node was swapped for another at its index,
                // and that replacement is visited next. Otherwise the node was removed, and the
                // walk moves on to the sibling captured before head.
                if (childCount == parent.childCount()) {
                    val index = node.siblingIndex()
                    node = ((parent.childNodes() as ChildList<*>) as List<*>)[index] as Node
                    continue
                }
                // With no such sibling, tail is called on the parent and then its ancestors until
                // one has a next sibling, which becomes the next node. Reaching root or a
                // parentless node ends the walk.
                if (next == null) {
                    do {
                        depth--
                        visitor.tail(current!!, depth)
                        if (current === root) {
                            break
                        }
                        if (current.nextSibling() != null) {
                            current = current.nextSibling()
                            break
                        }
                        current = current.parent
                    } while (current != null)
                    if (current !== root && current != null) {
                        node = current
                        continue
                    }
                    return
                }
                node = next
                continue
            }
            // A node with children moves down to its first child, one level deeper.
            if (node.childCount() > 0) {
                node = node.childNodes()[0] as Node
                depth++
                continue
            }
            // A leaf is closed with tail. While the node is a last child below root level, the
            // walk climbs and closes each parent in turn. It then moves to the next sibling, and
            // stops once root itself has been closed.
            while (node != null) {
                if (node.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth)
                    node = node.parent
                    depth--
                    continue
                }
                visitor.tail(node, depth)
                if (node != root) {
                    node = node.nextSibling()
                    continue@outer
                }
                return
            }
            // Reached only if climbing meets a node with no parent while depth is still above 0.
            throw Exception("as depth > 0, will have parent")
        }
    }
}
