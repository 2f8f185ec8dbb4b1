package messages

import validation.FieldValidator
import validation.Invalid

/**
 * Shows [message] as the error of [validator]: the validator fails with it from now on, so the
 * field bound to it keeps the message until the screen puts a new validator in its place.
 */
fun emitMessage(message: String, validator: FieldValidator) {
    validator.addRule { Invalid(errorMessage = message) }
    validator.revalidate()
}
