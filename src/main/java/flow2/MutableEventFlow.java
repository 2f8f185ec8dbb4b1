/*
 * Event channel for FetchFeedsJob values backed by a shared flow. Because the flow uses
 * DROP_OLDEST, a full buffer discards its oldest event rather than suspending the emitter.
 */
package flow2;

import coroutine.CoroutineContinuation;

import overflow.BufferOverflow;

import sharedflow.FlowBuffer;
import sharedflow.FlowLauncher;

import kotlin.Unit;

import intrinsics.CoroutineSingletons;

public final class MutableEventFlow implements OnEditClickListener {
  public final FlowBuffer flow = FlowLauncher.createMutableFlow(
      16,
      1,
      BufferOverflow.DROP_OLDEST
  );

  public Object emit(FetchFeedsJob event, CoroutineContinuation continuation) {
    Object result = flow.emit(event, continuation);
    // The suspension marker is passed back unchanged so the coroutine resumes later; otherwise the
    // emit finished and Unit is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }

    return Unit.a;
  }

  public boolean tryEmit(final FetchFeedsJob event) {
    return flow.tryEmit(event);
  }
}
