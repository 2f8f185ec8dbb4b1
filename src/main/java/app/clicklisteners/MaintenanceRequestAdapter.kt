package app.clicklisteners

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.base.pager.swipe.SwipeDelegateAdapter
import android.view.View

/**
 * The paged list of maintenance requests: each row (MaintenanceRequestDelegate) is a swipe layout
 * whose action cancels or deletes the request.
 */
class MaintenanceRequestAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    delegate: MaintenanceRequestDelegate,
) : SwipeDelegateAdapter<Any>(diffCallback, delegate) {

    /** The row's root is its swipe layout, which has no id of its own. */
    override fun getSwipeLayoutResourceId(position: Int): Int = View.NO_ID
}
