/*
 * Runs one of three pointer-input coroutines for a TextDragObserver, chosen by variant: a
 * GestureScopeLambda run inside coroutineScope, a press-gesture loop, or a drag-gesture loop whose
 * callbacks all wrap the observer. invoke builds a fresh copy that shares the pointer scope and
 * observer and runs it from label 0. Each body sets label to 1 before its one suspending call, so
 * a resume returns Unit instead of repeating that call.
 */
package app.textfield

import app.adapters.CallbackAdapter
import app.concurrent.CoroutineLauncher
import app.concurrent.CoroutineScope
import app.coroutines.Continuation
import app.coroutines.internal.SuspendLambdaBase
import app.coroutines.intrinsics.CoroutineSingletons
import app.coroutines3.DragDefaults
import app.coroutines3.DragGestureLambda
import app.coroutines3.GesturePredicate
import app.coroutines3.PointerGestures
import app.coroutines3.PressGestureLambda
import app.gestures.GestureScopeLambda
import app.handlers.DragHandler
import app.payments.binding.ObserverCallback
import app.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

public class SuspendLaunchLambda(
  pointerScope: PointerInputScope,
  observer: TextDragObserver,
  completion: Continuation?,
  variant: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField public var label: Int = 0
  @JvmField public val variant: Int = variant
  @JvmField public val pointerScope: PointerInputScope = pointerScope
  @JvmField public val observer: TextDragObserver = observer

  /**
   * Any variant other than 0 or 1 is rebuilt as 2, the drag branch; the value argument is not
   * used.
   */
  override fun create(value: Any?, completion: Continuation): Continuation {
    return when (variant) {
      0 -> SuspendLaunchLambda(pointerScope, observer, completion, 0)
      1 -> SuspendLaunchLambda(pointerScope, observer, completion, 1)
      else -> SuspendLaunchLambda(pointerScope, observer, completion, 2)
    }
  }

  /**
   * The work runs on the copy, so this instance's label is never advanced and each call starts the
   * gesture handling afresh.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    val coroutineScope = scope as CoroutineScope
    val continuation = completion as Continuation
    return (create(coroutineScope, continuation) as SuspendLaunchLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val observer = this.observer
    val pointerScope = this.pointerScope
    return when (variant) {
      0 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            label = 1
            // GestureScopeLambda gets the same pointer scope and observer that create copied into
            // this instance.
            val outcome = CoroutineLauncher.coroutineScope(GestureScopeLambda(8, pointerScope, observer, null), this)
            if (outcome === suspended) {
              return suspended
            }
          }
          1 -> com.bumptech.glide.c_2.u(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
      1 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            label = 1
            // awaitGestures receives the pointer scope and a PressGestureLambda bound to the
            // observer; this lambda ends once that call returns, or once it resumes after
            // suspending.
            val outcome = PointerGestures.awaitGestures(pointerScope, PressGestureLambda(observer, null, 2), this)
            if (outcome === suspended) {
              return suspended
            }
          }
          1 -> com.bumptech.glide.c_2.u(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
      else -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            label = 1
            // All four objects built here wrap the same observer; startCallback reaches
            // DragGestureLambda only through a_2 and wrappedCallback only through CallbackAdapter,
            // while directCallback and dragHandler are passed in directly.
            val startCallback = ObserverCallback(observer, 2)
            val wrappedCallback = DragObserverCallback(observer, 0)
            val directCallback = DragObserverCallback(observer, 1)
            val dragHandler = DragHandler(observer, 23)
            val threshold = DragDefaults.threshold
            val startAdapter = io.intercom.android.sdk.m5.notification.a_2(startCallback, 1)
            val callbackAdapter = CallbackAdapter(wrappedCallback, 6)
            val predicate = GesturePredicate(0)
            // A new LongRef is made on each run, so no value in it carries over from an earlier
            // invocation.
            val overSlop = Ref.LongRef()
            val outcome = PointerGestures.awaitGestures(
              pointerScope,
              DragGestureLambda(predicate, overSlop, null, startAdapter, dragHandler, directCallback, callbackAdapter, null),
              this,
            )
            if (outcome === suspended) {
              return suspended
            }
          }
          1 -> com.bumptech.glide.c_2.u(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
    }
  }
}
