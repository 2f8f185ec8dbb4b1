package credentials.error

import credentials.domerrors.CreatePublicKeyCredentialDomException
import credentials.exceptions.CreateCredentialException

/**
 * DOM exception corresponding to the 'CreatePublicKeyCredentialRequest' operation.
 *
 * @param domError the specific error. This will be used to generate the exception type.
 * @param errorMessage the errorMessage with which the exception was instantiated.
 */
class CreatePublicKeyCredentialException(
    domError: CreatePublicKeyCredentialDomException,
    errorMessage: String?
) : CreateCredentialException(
    errorMessage,
    checkedType(
        "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/${domError.type}"
    )
)

/**
 * Throws IllegalArgumentException on an empty type. The string built above always starts with a
 * fixed prefix, so that call never hits the throw.
 */
private fun checkedType(type: String) = if (type.isNotEmpty()) {
    type

} else {
    throw IllegalArgumentException("type must not be empty")

}
