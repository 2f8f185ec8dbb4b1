package app.credentials

import android.os.Bundle
import core.Credential
import org.json.JSONObject

/**
 * Credential carrying either a public key authentication response JSON or a password.
 */
internal class ProviderCredential : Credential {

  /**
   * No validation happens here. The bundle and type are used exactly as given.
   */
  constructor(data: Bundle, type: String) : super(data, type)

  /**
   * Constructor used to create a [ProviderCredential].
   *
   * @param value the authentication response JSON or the password
   * @param credentialType 2 for a public key credential, any other value for a password credential
   * @param data the full credential data bundle
   *
   */
  internal constructor(
    value: String,
    credentialType: Int,
    data: Bundle
  ) : super(
    data,
    when (credentialType) {
      2 -> "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
      else -> "android.credentials.TYPE_PASSWORD_CREDENTIAL"
    }
  ) {
    // Type 2 requires a non-empty string that parses as a JSON object. Every other type is treated
    // as a password and only has to be non-empty.
    if (credentialType == 2) {
      val isValidJSON = try {
        if (value.isEmpty()) false else {
          JSONObject(value)
          true
        }
      } catch (e: Exception) {
        false
      }
      require(isValidJSON) {
        "authenticationResponseJson must not be empty, and must be a valid JSON"
      }
    } else {
        require(value.isNotEmpty()) { "password should not be empty" }
    }
  }
}
