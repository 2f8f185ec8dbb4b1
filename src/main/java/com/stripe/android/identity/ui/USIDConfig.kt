/*
 * Configures a numeric text field for the last four SSN digits: four characters are needed, and
 * Last4SSNTransformation handles display.
 */
package com.stripe.android.identity.ui

import androidx.compose.ui.text.input.KeyboardType
import com.stripe.android.core.strings.resolvableString
import com.stripe.android.identity.R
import com.stripe.android.uicore.elements.FieldError
import com.stripe.android.uicore.elements.SimpleTextFieldConfig
import com.stripe.android.uicore.elements.TextFieldState

internal object USIDConfig : SimpleTextFieldConfig(
    label = resolvableString(R.string.stripe_last_4_of_ssn)
) {
    /**
     * Each input gets a new state object whose checks all depend on the input's length.
     */
    override fun determineState(input: String): TextFieldState {
        return object : TextFieldState {
            /**
             * Only a full four-character input counts as valid, matching isFull and the error
             * check.
             */
            override fun isValid(): Boolean = input.length == 4

            override fun isFull(): Boolean = input.length == 4

            /**
             * isValidating is ignored. For example, "12", or empty input, shows the error once the
             * field loses focus.
             */
            override fun shouldShowError(hasFocus: Boolean, isValidating: Boolean): Boolean =
                !hasFocus && input.length < 4

            override fun getError(): FieldError = FieldError(R.string.stripe_incomplete_id_number)

            override fun isBlank() = input.isBlank()
        }
    }

    /**
     * A hint shown when the field is empty.
     */
    override val placeHolder: String = "***-**-1234"

    override val keyboard: KeyboardType = KeyboardType.Number

    override val visualTransformation = Last4SSNTransformation
}
