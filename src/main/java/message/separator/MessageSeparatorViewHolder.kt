/*
 * Shows a message separator's timestamp as date text, choosing the date pattern by comparing the
 * message's year with the current year.
 */
package message.separator

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemMessageSeparatorBinding
import com.mobile.whitelabel.models.messages.ui.BaseMessageUI
import java.time.ZonedDateTime
import app.datetime.DatePattern
import app.datetime.DateUtil

class MessageSeparatorViewHolder(
    val binding: ItemMessageSeparatorBinding,
    private val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * If item.time does not parse, its year falls back to 0, which cannot equal the current year,
     * so the full date pattern is chosen.
     */
    fun bind(item: BaseMessageUI) {
        // The year is left out for dates in the current year
        binding.date.text = dateUtil.formatOrDefault(
            item.time,
            timePatterns = if (ZonedDateTime.now(dateUtil.zone(true)).year == (dateUtil.parseToLocalDateTime(item.time, false)?.year ?: 0)) DatePattern.WITHOUT_YEAR_DATE_PATTERN else DatePattern.FULL_DATE_PATTERN,
        )
    }
}
