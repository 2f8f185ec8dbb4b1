package app.focus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding

/**
 * The binding inflater of a list delegate ((inflater, parent) -> binding), picked by [kind]:
 * 4 inflates an additional-occupant form row.
 */
class DelegateIdProvider(private val kind: Int) : (LayoutInflater, ViewGroup) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = when (kind) {
        4 -> ItemAdditionalOccupantFormBinding.inflate(inflater, parent, false)
        else -> throw IllegalArgumentException("No binding for kind $kind")
    }
}
