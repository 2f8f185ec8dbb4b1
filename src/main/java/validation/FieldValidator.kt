package validation

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Validates the value held by [text] with its rules, in the order added; the first failing rule
 * gives the result. The latest result is this LiveData's value, renewed whenever [text] (or a
 * source given to [dependOn]) changes while the validator is observed.
 */
open class FieldValidator(val text: LiveData<*>) : MediatorLiveData<ValidationResult>(), ValidationRule<Any?> {

    private val rules = mutableListOf<ValidationRule<Any?>>()

    /** Views bound to this validator (see bindTextValidator). */
    val listeners: MutableLiveData<ArrayList<Any>> = MutableLiveData(arrayListOf())

    val conditionListeners: MutableLiveData<ArrayList<Any>> = MutableLiveData(arrayListOf())

    val validationResult: LiveData<ValidationResult>
        get() = this

    val liveData: LiveData<ValidationResult>
        get() = this

    /** The latest result, under the name the profile form reads (error.value?.isValid()). */
    val error: LiveData<ValidationResult>
        get() = this

    init {
        super.addSource(text) { validate(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun addRule(rule: ValidationRule<*>) {
        rules.add(rule as ValidationRule<Any?>)
    }

    /** [addRule] under the name other callers use. */
    fun addValidator(rule: ValidationRule<*>) = addRule(rule)

    /** The result for [value], without publishing it. */
    fun check(value: Any?): ValidationResult {
        for (rule in rules) {
            val ruleResult = rule.validate(value)
            if (!ruleResult.isValid) return ruleResult
        }
        return Valid()
    }

    override fun validate(value: Any?): ValidationResult {
        val result = check(value)
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(result) else postValue(result)
        return result
    }

    /** Validates the current text again. */
    fun revalidate(): ValidationResult = validate(text.value)

    fun isValid(): Boolean = revalidate().isValid

    /** Validates again whenever [source] changes, as for a field that must match another. */
    fun dependOn(source: LiveData<*>) {
        super.addSource(source) { revalidate() }
    }

    fun addSource(source: LiveData<*>) = dependOn(source)
}
