/*
 * Keeps the file-to-download binding and the delegate's date formatter, file-view dispatcher and
 * extra-actions callback, so row listeners can reach them.
 */
package app.files

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemFileToDownloadBinding
import app.datetime.DateUtil
import app.messages.tasks.FileMessageActionsCallback
import app.home.sections.CallbackDispatcher

class FileToDownloadViewHolder(
    val binding: ItemFileToDownloadBinding,
    val dateUtil: DateUtil,
    val onFileView: CallbackDispatcher,
    val additionalActions: FileMessageActionsCallback
) : RecyclerView.ViewHolder(binding.root)
