/*
 * Wraps the credential that CredentialCallback.onResult resumes the caller with.
 */
package app.credentials

import core.Credential

class GetCredentialResult(
    val credential: Credential
)
