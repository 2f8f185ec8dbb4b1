/*
 * Combines input tasks into one future whose list holds their results in input order. The
 * constructor creates the output future through SqlParcelHelper.executeRequest, registers a
 * listener on it, and attaches one listener per input on the given executor, each given its index.
 * With no inputs it completes at once with an empty list through resultSetter. cancel and the
 * untimed get reach through to the inputs, while isDone, isCancelled and the timed get consult
 * only the output future.
 */
package app.presentation.lease;

import androidx.appcompat.widget.b1_2;

import app.util.SqlParcelHelper;
import com.bumptech.glide.n;
import completion.OutputFuture;
import completion.ResultSetter;
import concurrent.ListenableTask;
import app.feature.PolymorphicWrapper;
import tasks.TaskExecutor;
import util.HelperUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Future whose result is the list of the results of the given futures.
 */
public final class CombinedFuture implements ListenableTask {
    /**
     * When true, the untimed get stops waiting on inputs at the first failure it sees.
     */
    public final boolean allMustSucceed;
    public final OutputFuture outputFuture;
    public final AtomicInteger remaining;
    /**
     * One slot per input, all null at construction, indexed the same as futures.
     */
    public ArrayList results;
    public ArrayList futures;
    public ResultSetter resultSetter;

    public CombinedFuture(
            ArrayList futures,
            final boolean allMustSucceed,
            final TaskExecutor listenerExecutor
    ) {
        this.futures = futures;
        this.results = new ArrayList<>(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        outputFuture = SqlParcelHelper.executeRequest(new PolymorphicWrapper(this, 1));
        addListener(new n(this, 18), HelperUtils.getSingletonOne());
        // With no inputs, no per-task listener is ever attached, so the output must be completed
        // here.
        if (this.futures.isEmpty()) {
            resultSetter.set(new ArrayList<>(results));
        } else {
            // All slots are created before any listener is attached, so each index handed out is
            // already a valid position in results.
            for (int i = 0; i < this.futures.size(); i++) {
                results.add(null);
            }
            for (int i = 0; i < this.futures.size(); i++) {
                final int index = i;
                ListenableTask future = (ListenableTask) this.futures.get(i);
                future.addListener(new b1_2(this, index, future, 2), listenerExecutor);
            }
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        outputFuture.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // futures is read once into a local and may be null; the return value reflects only the
        // output future.
        final ArrayList localFutures = futures;
        if (localFutures != null) {
            for (ListenableTask future : (ArrayList<ListenableTask>) localFutures) {
                future.cancel(mayInterruptIfRunning);
            }
        }
        return outputFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return outputFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return outputFuture.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        final ArrayList localFutures = futures;
        // while some of futures didn't completed.
        if (localFutures != null && !isDone()) {
            done:

            for (ListenableTask future : (ArrayList<ListenableTask>) localFutures) {
                // Waits on each input in turn. A failure while allMustSucceed is set ends the
                // whole scan through the labelled break; otherwise the loop rechecks isDone and
                // continues.
                while (!future.isDone()) {
                    try {
                        future.get();
                    } catch (InterruptedException e) {
                        // Interruption and Errors propagate instead of counting as a task failure.
                        throw e;
                    } catch (Error e) {
                        throw e;
                    } catch (Throwable e) {
                        if (allMustSucceed) {
                            break done;
                        }
                    }
                }
            }
        }
        // The value or failure always comes from the output future, whatever the scan did.
        return outputFuture.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return outputFuture.delegate.get(timeout, unit);
    }
}
