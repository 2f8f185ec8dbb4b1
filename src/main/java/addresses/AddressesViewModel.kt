package addresses

import androidx.lifecycle.ViewModel
import app.user.AutocompleteAddressUseCase
import app.user.FullAddressUseCase

/**
 * The address search's dependencies (registered by dependencyModule).
 */
class AddressesViewModel(
    private val autocompleteAddressUseCase: AutocompleteAddressUseCase,
    private val fullAddressUseCase: FullAddressUseCase,
) : ViewModel()
