/*
 * A TextWatcher that runs one of two behaviours, fixed by which public constructor built it. Mode
 * 0 validates the text, reports text and error to a PetFormTextListener and shows the error on an
 * optional TextInputLayout. Mode 1 checks the text length and calls lambdas. The three untyped
 * fields hold that mode's objects and are cast back in afterTextChanged, so a mode and its field
 * contents must always match.
 */
package app.forms

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import pet.form.PetFormTextListener
import validation.FieldValidator

internal class DecimalOrCodeTextWatcher : TextWatcher {

    /**
     * 0 for the validator constructor, 1 for the lambda constructor.
     */
    private val mode: Int
    private val firstCallback: Any?
    private val secondCallback: Any?
    private val thirdCallback: Any?

    constructor(
        fieldValidator: FieldValidator,
        inputLayout: TextInputLayout?,
        updateData: PetFormTextListener
    ) : this(0, fieldValidator, inputLayout, updateData)

    /**
     * The arguments are stored rotated: callback3, the String lambda, goes into firstCallback,
     * then callback1, then callback2. So at six characters callback3 gets the text, otherwise
     * callback1 runs, and callback2 runs on every change.
     */
    constructor(callback1: () -> Unit, callback2: () -> Unit, callback3: (String) -> Unit) : this(
        1,
        callback3,
        callback1,
        callback2
    )

    private constructor(
        mode: Int,
        firstCallback: Any?,
        secondCallback: Any?,
        thirdCallback: Any?
    ) {
        this.mode = mode
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val validator = firstCallback as FieldValidator
                @Suppress("UNCHECKED_CAST")
                val updateData = thirdCallback as PetFormTextListener
                // Only one trailing dot is dropped, so "12." is checked as "12" and "12.." as
                // "12.".
                val text = if (editable.toString().endsWith(".")) {
                    editable.toString().dropLast(1)
                } else editable.toString()
                val error = validator.validate(text).errorMessage()

                // The listener gets the trimmed text and the error, which is null when the
                // validator finds none, before the layout shows that error.
                updateData.invoke(text, error)

                val inputLayout = secondCallback as? TextInputLayout
                inputLayout?.error = error
                validator.validate(text).errorMessage()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback1 = firstCallback as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val callback2 = secondCallback as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val callback3 = thirdCallback as () -> Unit

                // A null editable takes the else branch. A length of exactly 6 takes the first
                // branch, for example "123456"; both "12345" and "1234567" take the else branch.
                if (editable?.length == 6) {
                    callback1.invoke(editable.toString())
                } else {
                    callback2.invoke()
                }
                callback3.invoke()
            }
        }
    }

    /**
     * Neither mode acts here or in onTextChanged; all the work happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }
}
