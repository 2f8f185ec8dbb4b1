package validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Groups the validators of a form: its value is true while every validator added passes.
 * Items that are not validators are kept but do not take part.
 */
class DisposableContainer : MediatorLiveData<Boolean>() {

    private val items = mutableListOf<Any?>()

    val size: Int
        get() = items.size

    fun add(item: Any?) {
        // A validator already in the group stays as it is: LiveData takes a source once.
        if (item is FieldValidator && item in items) return
        items.add(item)
        if (item is FieldValidator) super.addSource(item) { update() }
        update()
    }

    fun addAll(list: Collection<*>) = list.forEach { add(it) }

    fun addValidator(validator: FieldValidator) = add(validator)

    /** Tells [onChange] whether the whole form passes, now and on every change. */
    fun observeValidity(owner: androidx.lifecycle.LifecycleOwner, onChange: (Boolean) -> Unit) =
        observe(owner) { onChange(it) }

    fun remove(item: Any?) {
        items.remove(item)
        if (item is LiveData<*>) super.removeSource(item)
        update()
    }

    fun clear() = items.toList().forEach { remove(it) }

    /** True when every validator passes; each one validates its current text. */
    fun isValid(): Boolean = items.filterIsInstance<FieldValidator>().all { it.validate(it.text.value).isValid }

    private fun update() {
        // A validator that has not published a result yet is judged on its current text.
        val valid = items.filterIsInstance<FieldValidator>().all { (it.value ?: it.check(it.text.value)).isValid }
        if (value != valid) value = valid
    }
}
