package search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rent.selection.CallbackDispatcher
import app.ui.selection2.FindResultViewHolder as SelectionFindResultViewHolder
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemFindResultBinding
import com.mobile.whitelabel.models.mapbox.GeoFeature
import com.mobile.whitelabel.models.user.AutocompleteAddress
import com.stripe.android.shoppay.c_2
import app.charset.MappingFunction
import app.di3.ModuleSetup

/**
 * Every row in one adapter uses the same holder, chosen by this constructor viewType: 0 for
 * FindResultViewHolder, anything else for the selection holder.
 */
class SearchAdapter(val viewType: Int) : BaseAdapter() {

    var searchText: String = ""
    /**
     * Only viewType 1 gets ModuleSetup; viewType 0 falls into the MappingFunction branch with all
     * other values.
     */
    var clickFactory: (Any) -> Unit = when (viewType) {
        1 -> ModuleSetup(11)
        else -> MappingFunction(21) as (Any) -> Unit
    }

    /**
     * The viewType parameter is ignored; this.viewType decides the holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                FindResultViewHolder(
                    ItemFindResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> SelectionFindResultViewHolder(
                ItemFindResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Item types must match viewType: GeoFeature (nullable) for 0, non-null AutocompleteAddress
     * otherwise, or the casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as FindResultViewHolder).bind(
                    getItem(position) as GeoFeature?,
                    searchText,
                    CallbackDispatcher(this, 24)
                )
            }
            else -> {
                (holder as SelectionFindResultViewHolder).bind(
                    getItem(position) as AutocompleteAddress,
                    searchText,
                    c_2(this, position, 5)
                )
            }
        }
    }
}
