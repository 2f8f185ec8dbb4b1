package app.tellario

import androidx.lifecycle.MediatorLiveData
import validation.FieldValidator

/**
 * The fields of the provide-info form: the value is true while every field added passes.
 */
class TellaRioFormValidators : MediatorLiveData<Boolean>() {

    private val fields = mutableListOf<FieldValidator>()

    fun add(field: FieldValidator): FieldValidator {
        fields.add(field)
        addSource(field) { update() }
        update()
        return field
    }

    /**
     * After an edit each field is checked again against its current text, so an error a field no
     * longer has is cleared from it.
     */
    fun clearError() {
        fields.forEach { it.revalidate() }
    }

    private fun update() {
        value = fields.all { it.value?.isValid == true }
    }
}
