package validation

/** A passing result; it carries no message. */
open class Valid : ValidationResult(true, null)
