package app.credentials

import android.os.Bundle
import org.json.JSONObject

/**
 * Credential response carrying a public key registration JSON response.
 *
 * @param registrationResponseJson the public key registration JSON response
 *
 * @throws IllegalArgumentException If [registrationResponseJson] is empty, or not a valid JSON.
 */
class PublicKeyRegistrationCredential : CreateCredentialResponse {

    constructor(registrationResponseJson: String) : super(
        Bundle().apply {
            putString(
                "androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON",
                registrationResponseJson
            )
        },
        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
    ) {
        // An empty string is rejected before parsing. Anything JSONObject cannot parse, including
        // a top-level JSON array, counts as invalid and fails the require below.
        val isValidJSON = try {
            if (registrationResponseJson.isEmpty()) false else {
                JSONObject(registrationResponseJson)
                true
            }
        } catch (e: Exception) {
            false
        }

        require(isValidJSON) {
            "registrationResponseJson must not be empty, and must be a valid JSON"
        }
    }

    /**
     * This constructor performs no JSON check. The bundle and type are passed to the superclass as
     * given.
     */
    constructor(data: Bundle, type: String) : super(data, type)
}
