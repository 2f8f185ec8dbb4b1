package viewmodel

import androidx.lifecycle.ViewModel
import items.KeyedItem
import reflection.canonicalName
import kotlin.reflect.KClass

/**
 * Builder of an [InitializerViewModelFactory].
 */
class InitializerViewModelFactoryBuilder {

    /**
     * Insertion order is kept, so build passes values to the factory in the order they were added.
     */
    private val map: LinkedHashMap<Any, Any> = linkedMapOf()

    /**
     * Adds the provided item under the first of its ids, unless an entry is already stored there.
     * Items without ids are ignored.
     */
    fun add(item: KeyedItem) {
        val ids = item.ids
        // An existing key is never overwritten, whether it came from an item or an initializer.
        if (ids.isNotEmpty() && ids[0] !in map) {
            map[ids[0]] = item
        }
    }

    /**
     * Adds a new initializer for the given [ViewModel] `T` to the class to construct the [ViewModel].
     * The receiving [CreationExtras] define the available data to the initializer.
     *
     * @throws IllegalArgumentException If the provided `clazz` has already been added.
     */
    fun <VM : ViewModel> addInitializer(clazz: KClass<VM>, initializer: CreationExtras.() -> VM) {
        // Duplicates throw rather than replace, so each class keeps exactly one initializer in the
        // built factory.
        if (clazz in map) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${clazz.canonicalName}."
            )
        }
        map[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Builds a new [InitializerViewModelFactory] from this builder.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): InitializerViewModelFactory {
        return InitializerViewModelFactory(*map.values.filterIsInstance<ViewModelInitializer<*>>().toTypedArray())
    }
}
