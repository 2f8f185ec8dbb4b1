package viewmodel

/**
 * A [CreationExtras] implementation, empty by default, that can have individual records set to
 * it for use by the [InitializerViewModelFactory].
 *
 * @param initialExtras Initial extras to be added to the new extras.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras,
) : CreationExtras() {

    init {
        // Copies the entries at construction; later changes to either map do not affect the other.
        extras.putAll(initialExtras.extras)
    }

    override fun <KEY : LoadRequest> get(key: KEY): Any? = extras[key]

    /**
     * Replaces, or adds if [key] isn't found, a [LoadRequest], [value] pair.
     * @param key: [CreationExtras] key
     * @param value: [CreationExtras] values
     */
    operator fun <KEY : LoadRequest> set(key: KEY, value: Any?) {
        // A null value is stored, yet get returns null for it just as for a missing key.
        extras[key] = value
    }
}
