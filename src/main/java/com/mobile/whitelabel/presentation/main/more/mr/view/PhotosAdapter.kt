package com.mobile.whitelabel.presentation.main.more.mr.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemMediaItemBinding

/**
 * The photos of a maintenance request, one image per row.
 */
class PhotosAdapter : RecyclerView.Adapter<PhotosAdapter.PhotoHolder>() {

    private val urls = mutableListOf<String>()

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(ItemMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        with(holder.binding) {
            youtubeButton.isVisible = false
            Glide.with(mediaImage).load(urls[position]).into(mediaImage)
        }
    }

    class PhotoHolder(val binding: ItemMediaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
