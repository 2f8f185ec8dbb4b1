package app.maintenance.request

import androidx.recyclerview.widget.DiffUtil
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.delegates.ListItemDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.databinding.ItemAvailableAddDateBinding
import com.mobile.whitelabel.databinding.ItemAvailableDateBinding
import com.mobile.whitelabel.databinding.ItemAvailableDateTimeBinding
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.tenantcloud.tenant.R

/*
 * The rows of the "available on" list of the second maintenance-request step
 * (CreateSecondMaintenanceRequestFragment). An AvailableOnLocal is shown by one of three rows:
 * no date yet (the add-date row), a date without times, a date with times.
 */

/** The add-date row (an item with no date); a tap on the row calls [onAddDate]. */
fun addPhotoDelegate(onAddDate: () -> Unit): ListItemDelegate =
    adapterDelegateViewBinding<AvailableOnLocal, Any, ItemAvailableAddDateBinding>(
        { inflater, parent -> ItemAvailableAddDateBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is AvailableOnLocal && item.typeOfAvailable() == null }
    ) {
        binding.root.setOnClickListener { onAddDate() }
        binding.imageHolder.setBackgroundColorFilter(itemView.resources, R.color.grey_10)
        binding.image.setColorFilter(itemView.resources.getColor(R.color.grey_40, null))
    }

/**
 * A date without times: the date as FULL_DATE_PATTERN; a tap on the row hands the item to
 * [onSelect] (to pick its times), the remove button to [onRemove].
 */
fun uploadPhotoDelegate(
    dateUtil: DateUtil,
    onSelect: (AvailableOnLocal) -> Unit,
    onRemove: (AvailableOnLocal) -> Unit
): ListItemDelegate =
    adapterDelegateViewBinding<AvailableOnLocal, Any, ItemAvailableDateBinding>(
        { inflater, parent -> ItemAvailableDateBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is AvailableOnLocal && item.typeOfAvailable() == false }
    ) {
        binding.container.setOnClickListener { onSelect(item) }
        binding.remove.setOnClickListener { onRemove(item) }
        bind {
            binding.date.text = dateUtil.formatMillis(item.date, DatePattern.FULL_DATE_PATTERN)
            binding.imageHolder.setBackgroundColorFilter(itemView.resources, R.color.grey_10)
            binding.image.setColorFilter(itemView.resources.getColor(R.color.grey_40, null))
        }
    }

/**
 * A date with times: the date and its periods joined by " | "; a tap on the row hands the item to
 * [onSelect], the remove button to [onRemove].
 */
fun description(
    dateUtil: DateUtil,
    onSelect: (AvailableOnLocal) -> Unit,
    onRemove: (AvailableOnLocal) -> Unit
): ListItemDelegate =
    adapterDelegateViewBinding<AvailableOnLocal, Any, ItemAvailableDateTimeBinding>(
        { inflater, parent -> ItemAvailableDateTimeBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is AvailableOnLocal && item.typeOfAvailable() == true }
    ) {
        binding.root.setOnClickListener { onSelect(item) }
        binding.remove.setOnClickListener { onRemove(item) }
        bind {
            binding.date.text = dateUtil.formatMillis(item.date, DatePattern.FULL_DATE_PATTERN)
            binding.times.text = item.periods?.joinToString(" | ") { it.valueView }
            binding.imageHolder.setBackgroundColorFilter(itemView.resources, R.color.base_brook_alpha)
            binding.image.setColorFilter(itemView.context.getColor(R.color.base_brook))
        }
    }

/** Rows are the same date; contents are equal when date and periods are. */
object AvailableOnDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as AvailableOnLocal).date == (newItem as AvailableOnLocal).date

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
