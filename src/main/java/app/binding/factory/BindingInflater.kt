/*
 * Inflates a row binding into parent without attaching it, choosing the layout by kind. Kind 0
 * gives the reference-contact item, and kind 1 or any other value gives the internet-plan
 * description item.
 */
package app.binding.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mobile.whitelabel.databinding.ItemReferenceContactBinding
import com.mobile.whitelabel.databinding.ItemUtilityInternetPlanDescriptionBinding

public class BindingInflater(public val kind: Int) : Function2<LayoutInflater, ViewGroup, ViewBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = when (kind) {
        0 -> ItemReferenceContactBinding.inflate(inflater, parent, false)
        1 -> ItemUtilityInternetPlanDescriptionBinding.inflate(inflater, parent, false)
        else -> ItemUtilityInternetPlanDescriptionBinding.inflate(inflater, parent, false)
    }
}
