package holders

import android.view.View
import androidx.viewbinding.ViewBinding
import app.forms.Retry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.LayoutApplicationFormHeaderBinding

/**
 * Set-up blocks of adapter-delegate holders. Kind 26 is the header of the application's form
 * lists (a [Retry] item on LayoutApplicationFormHeaderBinding): its title string, the number of
 * forms, the optional info text and landlord request, and the plus / minus buttons that add or
 * remove a form.
 *
 * Retry's fields as the adapters fill them (Retry.populate): index = title string, level = forms
 * shown, label = info text, count = fewest forms kept (minus stops there; plus stops at 10),
 * tag = landlord request.
 */
class HolderInitializer(
    private val kind: Int,
    private val onPlus: () -> Any?,
    private val onMinus: () -> Any?,
) : (AdapterDelegateViewBindingViewHolder<Retry, ViewBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Retry, ViewBinding>) {
        when (kind) {
            else -> {
                val binding = holder.binding as LayoutApplicationFormHeaderBinding
                // The list keeps the same header, so a click counts on it and refreshes it itself.
                val refresh = {
                    val header = holder.item
                    if (header.index != 0) {
                        binding.title.text = holder.getString(header.index)
                    }
                    binding.counter.text = header.level.toString()
                    binding.minus.isEnabled = header.level > header.count
                    binding.plus.isEnabled = header.level < 10
                    val info = header.label
                    binding.infoBlock.root.visibility = if (info.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.infoBlock.infoPanelText.text = info
                    val request = header.tag
                    binding.landlordRequest.root.visibility = if (request.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.landlordRequest.warningBanner.setReason(request)
                }
                binding.plus.setOnClickListener { holder.item.level++; onPlus(); refresh() }
                binding.minus.setOnClickListener { holder.item.level--; onMinus(); refresh() }
                holder.bind { refresh() }
            }
        }
    }
}
