/*
 * Keeps a scheduler's shared state: an enabled flag, a timer state stamped with the
 * elapsed-realtime clock when it is built, a delegating listener and a refresh task, all wired
 * back to this instance in the constructor. A handler on the main looper is created only when
 * ensureHandler is first called, and isEnabled reports false.
 */
package app.fonts;

import android.os.Looper;
import android.os.SystemClock;

import app.timing.TimerState;
import app.wrapper.DelegatingHandler;
import app.work.RunnableTask;

public final class BaseScheduler extends BaseService {
   public boolean enabled = true;
   public final TimerState timer;
   public final DelegatingHandler listener;
   public final RunnableTask refreshTask;
   public com.google.android.gms.internal.measurement.g0_2 handler;

   // Lazily creates the handler bound to the main looper.
   public final void ensureHandler() {
      // Runs the base thread check before the handler field is read or assigned.
      this.checkThread();
      if (this.handler == null) {
         this.handler = new com.google.android.gms.internal.measurement.g0_2(Looper.getMainLooper(), 0);
      }
   }


   public BaseScheduler(final AppRuntime appRuntime) {
      super(appRuntime);
      this.listener = new DelegatingHandler(this);
      final TimerState timerState = new TimerState();
      // The timer gets its back reference before its callback is built, so both point at this
      // scheduler.
      timerState.scheduler = this;
      final AppRuntime owner = (AppRuntime) this.runtime;
      timerState.callback = new TimerCallback(timerState, owner, 0);
      // Start and last times share one boot-relative reading, so the elapsed time measured from
      // either begins at zero.
      timerState.lastMillis = timerState.startMillis = SystemClock.elapsedRealtime();
      this.timer = timerState;
      this.refreshTask = new RunnableTask( this, 13);
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
