package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This is the suspend state for CentralDirectoryEntry.loadEntry. Resuming stores the value in
 * result and re-enters loadEntry with this continuation, which continues from label.
 */
public final class InvokeBContinuation extends ContinuationImpl {
    public CentralDirectoryEntry spilledEntry;
    public Object result;
    public int label;
    public final CentralDirectoryEntry owner;

    public InvokeBContinuation(CentralDirectoryEntry centralDirectoryEntry, ContinuationImpl continuation) {
        super(continuation);
        this.owner = centralDirectoryEntry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption so the owner continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEntry(this);
    }
}
