/*
 * Keeps a result-row binding, whose root becomes the item view, together with a DateUtil; it binds
 * no data itself.
 */
package app.screening.results

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchResultBinding

class JalteTiaResultViewHolder(val itemBinding: ItemCriminalAsurintSearchResultBinding,
                                     val dateUtil: DateUtil)
    : RecyclerView.ViewHolder(itemBinding.root){

}
