package commonitems

import app.forms.LLRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding

/** The landlord's request heading a section's list, shown in a warning banner. */
fun sectionTitleAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<LLRequest, Any, LayoutRequestToEditBinding>(
        { inflater, parent -> LayoutRequestToEditBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.warningBanner.setReason(item.request)
        }
    }
