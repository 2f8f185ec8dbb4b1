package com.mobile.whitelabel.presentation.main.more.mr.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemMediaItemBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.RemoteFiles

/**
 * The media (photos and video) of a maintenance request, one image per row. A video shows the play
 * button over its preview. Tapping a file that can be shown hands it to [onItemClick] (the gallery).
 */
class PhotosAdapter(
    private val onItemClick: (Any?) -> Any? = {},
) : RecyclerView.Adapter<PhotosAdapter.PhotoHolder>() {

    private val items = mutableListOf<AttachmentData>()

    fun setItems(list: List<AttachmentData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(ItemMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val item = items[position]
        val fileTC = (item as? RemoteFiles)?.fileTC
        with(holder.binding) {
            youtubeButton.isVisible = item.fileType == FileTypes.VIDEO
            val url = fileTC?.sizes?.preview?.url ?: fileTC?.fileUrl
            Glide.with(mediaImage).load(url).into(mediaImage)
            root.setOnClickListener {
                if (item is AttachmentData.RemoteFileToDownload) onItemClick(item)
            }
        }
    }

    class PhotoHolder(val binding: ItemMediaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
