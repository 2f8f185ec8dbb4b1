package app.clicklisteners

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.DispatchingFunction
import app.navigation.request.ListFragmentCallback
import app.ui.bindings.bindCategoryImage
import com.mobile.whitelabel.base.extension.setCustomColorFilter
import com.mobile.whitelabel.base.extension.setPaddingInDp
import com.mobile.whitelabel.base.pager.swipe.SwipeItemDelegate
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestBinding
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.daimajia.swipe.SwipeLayout
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl

/**
 * Binds maintenance requests into swipeable list rows; itemType declares the handled class, and
 * bindView relies on it with unchecked casts.
 */
class MaintenanceRequestDelegate(
    private val dateUtil: DateUtil,
    private val onClick: ListFragmentCallback,
    private val onClickSwipe: DispatchingFunction
) : SwipeItemDelegate<Any, RecyclerView.ViewHolder> {

    override fun itemType(): Class<*> = MaintenanceRequest::class.java

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMaintenanceRequestBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return MaintenanceRequestViewHolder(binding)
    }

    /**
     * Casts both holder and item without checks, so the holder must come from createViewHolder and
     * the item must be a MaintenanceRequest, or a ClassCastException follows.
     */
    override fun bindView(
        position: Int,
        item: Any,
        mItemManger: SwipeItemRecyclerMangerImpl,
        holder: RecyclerView.ViewHolder
    ) = with((holder as MaintenanceRequestViewHolder)) {
        val context = itemView.context
        val request = item as MaintenanceRequest
        with(binding) {
            swipeLayout.isClickToClose = true

            // The padding is applied here and the same dimension is also passed to
            // bindCategoryImage.
            image.setPaddingInDp(R.dimen.item_mr_image_padding)
            bindCategoryImage(
                itemView.context,
                request,
                image,
                R.dimen.item_mr_image_padding
            )

            title.text = request.category.name
            // The formatted date is placed into the created_date string, and the whole result,
            // label included, is uppercased.
            date.text = context
                .getString(
                    R.string.created_date,
                    dateUtil.formatDate(request.createdAt, DatePattern.FULL_DATE_PATTERN)
                )
                .uppercase()

            // This single status lookup drives the swipe text, swipe icon, progress title,
            // progress value and tint.
            val status = MaintenanceRequestStatuses.fromId(request.status)
            // The status's isCancel choice is used for the text, the icon and the flag passed to
            // onClickSwipe, so all three stay consistent.
            swipeText.text =
                if (status.isCancel()) context.getString(R.string.cancel_request)
                else context.getString(R.string.delete_request)
            swipeImage.setImageResource(
                if (status.isCancel()) R.drawable.ic_close_new
                else R.drawable.ic_trash_new
            )

            // Requests in review are shown with the in-progress title
            titleProgress.text = context.getString(
                when (status) {
                    MaintenanceRequestStatuses.IN_REVIEW ->
                        MaintenanceRequestStatuses.IN_PROGRESS.resTitle
                    else -> status.resTitle
                }
            )
            progress.progress = status.progress
            // Assumes the progress bar's drawable is a LayerDrawable and tints it with the status
            // colour.
            with(progress.progressDrawable as LayerDrawable) {
                setCustomColorFilter(context.getColor(status.color))
            }

            // Listeners are set again on every bind, so a recycled row captures the current
            // request rather than the one it showed before.
            swipeAction.setOnClickListener { click ->
                swipeLayout.b(true, true)
                onClickSwipe(request, status.isCancel())
            }
            contentRoot.setOnClickListener {
                onClick(request)
            }

            // Hands the row and its position to the swipe item manager once content and listeners
            // are in place.
            mItemManger.bind(itemView, position)
        }
    }
}

// The request's first-level category and the swipe layout's close, under the names bindView uses.
private val MaintenanceRequest.category get() = getCategory()

private fun SwipeLayout.b(smooth: Boolean, notify: Boolean) = close(smooth, notify)
