package viewmodel

/**
 * Holds extra values, keyed by [LoadRequest], that are handed to the initializers of an
 * [InitializerViewModelFactory].
 */
abstract class CreationExtras {

    /**
     * Key value store the extras are kept in.
     */
    val extras: LinkedHashMap<LoadRequest, Any?> = LinkedHashMap()

    /**
     * Only the stored pairs count, regardless of subclass or insertion order.
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * Returns the value stored for the provided key if any.
     */
    abstract operator fun <KEY : LoadRequest> get(key: KEY): Any?

}
