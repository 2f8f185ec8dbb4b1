package app.navigation.request

import android.view.View
import navigation.NavigationHelper
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * Single-argument callbacks of the maintenance request list, selected by [type].
 */
class ListFragmentCallback(
    @JvmField val fragment: ListMaintenanceRequestsFragment,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts value to the type it expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val res = value as Res<*>
                // Acts only on the first delivery of a Res. Progress stops, and an ERROR is passed
                // to handleErrors with a type 3 callback that shows the error dialog.
                if (res.getContentIfNotHandled()) {
                    fragment.stopProgress()
                    if (res is Res.ERROR) {
                        fragment.handleErrors(res.error, function = ListFragmentCallback(fragment, 3))
                    }
                }
            }
            1 -> {
                val res = value as Res<*>
                // Type 1 also acts once per Res and passes the whole result to handleResponse.
                if (res.getContentIfNotHandled()) {
                    fragment.handleResponse(res)
                }
            }
            2 -> {
                val request = value as MaintenanceRequest
                // Type 2 opens the tapped request, with its id converted to Int for the navigation
                // action.
                NavigationHelper.findController(fragment).navigate(ActionToView(request.id.toInt()))
            }
            3 -> {
                val response = value as ErrorResponse
                fragment.showDialog(response)
            }
            else -> {
                // The cast only checks that the argument is a View before navigating to the create
                // screen.
                value as View
                NavigationHelper.findController(fragment).navigate(ActionToCreateFirst())
            }
        }
    }
}
