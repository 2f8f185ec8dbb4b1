package validation

import android.util.Patterns
import androidx.lifecycle.LiveData

/**
 * The value must not be empty or blank. Kind 1 is for phone fields: the text must also be a phone
 * number.
 */
class NotEmptyRule(private val errorMessage: String?, private val kind: Int = 0) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        val text = value?.toString()
        if (text.isNullOrBlank()) return Invalid(false, errorMessage)
        return when (kind) {
            1 -> ValidationResults.of(Patterns.PHONE.matcher(text).matches(), errorMessage)
            else -> Valid()
        }
    }
}

/**
 * Kind 1: at least [length] characters; kind 0: at most [length] characters. Null counts as empty.
 */
class LengthValidator(private val length: Int, private val kind: Int, private val errorMessage: String?) :
    ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        val count = value?.toString()?.length ?: 0
        val valid = if (kind == 1) count >= length else count <= length
        return ValidationResults.of(valid, errorMessage)
    }
}

/**
 * Kind 0: the whole text must match [regex] (null is matched as ""); kind 1: empty text passes,
 * other text must match.
 */
class RegexValidator private constructor(
    private val regex: Regex?,
    private val errorMessage: String?,
    private val kind: Int,
    private val other: LiveData<*>?,
) : ValidationRule<Any?> {

    @JvmOverloads
    constructor(regex: Regex, errorMessage: String?, kind: Int = 0) : this(regex, errorMessage, kind, null)

    /** The text must equal the current value of [other], as for a repeated account number. */
    constructor(errorMessage: String?, other: LiveData<*>) : this(null, errorMessage, 0, other)

    override fun validate(value: Any?): ValidationResult {
        val text = value?.toString() ?: ""
        if (other != null) return ValidationResults.of(text == (other.value?.toString() ?: ""), errorMessage)
        if (kind == 1 && text.isEmpty()) return Valid()
        return ValidationResults.of(regex!!.matches(text), errorMessage)
    }
}

/** The text must equal the current value of [other] (a repeated password). */
class MatchRule(private val errorMessage: String?, private val other: LiveData<*>) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult =
        ValidationResults.of((value?.toString() ?: "") == (other.value?.toString() ?: ""), errorMessage)
}
