package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import reflection.canonicalName

/**
 * Simple implementation of the `ViewModelProvider.Factory` interface that allows
 * creating a ViewModel with [ViewModelInitializer].
 *
 * Note that [initializers] must be constructed through the [InitializerViewModelFactoryBuilder].
 *
 * @param initializers The initializers to pick from by the requested ViewModel class.
 */
class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass   a `Class` whose instance is requested
     * @param extras       an [CreationExtras] object passed to the matching initializer
     * @param <T>          The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val clazz = modelClass.kotlin
        // The first initializer whose class equals the requested one is used; subclasses and
        // superclasses never match.
        val initializer = initializers.firstOrNull { it.clazz == clazz }
        // With no matching initializer this is null, which requireNotNull turns into an
        // IllegalArgumentException naming the class.
        val viewModel = initializer?.initializer?.invoke(extras) as T?
        return requireNotNull(viewModel) {
            "No initializer set for given class ${clazz.canonicalName}"
        }
    }
}
