/*
 * Declares an availability check and a get call that takes a CredentialRequest, a
 * CancellationSignal, an Executor and an OnEditClickListener.
 */
package app.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, CredentialRequest credentialRequest, CancellationSignal cancellationSignal, Executor executor, OnEditClickListener onEditClickListener);
}
