/*
 * A password rule checks four conditions and reports each one through its own callback, then
 * returns the first unmet condition as the error. passwordValidator binds that rule to a text
 * LiveData through FieldValidator. confirmPasswordValidator binds the confirmation to the password
 * with MatchRule.
 */
package signup3

import androidx.lifecycle.LiveData
import validation.FieldValidator
import validation.MatchRule
import validation.ValidationResult
import validation.ValidationResults
import validation.ValidationRule

/**
 * The new-password rules of the sign-up and reset screens. Each check reports whether the text
 * meets it (the screens tick their rule list), and the first unmet check gives the error.
 */
class PasswordRule(
    private val firstErrorText: String,
    private val minLength: Pair<Int, String>,
    private val oneNumber: Pair<Regex, String>,
    private val lowercase: Pair<Regex, String>,
    private val uppercase: Pair<Regex, String>,
    private val firstConditionResult: (Boolean) -> Unit,
    private val secondConditionResult: (Boolean) -> Unit,
    private val thirdConditionResult: (Boolean) -> Unit,
    private val fourthConditionResult: (Boolean) -> Unit,
) : ValidationRule<Any?> {
    /**
     * A null value is checked as an empty string.
     */
    override fun validate(value: Any?): ValidationResult {
        val text = value?.toString() ?: ""
        val longEnough = text.length >= minLength.first
        // Regex.matches needs the whole text to match, so each pattern must describe the entire
        // password and not just a part of it.
        val hasNumber = oneNumber.first.matches(text)
        val hasLowercase = lowercase.first.matches(text)
        val hasUppercase = uppercase.first.matches(text)
        // The four callbacks run on every check before the result is chosen, even for empty text,
        // so the rule list updates while an error is shown.
        firstConditionResult(longEnough)
        secondConditionResult(hasNumber)
        thirdConditionResult(hasLowercase)
        fourthConditionResult(hasUppercase)
        // The order decides the message. Empty text gets firstErrorText, not the length message.
        // With minLength 8, "abcdefgh" passes the length check, and if the number pattern does not
        // match it, the text gets oneNumber's message.
        return when {
            text.isEmpty() -> ValidationResults.of(false, firstErrorText)
            !longEnough -> ValidationResults.of(false, minLength.second)
            !hasNumber -> ValidationResults.of(false, oneNumber.second)
            !hasLowercase -> ValidationResults.of(false, lowercase.second)
            !hasUppercase -> ValidationResults.of(false, uppercase.second)
            else -> ValidationResults.of(true)
        }
    }
}

/**
 * Builds the validator for the new-password field from the given texts, patterns and callbacks.
 */
fun passwordValidator(
    text: LiveData<*>,
    firstErrorText: String,
    minLength: Pair<Int, String>,
    oneNumber: Pair<Regex, String>,
    lowercase: Pair<Regex, String>,
    uppercase: Pair<Regex, String>,
    firstConditionResult: (Boolean) -> Unit,
    secondConditionResult: (Boolean) -> Unit,
    thirdConditionResult: (Boolean) -> Unit,
    fourthConditionResult: (Boolean) -> Unit,
): FieldValidator = FieldValidator(text).apply {
    addRule(
        PasswordRule(
            firstErrorText, minLength, oneNumber, lowercase, uppercase,
            firstConditionResult, secondConditionResult, thirdConditionResult, fourthConditionResult,
        )
    )
}

/** The confirmation must equal the password; it is checked again when the password changes. */
fun confirmPasswordValidator(text: LiveData<*>, password: LiveData<*>, errorText: String): FieldValidator =
    FieldValidator(text).apply {
        addRule(MatchRule(errorText, password))
        dependOn(password)
    }
