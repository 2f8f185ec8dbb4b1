package validation

/** Told when the conditions a validator depends on change. */
interface ConditionsListener {
    fun onConditionsChanged(conditions: Set<*>)
}
