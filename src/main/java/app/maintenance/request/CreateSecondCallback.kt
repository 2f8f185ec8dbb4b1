/*
 * Routes one value from the create screen to the fragment, with the handling chosen by the id
 * fixed at construction. Id 0 shows an error dialog, 1 inserts an availability entry, 2 handles a
 * submit result, and any other id removes an availability item. The argument is cast to the type
 * each id expects, so a value of another type throws ClassCastException.
 */
package app.maintenance.request

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

internal class CreateSecondCallback(
    private val fragment: CreateSecondMaintenanceRequestFragment,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                fragment.showDialog(it as ErrorResponse)
            }
            1 -> {
                val value = it as Long
                // The copy lets the adapter receive a new list instance rather than the one it
                // already holds.
                val list = ArrayList(fragment.availableAdapter.items)
                // the new entry goes before the last item; with three items the last one is dropped
                when (fragment.availableAdapter.items.size) {
                    1 -> list.add(0, AvailableOnLocal(value, null))
                    2 -> list.add(1, AvailableOnLocal(value, null))
                    3 -> {
                        list.add(2, AvailableOnLocal(value, null))
                        list.removeAt(3)
                    }
                    else -> { }
                }
                // With zero or more than three items no case matches, and the unchanged copy is
                // assigned back.
                fragment.availableAdapter.items = list
            }
            2 -> {
                val res = it as Res<*>
                // Progress is stopped and a dialog is shown only when getContentIfNotHandled
                // returns true. A result that it reports as already handled does nothing.
                if (res.getContentIfNotHandled()) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        // The trailing lambda finishes the host activity. The activity is
                        // null-checked because the fragment may no longer be attached.
                        fragment.showDialog(
                            null,
                            fragment.getString(R.string.success),
                            fragment.getString(R.string.successfully_submitted_maintenance_request),
                            false,
                            DialogType.SUCCESS
                        ) { fragment.activity?.finish() }
                    } else if (res is Res.ERROR<*>) {
                        // The callback shows the resolved error in a dialog. A Res that is neither
                        // SUCCESS nor ERROR only stops progress.
                        fragment.handleErrors(res.error) { error ->
                            fragment.showDialog(error)
                        }
                    }
                }
            }
            else -> fragment.availableAdapter.removeItem(it as AvailableOnLocal)
        }
    }
}
