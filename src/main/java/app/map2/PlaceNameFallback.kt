package app.map2

import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R

/** The name saved for a map area whose place has no usable name (kind 2): "Custom location". */
class PlaceNameFallback(private val fragment: MapFragment, private val kind: Int) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.custom_location)
}
