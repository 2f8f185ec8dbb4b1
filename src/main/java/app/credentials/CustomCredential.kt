package app.credentials

import android.os.Bundle
import core.Credential

/**
 * Base class representing a credential of a custom [type].
 *
 * @param data the full credential data bundle
 * @param type the credential type
 *
 * @throws IllegalArgumentException If [type] is empty.
 */
open class CustomCredential internal constructor(
    data: Bundle,
    type: String
) : Credential(data, type) {

    /**
     * This check runs only after the Credential superclass has already received the type.
     */
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
