/*
 * Reacts to the utility load result on ZenvoLinActivity. With kind 0, a successful Res<Utility>
 * writes the lease, utility, internet item and push flag into the activity intent. It switches the
 * destination to VIEW for completed or scheduled items, then builds the nav graph. An error goes
 * to handleErrors with a kind-1 handler, which shows a dialog whose option finishes the activity.
 */
package app.zenvolin

import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.utility.Utility
import com.mobile.whitelabel.presentation.main.more.utilities.ZenvoLinActivity

// kind 0 handles the loaded utility, any other kind shows an error dialog
class ZenvoLinResultHandler(
    private val activity: ZenvoLinActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                val res = response as Res<Utility>
                if (res.contentIfNotHandled) {

                    activity.stopProgress()

                    when (res) {
                        is Res.SUCCESS -> {
                            activity.stopProgress()
                            val data = res.data
                            val utilityItems = data.itemList
                            // firstOrNull gives null when items is non-null but holds
                            // no internet item. Null items give a null utilityItem, and then a
                            // null utilityItemId is stored.
                            val utilityItem = utilityItems?.firstOrNull { utilityItem ->
                                utilityItem.isInternet()
                            }
                            // Writes leaseId back with the value the intent already holds.
                            activity.intent.putExtra(
                                "leaseId",
                                activity.intent.getStringExtra("leaseId")
                            )
                            activity.intent.putExtra(
                                "utilityId",
                                res.data.id
                            )
                            activity.intent.putExtra(
                                "utilityItemId",
                                utilityItem?.id
                            )
                            // isFromPush is set to true here however the activity was started.
                            activity.intent.putExtra(
                                "isFromPush",
                                true
                            )
                            // Other statuses, or no internet item at all, leave any existing
                            // destination extra unchanged.
                            if (utilityItem?.status == UtilityItemStatuses.COMPLETED || utilityItem?.status == UtilityItemStatuses.SCHEDULED_FOR_SETUP) {
                                activity.intent.putExtra(
                                    "maintenance_request_destination",
                                    ZenvoLinScreenTypes.VIEW
                                )
                            }

                            // Called only after all the extras above are written.
                            activity.setupNavGraph()

                        }
                        is Res.ERROR -> {
                            activity.stopProgress()
                            // Kind 1 makes the error callback show a dialog that finishes the
                            // activity.
                            activity.handleErrors(res.error, ZenvoLinResultHandler(activity, 1))
                        }
                    }
                }
            }
            else -> {
                // The error path expects an ErrorResponse, and any other type throws
                // ClassCastException.
                val data = response as ErrorResponse
                activity.showDialog(data, optionFunction = {
                    activity.finish()
                })
            }
        }
    }
}
