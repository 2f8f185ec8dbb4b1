/*
 * Dispatches a one-argument call on kind, casting the stored receiver and the argument to that
 * kind's types; a mismatch throws ClassCastException. Eight of the fourteen branches act on the
 * receiver and return Unit. Kind 15 returns a border drawing built for a node's outline, kind 16
 * returns whether a search should go on, and kind 18 returns a drag distance. Kind 20 returns a
 * wrapper, and the last branch returns a new packed value. Kind 15 keeps a path, bitmap, canvas
 * and draw scope in the node's DrawCache and reuses them across calls.
 */
package app.dispatch

import app.sydetix.search.CallbackDispatcher
import app.notify.main.CategoryUpdater
import app.forms.ItemDelegatesAdapter
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.lifecycle.w_2
import applications.ApplicationsViewModelImpl
import border.BorderMath
import border.CachedBitmapDraw
import border.DrawCache
import border.PainterNode
import border.PairSelector
import border.RectBorderDraw
import border.RoundRectBorderDraw
import border.ToggleHolder
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.z3_2
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import painter.DensityScope
import painter.DrawCallback
import graphics.draw.CanvasDrawScope
import graphics.draw.DrawScope
import drawing.DrawStyle
import drawing.FillStyle
import drawing.Stroke
import drawlambdas.SwitchDrawLambda
import api.errors.ErrorMapper
import failures.ChatAdapter
import failures.FailureException
import fragments.FragmentNavigator
import geometry.LongValueHolder
import geometry.RoundedBounds
import geometry.Size
import graphics.BitmapConfig
import graphics.Colors
import graphics.Graphics
import graphics.GraphicsPath
import graphics.ImageBitmapImpl
import graphics.NativePath
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.SolidColor
import graphics.TintFilter
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import loaders.ChatLoader
import androidx.navigation.NavBackStackEntry
import nodes.TraversableNode
import observers.ChatMutexHolder
import pbchat.ChatLink
import pointer.TapEvent
import sizes.SizeConversions
import springs.SpringSimulation
import textfield.SelectionAdjustment
import textfield.TextFieldSession
import transforms.DrawTransform
import units.DpMath
import updates.AdapterUpdate
import app.forms.NullableIntSource
import app.forms.Retry
import app.forms.VehicleForm
import validation.FieldValidator
import vehicle.form.VehicleFormAdapter

// Kinds of SwitchLambda that no caller passes, moved out unchanged (the class renamed). 15, 16,
// 17, 18, 22 and the last branch copy Compose foundation lambdas (border drawing, scrollable
// container search, clickable tap, slider drag, text-field word selection, spring animation), 20
// navigation's FragmentNavigator lambda, 27 the in-app chat SDK's card web view, 6 Compose's
// snapshot read observer. 7, 9, 10 and 13 reach classes and members that exist nowhere in the
// tree (ChatLink, ChatAdapter, FailureException, ApplicationsViewModelImpl.resultState,
// AdapterUpdate); 12 (a vehicle row's delete) is back in SwitchLambda; 19 binds the notification-settings
// toggle row, whose binder (CallbackDispatcher kind 2) stands in a side file too. This file stays
// out of the build.
class SwitchLambdaLibraryCopies(
@JvmField val receiver: Any?,
@JvmField val kind: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(value: Any?): Any? {
    // Every branch, else included, returns from inside this when.
    when (this.kind) {
      27 -> {
        return CardWebView.a(this.receiver as CardWebView, value as IntercomEvent?)
      }
      // Everything below runs under the holder's lock. The current entry and its scope must be
      // non-null, or !! throws. A loader is created only when the entry has none, and it is stored
      // both on the entry and in scopeLoaders under that scope. Because of the lock, two callers
      // cannot each create a loader for one entry before the value is recorded.
      6 -> {
        val b1 = this.receiver as ChatMutexHolder
        synchronized (b1.lock) {
          val entry = b1.currentEntry!!
          val scope = entry.currentScope!!
          val token = entry.currentToken
          var loader = entry.currentLoader
          if (loader == null) {
            loader = ChatLoader()
            entry.currentLoader = loader
            entry.scopeLoaders.put(scope, loader)
          }
          entry.record(value, token, scope, loader)
        }
        return Unit
      }
      // The author's full name must be a non-null String for the cast. The chat id goes alongside
      // it into the navigation target.
      7 -> {
        val b1 = this.receiver as SydeTixFragment
        val chat = value as SydeTixChat
        val navController = NavigationHelper.findNavController(b1)
        navController.navigate(ChatLink(chat.author.fullName as String, chat.id))
        return Unit
      }
      // The failure is stored on the receiver first, and finish() is called after that.
      9 -> {
        val b1 = this.receiver as ChatAdapter
        val exception = value as FailureException
        b1.error = exception
        b1.finish()
        return Unit
      }
      // The throwable is converted by ErrorMapper and published on resultState wrapped in
      // Res.ERROR.
      10 -> {
        val b1 = this.receiver as ApplicationsViewModelImpl
        val t = value as Throwable
        val state = b1.resultState
        val errorResponse = ErrorMapper.toErrorResponse(t)
        state.setValue(Res.ERROR(errorResponse))
        return Unit
      }
      // A null update is passed through to update as it is.
      13 -> {
        (this.receiver as ItemDelegatesAdapter).update(value as AdapterUpdate?)
        return Unit
      }
      15 -> {
        // Builds the border drawing for the node's outline
        val node = this.receiver as PainterNode
        val scope = value as DensityScope
        val borderWidth = node.width
        val result: DrawCallback
        // The guard needs a non-negative scaled width and a positive smaller side. A zero-sized
        // node fails it and falls through to SwitchDrawLambda(17).
        if (scope.density() * borderWidth >= 0.0f && Size.minDimension(scope.params.size()) > 0.0f) {
          val strokePx: Float
          // A width of exactly 0 dp still draws a one-pixel line. Other widths are scaled and
          // rounded up, so 1.2 dp at density 2.625 becomes ceil(3.15), which is 4.
          if (DpMath.equalsDp(node.width, 0.0f)) {
            strokePx = 1.0f
          } else {
            val width = node.width
            strokePx = ceil(scope.density() * width)
          }
          val minDimension = Size.minDimension(scope.params.size())
          val two = 2f
          // The stroke is capped at half the smaller side, rounded up. For example, a 4 px stroke
          // on a 100 x 6 box becomes min(4, 3), which is 3.
          val strokeWidth = min(strokePx, ceil(minDimension / two))
          val halfStroke = strokeWidth / two
          // halfStroke is written into both 32-bit halves, giving an equal x and y offset. A 3 px
          // stroke offsets by 1.5 each way.
          val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
          // One full stroke is taken off each axis, so 100 x 40 with a 3 px stroke gives 97 x 37.
          // The stroke, centred on that inset rectangle, stays inside the node.
          val innerWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
          val innerHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
          val borderSize = (innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL)
          val doubledStroke = strokeWidth * two
          val fillArea: Boolean
          // fillArea is set when two strokes exceed the smaller side, for example 6 > 5 for a 3 px
          // stroke on a 5 px tall node. The shape is then filled instead of outlined.
          if (doubledStroke > Size.minDimension(scope.params.size())) {
            fillArea = true
          } else {
            fillArea = false
          }
          val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
          if (outline is PathOutline) {
            val brush = node.brush
            val outlinePath = outline.path
            // When filled, the whole outline goes to RequestDelegateAction of kind 28 together
            // with the brush.
            if (fillArea) {
              result = scope.drawWith(RequestDelegateAction(28, outline, brush))
            } else {
              val bitmapConfig: Int
              val colorFilter: TintFilter?
              if (brush is SolidColor) {
                val color = Colors.withAlpha(brush.color, 1.0f)
                colorFilter = TintFilter(color, 5)
                bitmapConfig = 1
              } else {
                bitmapConfig = 0
                colorFilter = null
              }
              val bounds = (outlinePath as NativePath).getBounds()
              val top = bounds.top
              val left = bounds.left
              // The cache and its path are created once and then live on the node for later calls.
              if (node.cache == null) {
                node.cache = DrawCache()
              }
              val cache = node.cache!!
              var path = cache.path
              if (path == null) {
                path = PathFactory.create()
                cache.path = path
              }
              // The cached path is reset, then refilled with the outline's bounding rectangle,
              // which is combined with the outline path through op 0.
              path.reset()
              GraphicsPath.addRect(path, bounds)
              path.op(path, outlinePath, 0)
              val bitmapRef = Ref.ObjectRef<ImageBitmapImpl>()
              // Bitmap dimensions are rounded up from the bounds. Bounds from 10.2 to 50.7 give
              // ceil(40.5), which is 41. Width is packed into the high half and height into the
              // low half.
              val bitmapWidth = ceil(bounds.right - left).toInt()
              val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
              val drawCache = node.cache!!
              var cachedBitmap = drawCache.bitmap
              var cachedCanvas = drawCache.canvas
              val currentConfig: BitmapConfig? = if (cachedBitmap != null) BitmapConfig(cachedBitmap.config()) else null
              val configMatches: Boolean
              // A cached bitmap with config 0 always counts as matching. One with any other config
              // matches only when it equals bitmapConfig. With no cached bitmap the result is
              // false.
              if (currentConfig == null || currentConfig.value != 0) {
                val previousConfig: BitmapConfig? = if (cachedBitmap != null) BitmapConfig(cachedBitmap.config()) else null
                configMatches = previousConfig != null && bitmapConfig == previousConfig.value
              } else {
                configMatches = true
              }
              // Reuse the cached bitmap only when it is large enough and has a matching config
              if (cachedBitmap == null || cachedCanvas == null ||
                (bitmapSize shr 32).toInt() > cachedBitmap.bitmap.width ||
                (bitmapSize and 0xffffffffL).toInt() > cachedBitmap.bitmap.height ||
                !configMatches) {
                // A new bitmap is made only when the cached one is too small or mismatched, so the
                // bitmap never shrinks when the border gets smaller.
                cachedBitmap = Graphics.createImageBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                drawCache.bitmap = cachedBitmap
                cachedCanvas = Graphics.createCanvas(cachedBitmap)
                drawCache.canvas = cachedCanvas
              }
              var drawScope = drawCache.drawScope
              if (drawScope == null) {
                drawScope = CanvasDrawScope()
                drawCache.drawScope = drawScope
              }
              val drawContext = drawScope.drawContext
              val drawParams = drawScope.drawParams
              val drawSize = SizeConversions.toSize(bitmapSize)
              val layoutDirection = scope.params.layoutDirection
              // The shared draw scope's density, direction, canvas and size are saved here. They
              // are pointed at the cached canvas and restored after drawing, so the scope is left
              // as it was found.
              val previousDensity = drawParams.density
              val drawer: DrawScope = drawScope
              val previousLayoutDirection = drawParams.layoutDirection
              val previousCanvas = drawParams.canvas
              val previousSize = drawParams.size
              drawParams.density = scope
              drawParams.layoutDirection = layoutDirection
              drawParams.canvas = cachedCanvas
              drawParams.size = drawSize
              cachedCanvas.save()
              // The bitmap is cleared first so that nothing from an earlier, larger drawing
              // remains.
              DrawScope.drawRect(drawer, Colors.CLEAR_COLOR, 0L, drawSize, 0.0f, null, 58)
              // Shifting by the bounds' top-left corner puts the outline at the bitmap's origin.
              // The finally block shifts back even if drawing throws.
              val translateX = -left
              val translateY = -top
              (drawContext.transform as DrawTransform).translate(translateX, translateY)
              try {
                // The stroke is doubled because a stroke is centred on its path. Only half of it,
                // strokeWidth, lands inside the outline.
                DrawScope.drawPath(drawer, outline.path, brush, 0.0f, Stroke(doubledStroke, 0.0f, 0, 0, 30), 52)
                val drawWidth = Float.fromBits((drawer.size() shr 32).toInt())
                val one = 1f
                // Each scale factor is (size + 1) / size, so a width of 40 gives 1.025. Scaling
                // about the centre grows the second path by about half a pixel on each side.
                val scaleX = (drawWidth + one) / Float.fromBits((drawer.size() shr 32).toInt())
                val scaleY = (Float.fromBits((drawer.size() and 0xffffffffL).toInt()) + one) /
                  Float.fromBits((drawer.size() and 0xffffffffL).toInt())
                val center = drawer.center()
                val savedSize = drawContext.size()
                // The canvas save and restore, plus the size reset in finally, keep the scale from
                // outliving this draw.
                drawContext.canvas().save()
                try {
                  (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                  DrawScope.drawPath(drawer, path, brush, 0.0f, null, 28)
                } finally {
                  drawContext.canvas().restore()
                  drawContext.setSize(savedSize)
                }
              } finally {
                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
              }
              cachedCanvas.restore()
              drawParams.density = previousDensity
              drawParams.layoutDirection = previousLayoutDirection
              drawParams.canvas = previousCanvas
              drawParams.size = previousSize
              // prepareToDraw runs only after all drawing into the bitmap is done. The ref then
              // carries the bitmap to CachedBitmapDraw together with the bounds, size and filter.
              cachedBitmap.bitmap.prepareToDraw()
              bitmapRef.element = cachedBitmap
              result = scope.drawWith(CachedBitmapDraw(bounds, bitmapRef, bitmapSize, colorFilter))
            }
          } else if (outline is RoundedOutline) {
            val brush = node.brush
            val roundRect = outline.roundRect
            // When z3_2.r accepts the rounded rect, RoundRectBorderDraw draws it directly, using
            // only its top-left radius.
            if (z3_2.r(roundRect)) {
              val cornerRadius = roundRect.topLeftRadius
              val stroke = Stroke(strokeWidth, 0.0f, 0, 0, 30)
              result = scope.drawWith(RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
            } else {
              if (node.cache == null) {
                node.cache = DrawCache()
              }
              val cache = node.cache!!
              var path = cache.path
              if (path == null) {
                path = PathFactory.create()
                cache.path = path
              }
              path.reset()
              GraphicsPath.addRoundRect(path, roundRect)
              // When not filled, an inner rounded rect from (strokeWidth, strokeWidth) to (width -
              // strokeWidth, height - strokeWidth) is built with every corner shrunk by the
              // stroke. For 100 x 40 and 3 px, that is 3,3 to 97,37. It is combined with the outer
              // path through op 0.
              if (!fillArea) {
                val innerPath = PathFactory.create()
                val innerRight = roundRect.width() - strokeWidth
                val innerBottom = roundRect.height() - strokeWidth
                val topLeftRadius = BorderMath.shrinkCornerRadius(roundRect.topLeftRadius, strokeWidth)
                val topRightRadius = BorderMath.shrinkCornerRadius(roundRect.topRightRadius, strokeWidth)
                val bottomLeftRadius = BorderMath.shrinkCornerRadius(roundRect.bottomLeftRadius, strokeWidth)
                val bottomRightRadius = BorderMath.shrinkCornerRadius(roundRect.bottomRightRadius, strokeWidth)
                GraphicsPath.addRoundRect(innerPath, RoundedBounds(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                path.op(path, innerPath, 0)
              }
              result = scope.drawWith(RequestDelegateAction(27, path, brush))
            }
          } else {
            // Any outline other than the path, rounded and rect kinds throws
            // NoWhenBranchMatchedException.
            if (outline !is RectOutline) {
              throw NoWhenBranchMatchedException()
            }
            val brush = node.brush
            // When filled, the rect starts at the origin, covers the full size and uses the
            // default fill. Otherwise it starts at the half-stroke offset, uses the inset size,
            // and is stroked.
            val rectTopLeft = if (fillArea) 0L else topLeft
            val rectSize = if (fillArea) scope.params.size() else borderSize
            val style: DrawStyle = if (fillArea) FillStyle.DEFAULT else Stroke(strokeWidth, 0.0f, 0, 0, 30)
            result = scope.drawWith(RectBorderDraw(brush, rectTopLeft, rectSize, style))
          }
        } else {
          result = scope.drawWith(SwitchDrawLambda(17))
        }
        return result
      }
      // Once the ref is true it stays true. Otherwise it becomes true when the node's Z reads
      // true. The return value is the negation, so false means a match was found.
      16 -> {
        val b1 = this.receiver as Ref.BooleanRef
        val k = value as TraversableNode?
        var found = false
        if (!b1.element) {
          if ((k as ScrollableContainerNode).Z) {
            found = true
          }
        } else {
          found = true
        }
        b1.element = found
        return !found
      }
      // The argument is only type-checked. onClick runs only while the holder is enabled.
      17 -> {
        val b1 = this.receiver as ToggleHolder
        value as LongValueHolder?
        if (b1.enabled) {
          b1.onClick.invoke()
        }
        return Unit
      }
      // With state 5, delta 2.4, remainder 0.3 and max 10, the target is 7.7 and 2.7 is consumed.
      // The state rounds to 8, the remainder becomes -0.3, and delta is returned. With max 7, the
      // target clamps to 7: the state becomes 7, the remainder 0, and the clamped 2.0 is returned.
      18 -> {
        val b1 = this.receiver as PairSelector
        val delta = value as Float
        val state = b1.state
        val target = state.getIntValue() + delta + b1.remainder
        val clamped = target.coerceIn(0.0f, b1.maxState.getIntValue().toFloat())
        val unclamped = target == clamped
        val consumed = clamped - state.getIntValue()
        val rounded = Math.round(consumed)
        state.setIntValue(state.getIntValue() + rounded)
        b1.remainder = consumed - rounded
        return if (!unclamped) consumed else delta
      }
      // Word selection is requested only when the session has focus, non-empty text, and a layout
      // with coordinates. The tap is consumed only in that case.
      22 -> {
        val b1 = this.receiver as i4_2
        val event = value as TapEvent
        val position = event.position
        val session = b1.d as TextFieldSession
        var handled = false
        if (session.hasFocus() && session.currentValue().annotatedText.text.length != 0) {
          val layout = session.layout
          if (layout != null && layout.coordinates() != null) {
            b1.d(session.currentValue(), position, false, SelectionAdjustment.WORD)
            handled = true
          }
        }
        if (handled) {
          event.consume()
        }
        return Unit
      }
      // The result is a new w_2 built from 2, the navigator and the back-stack entry.
      20 -> {
        val b1 = this.receiver as FragmentNavigator
        val n1 = value as NavBackStackEntry
        return w_2(2, b1, n1)
      }
      // The holder is bound to a CallbackDispatcher of kind 2 that holds both the holder and the
      // updater.
      19 -> {
        val b1 = this.receiver as CategoryUpdater
        val b = value as DelegateHolder
        b.bind(CallbackDispatcher(2, b, b1))
        return Unit
      }
      else -> {
        // compute receives the simulation's origin, the packed input and its limit. The result is
        // wrapped in a fresh LongValueHolder.
        val b1 = this.receiver as SpringSimulation
        val b = value as LongValueHolder
        val k = b1.compute(b1.origin, b.packedValue, b1.limit)
        return LongValueHolder(k)
      }
    }
    return Unit
  }
}
