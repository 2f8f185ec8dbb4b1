/*
 * Executor whose behavior is fixed by the constructor's variant: 0 runs each task at once on the
 * calling thread, 1 returns without running it, and any other value forwards it to r.a_2.A().b.c.
 */
package app.credentials;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int variant;

    public ThreadExecutor(int i) {
        this.variant = i;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                runnable.run();
                return;
            case 1:
                return;
            default:
                r.a_2.A().b.c.execute(runnable);
                return;
        }
    }
}
