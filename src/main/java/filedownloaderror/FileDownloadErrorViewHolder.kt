/*
 * Holds the inflated error-card binding and the retry dispatcher that the delegate wires to the
 * refresh tap.
 */
package filedownloaderror

import app.home.sections.CallbackDispatcher

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemFileDownloadErrorBinding

internal class FileDownloadErrorViewHolder(
    val binding: ItemFileDownloadErrorBinding,
    val onRetry: CallbackDispatcher
) : RecyclerView.ViewHolder(binding.root)
