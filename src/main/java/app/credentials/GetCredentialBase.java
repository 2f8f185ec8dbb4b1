package app.credentials;

public abstract class GetCredentialBase extends CredentialOption {
    /**
     * Passes three nulls to CredentialOption, so subclasses start with none of those values set.
     */
    protected GetCredentialBase() {
        super(null, null, null);
    }
}
