package validation

/** One check of a field's value. */
fun interface ValidationRule<in T> {
    fun validate(value: T): ValidationResult
}
