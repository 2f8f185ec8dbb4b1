/*
 * Executor that forwards each task unchanged to the ExecutorService it was given; the
 * ExecutionTracker is kept in a public field, and execute does not consult it.
 */
package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tracking.ExecutionTracker;

public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final ExecutionTracker tracker;

    public ExecutorWrapper(ExecutorService executorService, ExecutionTracker tracker) {
        this.executor = executorService;
        this.tracker = tracker;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
