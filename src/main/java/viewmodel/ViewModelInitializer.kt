package viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Allows putting two values into a group so they can be passed around as a single unit.
 *
 * Parameters are automatically exposed as `val`.
 *
 * @param T Type of the ViewModel created by this instance.
 * @param clazz The reference of the initializable class.
 * @param initializer The actual initializer or lambda of the initializable class,
 * which can be initialized by a [CreationExtras] data source.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: CreationExtras.() -> T
)
