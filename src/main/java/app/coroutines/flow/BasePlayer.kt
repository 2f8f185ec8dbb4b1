/*
 * Bundles several unrelated helpers into one abstract base whose behaviour is chosen by the pair
 * kind and target set in the constructors. Most methods cast target, and the player methods also
 * cast this, to the one type they need, so a method only works on an instance built for it; any
 * other pairing fails at the cast. The pg.d_2 setters validate input, write a field and return
 * reconfigure(), while getTextStyle derives the colour and position arrays from those fields.
 * Navigation methods read windows of this as d0_2 through a q0_2 target and end in the abstract
 * seekToWindow or in notifyEnd.
 */
package app.coroutines.flow

import app.tasks.h0_2
import api.errors.ErrorMapper

import android.content.Context
import android.content.res.TypedArray

import c1.e0

import app.tasks.dispatch.d0_2

import f1.x1_2

import f4.v0_2

import gh0.c0_2
import gh0.j_2
import gh0.n1_2
import gh0.s1_2

import app.fonts.h1_2
import app.fonts.i1_2
import app.fonts.t1_2
import app.fonts.u0_2

import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap

import ke.b0_2
import ke.s_2
import ke.t_2
import ke.y_2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

import lm.g0_2

import oe0.u_2

import org.koin.core.logger.Level

import r1.m0_2

import x7.n0_2
import x7.q0_2
import x7.z_2

abstract class BasePlayer : ReceiverValue, t1_2, t_2, qf0.m, td.e_2, Annotated, n0_2, yj0.c_2 {
   /**
    * Tags what target holds. 0 marks an ErrorMapper, 3 a KotlinType, 4 an i1_2, 10 a Level and 11
    * Annotations; kinds 2, 6, 7, 8, 12 and 14 build their own target. toString gives kind 9 a List
    * format.
    */
   val kind: Int
   /**
    * Shared by every feature and never reassigned, so each instance serves only the feature its
    * constructor set up.
    */
   val target: Any?

   constructor(target: Any?, kind: Int) {
      this.kind = kind
      this.target = target
   }

   constructor(service: i1_2) {
      kind = 4
      // The service goes to xi.e0.h before it is stored; notifySource later reads its field i.
      xi.e0.h(service)
      target = service
   }

   constructor(apiErrorMapper: ErrorMapper) {
      kind = 0
      target = apiErrorMapper
   }

   constructor(level: Level) {
      kind = 10
      target = level
   }

   constructor(annotations: Annotations?) {
      kind = 11
      // reportAnnotatedNull(0) always throws IllegalArgumentException naming the "annotations"
      // parameter, so a null argument ends the construction there.
      if (annotations == null) {
         reportAnnotatedNull(0)
         throw NullPointerException()
      }
      target = annotations
   }

   constructor(receiverType: KotlinType?) {
      kind = 3
      // reportReceiverValueNull(0) always throws IllegalArgumentException naming the
      // "receiverType" parameter.
      if (receiverType == null) {
         reportReceiverValueNull(0)
         throw NullPointerException()
      }
      target = receiverType
   }

   constructor(kind: Int) {
      this.kind = kind
      // Each listed kind gets a fresh target. Any other kind, 0 included, gets the result of
      // s2.i_2.x(false).
      target = when (kind) {
         // The initial capacity of 20 matches the cap that enqueueEvent applies.
         2 -> ArrayDeque<he.h_2>(20)
         6 -> pg.d_2()
         7 -> e0()
         8 -> ArrayList<String>()
         12 -> q0_2()
         // The key comparison ignores case. After putProperty("Key", "a"), get("key") returns "a",
         // and a later put of "KEY" replaces that same entry.
         14 -> TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
         else -> s2.i_2.x(false)
      }
   }

   override fun A(): i9.d_2 {
      throw NullPointerException()
   }

   /**
    * Rewrites the target's b (colours) and a (positions) arrays in place from its fields and
    * returns the same object. It must run again after any change to d, e, f, k or l.
    */
   fun getTextStyle(): pg.d_2 {
      val shimmer = target as pg.d_2
      val colors: IntArray = shimmer.b
      val shape: Int = shimmer.f
      // When f is not 1, e goes on the two outer stops and d on the two inner ones. When f is 1, d
      // fills the first two stops and e the last two.
      if (shape != 1) {
         val highlightColor = shimmer.e
         colors[0] = highlightColor
         val baseColor = shimmer.d
         colors[1] = baseColor
         colors[2] = baseColor
         colors[3] = highlightColor
      } else {
         val baseColor = shimmer.d
         colors[0] = baseColor
         colors[1] = baseColor
         val highlightColor = shimmer.e
         colors[2] = highlightColor
         colors[3] = highlightColor
      }

      val positions: FloatArray = shimmer.a
      if (shape != 1) {
         // These stops are symmetric about 0.5: the inner pair spans k plus 0.001 and the outer
         // pair spans k plus l, clamped to [0, 1]. For k = 0.5 and l = 0.2 they are 0.15, 0.2495,
         // 0.7505 and 0.85.
         positions[0] = Math.max((1.0f - shimmer.k - shimmer.l) / 2.0f, 0.0f)
         positions[1] = Math.max((1.0f - shimmer.k - 0.001f) / 2.0f, 0.0f)
         positions[2] = Math.min((shimmer.k + 1.0f + 0.001f) / 2.0f, 1.0f)
         positions[3] = Math.min((shimmer.k + 1.0f + shimmer.l) / 2.0f, 1.0f)
         return shimmer
      }
      // With f equal to 1 the stops run from 0 instead. For k = 0.5 and l = 0.2 they are 0, 0.5,
      // 0.7 and 1.
      positions[0] = 0.0f
      positions[1] = Math.min(shimmer.k, 1.0f)
      positions[2] = Math.min(shimmer.k + shimmer.l, 1.0f)
      positions[3] = 1.0f
      return shimmer
   }

   override fun D(literal: cg0.f_2) {
   }

   /**
    * Each index is read only when hasValue is true, so absent attributes keep the current field
    * values. Invalid values throw IllegalArgumentException part way through, leaving earlier
    * fields already changed. The called setters also run reconfigure, and the method ends with one
    * more reconfigure call.
    */
   fun applyAttributes(attributes: TypedArray): BasePlayer {
      val shimmer = target as pg.d_2
      if (attributes.hasValue(3)) {
         shimmer.n = attributes.getBoolean(3, shimmer.n)
      }

      if (attributes.hasValue(0)) {
         shimmer.o = attributes.getBoolean(0, shimmer.o)
      }

      // The float is clamped to [0, 1] and scaled. For example, 0.5 gives 127 (0x7F) as the alpha.
      if (attributes.hasValue(1)) {
         // Alpha goes into the top byte, the RGB part is kept
         shimmer.e = ((Math.min(1.0f, Math.max(0.0f, attributes.getFloat(1, 0.3f))) * 255.0f).toInt() shl 24) or
                 (shimmer.e and 0xffffff)
      }

      if (attributes.hasValue(11)) {
         setBackgroundAlpha(attributes.getFloat(11, 1.0f))
      }

      if (attributes.hasValue(7)) {
         setAnimationDuration(attributes.getInt(7, shimmer.s.toInt()).toLong())
      }

      if (attributes.hasValue(14)) {
         shimmer.q = attributes.getInt(14, shimmer.q)
      }

      if (attributes.hasValue(15)) {
         setRepeatDelay(attributes.getInt(15, shimmer.t.toInt()).toLong())
      }

      if (attributes.hasValue(16)) {
         shimmer.r = attributes.getInt(16, shimmer.r)
      }

      if (attributes.hasValue(5)) {
         // Only 1, 2 and 3 are kept; every other value, including negatives, is stored as 0.
         val direction = attributes.getInt(5, shimmer.c)
         if (direction != 1) {
            if (direction != 2) {
               if (direction != 3) {
                  shimmer.c = 0
               } else {
                  shimmer.c = 3
               }
            } else {
               shimmer.c = 2
            }
         } else {
            shimmer.c = 1
         }
      }

      if (attributes.hasValue(17)) {
         // The value read here becomes the f field that getTextStyle branches on; anything other
         // than 1 becomes 0.
         if (attributes.getInt(17, shimmer.f) != 1) {
            shimmer.f = 0
         } else {
            shimmer.f = 1
         }
      }

      if (attributes.hasValue(6)) {
         val dropoff = attributes.getFloat(6, shimmer.l)
         if (dropoff < 0.0f) {
            throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
         }

         shimmer.l = dropoff
      }

      if (attributes.hasValue(9)) {
         // getDimensionPixelSize converts the dimension to whole pixels, and negative results are
         // rejected.
         val width = attributes.getDimensionPixelSize(9, shimmer.g)
         if (width < 0) {
            throw IllegalArgumentException(u_2.n(width, "Given invalid width: "))
         }

         shimmer.g = width
      }

      if (attributes.hasValue(8)) {
         val height = attributes.getDimensionPixelSize(8, shimmer.h)
         if (height < 0) {
            throw IllegalArgumentException(u_2.n(height, "Given invalid height: "))
         }

         shimmer.h = height
      }

      if (attributes.hasValue(13)) {
         setIntensity(attributes.getFloat(13, shimmer.k))
      }

      if (attributes.hasValue(19)) {
         val widthRatio = attributes.getFloat(19, shimmer.i)
         if (widthRatio < 0.0f) {
            throw IllegalArgumentException("Given invalid width ratio: $widthRatio")
         }

         shimmer.i = widthRatio
      }

      if (attributes.hasValue(10)) {
         val heightRatio = attributes.getFloat(10, shimmer.j)
         if (heightRatio < 0.0f) {
            throw IllegalArgumentException("Given invalid height ratio: $heightRatio")
         }

         shimmer.j = heightRatio
      }

      if (attributes.hasValue(18)) {
         shimmer.m = attributes.getFloat(18, shimmer.m)
      }

      return reconfigure()
   }

   fun logDebug(msg: String) {
      logAt(Level.DEBUG, msg)
   }

   /**
    * Needs this to be a d0_2 and target to be a q0_2 (kind 12). It returns -9223372036854775807L
    * when u1().p() is true, and seekToOffset treats that value as having no upper bound.
    */
   val duration: Long
      get() {
         val player = this as d0_2
         val timeline = player.u1()
         if (timeline.p()) {
            return -9223372036854775807L
         }
         return h0_2.P(timeline.m(player.r1(), target as q0_2, 0L).l)
      }

   /**
    * Both a missing key and a stored null give "", so callers cannot tell them apart.
    */
   operator fun get(key: String): String {
      val value = (target as TreeMap<String, String?>).get(key)
      return value ?: ""
   }

   /**
    * The cache key is targetRendererType alone. Only the first call for a type uses requestIndex;
    * later calls return that stored list unchanged.
    */
   fun getCachedItems(player: m0_2, targetRendererType: Int, requestIndex: Long): List<Any?> {
      val cache = target as e0
      val cachedItems = cache.b(targetRendererType) as List<Any?>?
      if (cachedItems != null) {
         return cachedItems
      }
      val formats = player.b(targetRendererType)
      val size = formats.size
      val items = ArrayList<Any?>(size)
      for (i in 0 until size) {
         items.add((formats.get(i) as v0_2).U(requestIndex))
      }
      cache.i(targetRendererType, items)
      return items
   }

   override fun L(): Context {
      throw NullPointerException()
   }

   fun notifyEnd() {
      (this as d0_2).W1()
   }

   /**
    * Builds the flow in three layers: n1_2 around LoadRequestAction, c0_2 adding ChatPollAction,
    * and s1_2.v with kh0.d_2.a. Both actions receive this instance.
    */
   fun createFlow(): j_2 {
      val source = n1_2(LoadRequestAction(this, null))
      val guarded = c0_2(source, ChatPollAction(this, null))
      return s1_2.v(guarded, kh0.d_2.a)
   }

   override fun P(): cj.a_2 {
      throw NullPointerException()
   }

   /**
    * Reads the bit at index from player.b1.a.a after calling W1().
    */
   fun isItemAvailable(index: Int): Boolean {
      val player = this as d0_2
      player.W1()
      return player.b1.a.a.get(index)
   }

   /**
    * All three window properties return false when u1().p() is true. Otherwise each reads one
    * field of the window that m fills using the q0_2 target.
    */
   val isCurrentWindowLive: Boolean
      get() {
         val player = this as d0_2
         val timeline = player.u1()
         return !timeline.p() && timeline.m(player.r1(), target as q0_2, 0L).h
      }

   val isCurrentWindowSeekable: Boolean
      get() {
         val player = this as d0_2
         val timeline = player.u1()
         return !timeline.p() && timeline.m(player.r1(), target as q0_2, 0L).a()
      }

   val isCurrentWindowDynamic: Boolean
      get() {
         val player = this as d0_2
         val timeline = player.u1()
         return !timeline.p() && timeline.m(player.r1(), target as q0_2, 0L).g
      }

   /**
    * Enum compareTo compares ordinals, so msg reaches logMessage only when lvl's ordinal is at or
    * above the configured Level's ordinal.
    */
   fun logAt(lvl: Level, msg: String) {
      if ((target as Level).compareTo(lvl) <= 0) {
         logMessage(lvl, msg)
      }
   }

   fun enqueueEvent(event: he.h_2) {
      val queue = target as ArrayDeque<he.h_2>
      // When 20 events are already queued, later events are dropped without notice.
      if (queue.size < 20) {
         queue.offer(event)
      }
   }

   fun putProperty(key: String, value: String) {
      (target as TreeMap<String, String>).put(key, value)
   }

   /**
    * Goes to the next window, using Q0 with 1 mapped to 0 and R0 for navigation. With an empty
    * timeline, or when B1() is true, it only calls notifyEnd. With no next window, a seekable live
    * window is re-sought at the unset position; otherwise notifyEnd runs.
    */
   fun seekToNext() {
      val player = this as d0_2
      if (!player.u1().p() && !player.B1()) {
         val timeline = player.u1()
         val nextIndex: Int
         if (timeline.p()) {
            nextIndex = -1
         } else {
            val currentIndex = player.r1()
            player.W1()
            val repeatMode = player.Q0
            // Mode 1 is navigated like mode 0
            val navigationMode = if (repeatMode == 1) 0 else repeatMode
            player.W1()
            nextIndex = timeline.e(currentIndex, navigationMode, player.R0)
         }

         // A next window exists. The index is computed again from a fresh u1(), and that second
         // result is the one used.
         if (nextIndex != -1) {
            val currentTimeline = player.u1()
            val targetIndex: Int
            if (currentTimeline.p()) {
               targetIndex = -1
            } else {
               val currentIndex = player.r1()
               player.W1()
               val repeatMode = player.Q0
               val navigationMode = if (repeatMode == 1) 0 else repeatMode
               player.W1()
               targetIndex = currentTimeline.e(currentIndex, navigationMode, player.R0)
            }

            if (targetIndex == -1) {
               notifyEnd()
               return
            }

            // An index equal to the current window is sought with repeatCurrent set to true.
            if (targetIndex == player.r1()) {
               seekToWindow(player.r1(), true, -9223372036854775807L)
               return
            }

            seekToWindow(targetIndex, false, -9223372036854775807L)
            return
         }

         if (isCurrentWindowSeekable && isCurrentWindowLive) {
            seekToWindow(player.r1(), false, -9223372036854775807L)
            return
         }

         notifyEnd()
         return
      }

      notifyEnd()
   }

   /**
    * The target position is s1() plus offsetMs, clamped to [0, duration], and the seek stays in
    * the window r1(). For example, at 10000 ms with a 20000 ms duration, +15000 gives 20000 and
    * -15000 gives 0. When the duration is unset, only the lower bound applies.
    */
   fun seekToOffset(windowIndex: Int, offsetMs: Long) {
      val player = this as d0_2
      val positionMs = player.s1() + offsetMs
      player.W1()
      val durationMs: Long
      // When B1() is true, the duration comes from the period that timeline.g fills for the
      // current period id, not from the duration property.
      if (player.B1()) {
         val playbackInfo = player.u1
         val periodId = playbackInfo.b
         val timeline = playbackInfo.a
         val periodUid: Any? = periodId.a
         val period = player.y0
         timeline.g(periodUid, period)
         durationMs = h0_2.P(period.a(periodId.b, periodId.c))
      } else {
         durationMs = player.duration
      }

      val targetPositionMs = Math.max(
         if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs,
         0L
      )
      seekToWindow(player.r1(), false, targetPositionMs)
   }

   /**
    * Goes to the previous window, with the same Q0 and R0 handling as seekToNext. For a seekable,
    * non-dynamic window it moves directly to the previous window, or calls notifyEnd when there is
    * none. Otherwise it moves back only near the window start and else restarts the current window
    * at 0.
    */
   fun seekToPrevious() {
      val player = this as d0_2
      if (!player.u1().p() && !player.B1()) {
         val timeline = player.u1()
         val previousIndex: Int
         if (timeline.p()) {
            previousIndex = -1
         } else {
            val currentIndex = player.r1()
            player.W1()
            val repeatMode = player.Q0
            val navigationMode = if (repeatMode == 1) 0 else repeatMode
            player.W1()
            previousIndex = timeline.k(currentIndex, navigationMode, player.R0)
         }

         val isPrevious: Boolean = previousIndex != -1
         if (isCurrentWindowSeekable && !isCurrentWindowDynamic) {
            if (isPrevious) {
               val currentTimeline = player.u1()
               val targetIndex: Int
               if (currentTimeline.p()) {
                  targetIndex = -1
               } else {
                  val currentIndex = player.r1()
                  player.W1()
                  val repeatMode = player.Q0
                  val navigationMode = if (repeatMode == 1) 0 else repeatMode
                  player.W1()
                  targetIndex = currentTimeline.k(currentIndex, navigationMode, player.R0)
               }

               if (targetIndex == -1) {
                  notifyEnd()
                  return
               }

               if (targetIndex == player.r1()) {
                  seekToWindow(player.r1(), true, -9223372036854775807L)
                  return
               }

               seekToWindow(targetIndex, false, -9223372036854775807L)
               return
            }

            notifyEnd()
            return
         }

         if (isPrevious) {
            val position = player.s1()
            player.W1()
            // H0 is the threshold. With H0 = 3000, a position of 2500 moves to the previous
            // window, while 5000 falls through to a restart at 0.
            if (position <= player.H0) {
               val currentTimeline = player.u1()
               val targetIndex: Int
               if (currentTimeline.p()) {
                  targetIndex = -1
               } else {
                  val currentIndex = player.r1()
                  player.W1()
                  val repeatMode = player.Q0
                  val navigationMode = if (repeatMode == 1) 0 else repeatMode
                  player.W1()
                  targetIndex = currentTimeline.k(currentIndex, navigationMode, player.R0)
               }

               if (targetIndex == -1) {
                  notifyEnd()
                  return
               }

               if (targetIndex == player.r1()) {
                  seekToWindow(player.r1(), true, -9223372036854775807L)
                  return
               }

               seekToWindow(targetIndex, false, -9223372036854775807L)
               return
            }
         }

         // Also reached when there is no previous window at all.
         seekToWindow(player.r1(), false, 0L)
         return
      }

      notifyEnd()
   }

   /**
    * Zero is accepted and only negative values throw. The message is built through j0.d_2.g.
    */
   fun setAnimationDuration(durationMs: Long): BasePlayer {
      if (durationMs < 0L) {
         throw IllegalArgumentException(j0.d_2.g(durationMs, "Given a negative duration: "))
      }
      (target as pg.d_2).s = durationMs
      return reconfigure()
   }

   override fun d0(owner: xf0.b_2, entry: xf0.e_2) {
   }

   /**
    * Out-of-range input is clamped rather than rejected. For example, 1.5 gives alpha 255 and -1
    * gives 0, and the RGB bits of d are kept.
    */
   fun setBackgroundAlpha(alphaValue: Float): BasePlayer {
      val alpha = (Math.min(1.0f, Math.max(0.0f, alphaValue)) * 255.0f).toInt()
      val shimmer = target as pg.d_2
      shimmer.d = (alpha shl 24) or (shimmer.d and 0xffffff)
      return reconfigure()
   }

   /**
    * There is no upper limit here; getTextStyle clamps the derived positions to [0, 1].
    */
   fun setIntensity(intensity: Float): BasePlayer {
      if (intensity < 0.0f) {
         throw IllegalArgumentException("Given invalid intensity value: $intensity")
      }
      (target as pg.d_2).k = intensity
      return reconfigure()
   }

   override fun f0(owner: xf0.b_2): qf0.l_2? {
      return null
   }

   /**
    * g0_2.r turns the single item into an indexed collection. Each entry is mapped through
    * player.B0.a, and the whole list is passed to L1.
    */
   fun setMediaItems(mediaItem: z_2) {
      val mediaItems = g0_2.r(mediaItem)
      val player = this as d0_2
      player.W1()
      val mediaSources = ArrayList<Any?>()
      for (i in 0 until mediaItems.d) {
         val item = mediaItems.get(i) as z_2
         mediaSources.add(player.B0.a(item))
      }
      player.L1(mediaSources)
   }

   /**
    * Zero is accepted and negative values throw, the same way setAnimationDuration does.
    */
   fun setRepeatDelay(repeatDelayMs: Long): BasePlayer {
      if (repeatDelayMs < 0L) {
         throw IllegalArgumentException(j0.d_2.g(repeatDelayMs, "Given a negative repeat delay: "))
      }
      (target as pg.d_2).t = repeatDelayMs
      return reconfigure()
   }

   override fun getAnnotations(): Annotations {
      val annotations = target as Annotations?
      if (annotations == null) {
         reportAnnotatedNull(1)
         throw NullPointerException()
      }
      return annotations
   }

   override fun getType(): KotlinType {
      val type = target as KotlinType?
      if (type == null) {
         reportReceiverValueNull(1)
         throw NullPointerException()
      }
      return type
   }

   /**
    * Values that are not Strings are ignored. Strings are appended to the kind 8 list in arrival
    * order.
    */
   override fun k0(value: Any?) {
      if (value is String) {
         (target as ArrayList<String>).add(value)
      }
   }

   fun notifySource() {
      val source: h1_2 = (target as i1_2).i
      i1_2.h(source)
      source.k1()
   }

   override fun l() {
      // The list is copied, not cleared, so each call passes every string collected so far.
      applyStrings((target as ArrayList<String>).toTypedArray())
   }

   override fun p(): u0_2 {
      throw NullPointerException()
   }

   override fun s(): h1_2 {
      throw NullPointerException()
   }

   override fun toString(): String {
      when (kind) {
         // An empty list gives "". For example, ["x", 1] gives "values=[x, 1]".
         9 -> {
            val builder = StringBuilder()
            val values = target as List<Any?>
            if (!values.isEmpty()) {
               builder.append("values=")
               builder.append(Arrays.toString(values.toTypedArray()))
            }
            return builder.toString()
         }

         else -> return super.toString()
      }
   }

   override fun w0(): List<Any?> {
      return target as List<Any?>
   }

   override fun y0(): Boolean {
      val items = target as List<Any?>
      // Returns true for an empty list, or for exactly one item whose ae.a_2.c() is true; two or
      // more items give false.
      return items.isEmpty() || items.size == 1 && (items.get(0) as ae.a_2).c()
   }

   override fun z(request: y_2): s_2 {
      // Ignores request and wraps the b0_2 target with the constant 2.
      return ke.c_2(target as b0_2, 2)
   }

   abstract fun logMessage(level: Level, msg: String)

   abstract fun createItem(index: Int, mainAxis: Int, crossAxis: Int, value: Long): r1.n0_2

   abstract fun createState(): Any?

   abstract fun createValue(): Any?

   abstract fun reconfigure(): BasePlayer

   abstract suspend fun fetchItems(): Serializable

   /**
    * The navigation methods pass -9223372036854775807L as positionMs when no explicit position is
    * chosen.
    */
   abstract fun seekToWindow(windowIndex: Int, repeatCurrent: Boolean, positionMs: Long)

   abstract fun consume(item: Any?)

   abstract fun update(value: x1_2)

   abstract fun refresh()

   abstract fun applyStrings(strings: Array<String>)

   companion object {
      // Always throws. For index 0 it throws IllegalArgumentException "Argument for @NotNull
      // parameter 'receiverType' of
      // kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue.<init>
      // must not be null". Index 1 throws IllegalStateException naming getType, and index 2 names
      // getOriginal.
      @JvmStatic
      fun reportReceiverValueNull(index: Int) {
         val format = if (index != 1 && index != 2) {
            "Argument for @NotNull parameter '%s' of %s.%s must not be null"
         } else {
            "@NotNull method %s.%s must not return null"
         }
         val args = arrayOfNulls<Any>(if (index != 1 && index != 2) 3 else 2)
         if (index != 1 && index != 2) {
            args[0] = "receiverType"
         } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
         }

         if (index != 1) {
            if (index != 2) {
               args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            } else {
               args[1] = "getOriginal"
            }
         } else {
            args[1] = "getType"
         }

         if (index != 1 && index != 2) {
            args[2] = "<init>"
         }

         val message = String.format(format, *args)
         throw if (index != 1 && index != 2) IllegalArgumentException(message) else IllegalStateException(message)
      }

      // Always throws. Index 1 gives IllegalStateException "@NotNull method
      // .../AnnotatedImpl.getAnnotations must not return null"; any other index gives
      // IllegalArgumentException naming the "annotations" constructor parameter.
      @JvmStatic
      fun reportAnnotatedNull(index: Int) {
         val format = if (index != 1) {
            "Argument for @NotNull parameter '%s' of %s.%s must not be null"
         } else {
            "@NotNull method %s.%s must not return null"
         }
         val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
         if (index != 1) {
            args[0] = "annotations"
         } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
         }

         if (index != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
         } else {
            args[1] = "getAnnotations"
         }

         if (index != 1) {
            args[2] = "<init>"
         }

         val message = String.format(format, *args)
         throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
      }
   }
}
