/*
 * Continuation that resumes a suspended emit on its flow: it stores the incoming value in result
 * and calls the flow's emit again with a null item and itself.
 */
package app.lease.signing2;

import app.home.sections.VobsubDecoder;

public final class PaymentEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final VobsubDecoder flow;
    public int state;

    public PaymentEmitContinuation(VobsubDecoder vobsubDecoder, kotlin.coroutines.Continuation coroutineContinuation) {
        super(coroutineContinuation);
        this.flow = vobsubDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
