/*
 * Shows search rows in one of two modes, fixed by the viewType given at construction rather than
 * per position. Mode 0 binds GeoFeature rows into FindResultViewHolder and routes taps through a
 * CallbackDispatcher. Any other value binds AutocompleteAddress rows into the selection holder and
 * calls clickFactory with the position. searchText is read when a row binds, so a change only
 * shows on rows bound after it.
 */
@file:Suppress("UNCHECKED_CAST")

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
import app.charset.MappingFunction

class SearchAdapter(val viewType: Int) : BaseAdapter<Any?, RecyclerView.ViewHolder>() {

    /** The find screen's adapter of places. */
    constructor() : this(0)

    var searchText: String = ""
    /**
     * This is the default until a listener is set; both modes start with the same
     * MappingFunction(21).
     */
    var clickFactory: (Any) -> Unit = when (viewType) {
        1 -> MappingFunction(21) as (Any) -> Unit
        else -> MappingFunction(21) as (Any) -> Unit
    }

    /** A tap on a row hands the row's position to [listener]. */
    fun setOnClick(listener: (Any) -> Unit) {
        // This and setOnAddressClickListener overwrite the same field, so whichever is called last
        // wins.
        clickFactory = listener
    }

    /** A tap on an address row hands that address to [listener]. */
    fun setOnAddressClickListener(listener: (AutocompleteAddress) -> Unit) {
        // The position is cast to Int, and the item at that position must be an
        // AutocompleteAddress, or the cast throws on tap.
        clickFactory = { position -> listener(getItem(position as Int) as AutocompleteAddress) }
    }

    /** Shows [items] in place of the current list. */
    fun submitList(items: List<Any?>) = reloadList(items)

    /**
     * The viewType parameter is ignored; the holder type comes from the adapter's own mode.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // In mode 0, clickFactory is never used. In other modes, clickFactory is read at tap time,
        // so a listener set after binding still applies, but the position passed is the one
        // captured at bind time.
        when (viewType) {
            0 -> {
                (holder as FindResultViewHolder).bind(
                    getItem(position) as GeoFeature?,
                    searchText,
                    { CallbackDispatcher(this, 24).invoke(it) }
                )
            }
            else -> {
                (holder as SelectionFindResultViewHolder).bind(
                    getItem(position) as AutocompleteAddress,
                    searchText,
                    { clickFactory(position) }
                )
            }
        }
    }
}
