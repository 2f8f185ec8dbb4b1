/*
 * Continuation for LeaseSigningViewModel.attachSignatures. On resumption it stores the incoming
 * value in result and calls attachSignatures again for its owner, with a null argument and itself.
 */
package app.lease.signing2;

import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse;

public final class SignatureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final LeaseSigningViewModel owner;
    public int state;
    public SignatureResponse signature;

    public SignatureContinuation(LeaseSigningViewModel leaseSigningViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = leaseSigningViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return LeaseSigningViewModel.attachSignatures(this.owner, null, this);
    }
}
