/*
 * Routes a two-argument call by a fixed index to one of several handlers; the instance holds
 * nothing but that index. Some handlers cast the first argument only as a type check and return a
 * value read from the second. Others fold elements into a count, a first match or a shared state,
 * forward an Int to a method of the first argument, or branch on the low bits of an Int flag.
 * Arguments of the wrong type throw ClassCastException.
 */
package app.dispatch

import app.async.k_2
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import da.n0_2
import e3.l_2
import f4.v_2
import h1.c2_2
import ih0.b0_2
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import app.callbacks.a2_2
import app.callbacks.f3_2
import app.callbacks.g3_2
import app.callbacks.z0_2
import app.callbacks.z1_2
import kotlin.jvm.internal.Intrinsics
import app.snapshot.m1_2
import app.snapshot.o_2
import app.snapshot.s_2
import x4.w_2

// Indexes of LambdaDispatcher moved out unchanged (the class renamed): navigation's state saver
// (1), Compose runtime and text-field savers, kotlinx coroutine-context folding and other
// obfuscated library lambdas (5, 12-16, 23-28 and the last branch). No app code reaches them; this
// file stays out of the build (duplicate of library code).
class LambdaDispatcherLibraryCopies(val index: Int) : (Any?, Any?) -> Any? {

  override fun invoke(first: Any?, second: Any?): Any? {
    return when (index) {
      // The first argument is only type-checked. The result is whatever n() on the second argument
      // returns.
      1 -> {
        first as l_2
        (second as n0_2).n()
      }
      5 -> {
        first as l_2
        (second as c2_2).a.o()
      }
      // Folding from 0 over two matching elements works like this: the first returns the element
      // itself, and the second sees a non-Int accumulator and returns 2. Elements that do not
      // match pass the accumulator through unchanged.
      12 -> {
        val element = second as CoroutineContext.Element
        if (element is dh0.c2_2<*>) {
          // A non-integer accumulator counts as one element already seen
          val count = (first as? Int) ?: 1
          if (count == 0) element else count + 1
        } else {
          first
        }
      }
      // The first match found is kept, and later elements never replace it.
      13 -> {
        val found = first as dh0.c2_2<*>?
        val element = second as CoroutineContext.Element
        found ?: (element as? dh0.c2_2<*>)
      }
      // For each matching element, slot d of b gets the y0 result and slot d of c gets the
      // element, then d advances by one. This keeps b and c index-aligned.
      14 -> {
        val state = first as b0_2
        val element = second as CoroutineContext.Element
        if (element is dh0.c2_2<*>) {
          val oldValue = element.y0(state.a)
          val values = state.b
          val position = state.d
          values[position] = oldValue
          val elements = state.c
          state.d = position + 1
          elements[position] = element as dh0.c2_2<Any?>
        }
        state
      }
      15 -> TextFieldSaver.b(first as l_2, second as w_2)
      16 -> {
        val layoutInflater = first as LayoutInflater
        val parent = second as ViewGroup
        LayoutRequestToEditBinding.inflate(layoutInflater, parent, false)
      }
      in 17..22 -> {
        val composer = first as o_2
        val changed = second as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as s_2
        if (!composerImpl.P(changed and 1, shouldExecute)) {
          composerImpl.S()
        }
        Unit
      }
      23 -> {
        first as l_2
        ((second as z1_2).a.h as m1_2<*>).value as a2_2
      }
      24 -> {
        first as l_2
        ((second as f3_2).b.h as m1_2<*>).value as g3_2
      }
      25 -> (first as v_2).D(second as Int)
      26 -> (first as v_2).N(second as Int)
      27 -> (first as v_2).K(second as Int)
      28 -> (first as v_2).c(second as Int)
      else -> {
        // Uses the same flag computation as indexes 17 to 22. Here content is read before the flag
        // is computed.
        val content: k_2 = z0_2.i
        val composer = first as o_2
        val changed = second as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as s_2
        if (composerImpl.P(changed and 1, shouldExecute)) {
          Intrinsics.checkNotNull(null)
          content.invoke(null, composerImpl, 0)
        } else {
          composerImpl.S()
        }
        Unit
      }
    }
  }
}
