/*
 * Holds one question's state together with its answer LiveData and validator. Two instances count
 * as equal only when they are the same object.
 */
package app.forms

import androidx.lifecycle.MutableLiveData

import validation.FieldValidator

class QuestionForm(
    val key: String?,
    val isRequired: Boolean,
    val isHidden: Boolean,
    val isDisabled: Boolean,
    val answerData: MutableLiveData<Pair<String?, Boolean?>>,
    var answer: String?,
    val question: String,
    val questionValidator: FieldValidator,
) {
    // Equality is by identity only, even for instances of the same class
    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != QuestionForm::class.java) return false
        return this === other
    }

    override fun hashCode(): Int {
        // A null key hashes as 0. Because answer is mutable and part of the hash, changing it
        // while the form is in a hash set or is a map key changes its hash.
        var result = key.hashCode()
        result = 31 * result + isRequired.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + answerData.hashCode()
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + question.hashCode()
        result = 31 * result + questionValidator.hashCode()
        return result
    }
}
