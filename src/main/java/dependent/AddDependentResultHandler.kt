/*
 * Reacts to the add-dependent screen's results: a save result stops progress and then either
 * navigates or hands errors to the fragment, and a chosen birthday refreshes the shown date.
 */
package dependent

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment

import com.tenantcloud.tenant.R

import navigation.NavigationHelper


sealed interface AddDependentResultHandler : Function1<Any, Any> {
    data class OnSaveResult(private val fragment: AddDependentFragment) :
        AddDependentResultHandler {
        override fun invoke(resRaw: Any) {
            val res = resRaw as Res<*>
            // Returns early when contentIfNotHandled is false, leaving progress as it is for a
            // result already handled.
            if (!res.contentIfNotHandled) return
            fragment.stopProgress()
            when (res) {
                is Res.SUCCESS -> {
                    val vm = fragment.requireViewModel()
                    // dependentCount is fixed when the view model is built: with existing
                    // dependents the screen goes back, and with none (count 0) it opens the list.
                    if (vm.dependentCount > 0) {
                        NavigationHelper.findNavigator(fragment).navigateUp()
                    } else {
                        NavigationHelper.findNavigator(fragment).navigate(R.id.action_to_list)
                    }
                }

                is Res.ERROR -> {
                    fragment.handleErrors(res.error) { Unit }
                }

                else -> {}
            }
        }
    }

    data class OnBirthdaySelected(private val fragment: AddDependentFragment) :
        AddDependentResultHandler {
        override fun invoke(timeRaw: Any) {
            timeRaw as Long
            fragment.updateBirthdayText()
        }
    }
}
