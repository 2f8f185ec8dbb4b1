package app.credentials;

import android.os.Bundle;

import java.util.Collections;

public abstract class GetCredentialBase extends CredentialOption {
    /**
     * Passes empty bundles and an empty provider set to CredentialOption, so subclasses start with
     * only the auto-select and priority entries that its init writes.
     */
    protected GetCredentialBase() {
        super(new Bundle(), new Bundle(), Collections.emptySet());
    }
}
