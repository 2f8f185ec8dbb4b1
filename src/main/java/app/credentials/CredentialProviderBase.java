/*
 * Abstract LoadRequest subtype that adds no members of its own.
 */
package app.credentials;

public abstract class CredentialProviderBase extends LoadRequest {
}
