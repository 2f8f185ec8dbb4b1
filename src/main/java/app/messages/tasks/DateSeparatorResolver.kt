package app.messages.tasks

import com.mobile.whitelabel.models.messages.ui.MessageUIModel

// Determines whether a date separator should be inserted between previous and next messages.
internal class DateSeparatorResolver(private val viewModel: ChatViewModel) {

    fun resolve(
        previous: MessageUIModel?,
        next: MessageUIModel?
    ): MessageUIModel.Separator? {
        // With no previous message there is nothing to separate; with no next one, previous always
        // gets a separator.
        if (previous == null) return null
        if (next == null) return MessageUIModel.Separator(previous.data)
        val prevDate = previous.date
        val nextDate = next.date
        // An empty date on either side skips the comparison and gives no separator.
        return if (prevDate != "" && nextDate != "") {
            val prevDateTime = viewModel.dateUtil.parseToLocalDateTime(prevDate, false)
            val nextDateTime = viewModel.dateUtil.parseToLocalDateTime(nextDate, false)
            // Year and dayOfYear are compared, so any change of calendar day gets a separator;
            // one unparseable date against a parsed one does too.
            if (prevDateTime?.dayOfYear != nextDateTime?.dayOfYear ||
                prevDateTime?.year != nextDateTime?.year
            ) {
                MessageUIModel.Separator(previous.data)
            } else null
        } else null
    }
}
