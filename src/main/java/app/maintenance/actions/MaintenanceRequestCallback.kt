@file:Suppress("UNCHECKED_CAST")

package app.maintenance.actions

import androidx.fragment.app.Fragment
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment

/**
 * Shared no-argument action: [kind] selects what to run with [fragment], [data] and [isCancelAction].
 * Kind 0 is the view screen's confirm, any other kind the list screen's; the library kinds 1-4 that
 * were merged here are in MaintenanceRequestCallbackLibraryCopies.
 */
class MaintenanceRequestCallback(

    val fragment: Any?,

    val isCancelAction: Boolean,

    val data: Any?,

    val kind: Int,

) : () -> Any? {

    constructor(fragment: Fragment, isCancelAction: Boolean, data: MaintenanceRequest, kind: Int) :
        this(fragment as Any?, isCancelAction, data as Any?, kind)

    /**
     * The parameter order differs from the first constructor, so the two can be told apart. Both
     * store into the same fields.
     */
    constructor(isCancelAction: Boolean, fragment: Any?, data: Function<*>, kind: Int) :
        this(fragment, isCancelAction, data as Any?, kind)

    override fun invoke(): Any? = when (kind) {

        0 -> {

            val viewFragment = fragment as ViewMaintenanceRequestFragment

            val request = data as MaintenanceRequest

            // Progress starts before either call, so it shows whichever of the two runs.
            viewFragment.startProgress()

            if (isCancelAction) {

                viewFragment.requireViewModel().cancel(request)

            } else {

                viewFragment.requireViewModel().remove(request)

            }

            Unit

        }

        else -> {

            // Every kind other than 0 lands here. It mirrors kind 0, but for the list screen.
            val listFragment = fragment as ListMaintenanceRequestsFragment

            val request = data as MaintenanceRequest

            listFragment.startProgress()

            if (isCancelAction) {

                listFragment.requireViewModel().cancel(request)

            } else {

                listFragment.requireViewModel().remove(request)

            }

            Unit

        }

    }

}
