/*
 * Lets a ViewModelProvider build any requested view model by handing its class to
 * NavigationHelper.createViewModel; the creation extras are ignored.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import navigation.NavigationHelper

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return NavigationHelper.createViewModel(modelClass)
    }
}
