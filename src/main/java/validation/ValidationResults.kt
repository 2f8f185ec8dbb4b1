/*
 * Turns a plain boolean into a result: Valid when true, otherwise Invalid carrying the given
 * message, which may be null.
 */
package validation

/** Builds results from a plain outcome. */
object ValidationResults {
    @JvmStatic
    @JvmOverloads
    fun of(isValid: Boolean, errorMessage: String? = null): ValidationResult =
        if (isValid) Valid() else Invalid(false, errorMessage)

    @JvmStatic
    @JvmOverloads
    fun valid(isValid: Boolean = true): ValidationResult = of(isValid)
}
