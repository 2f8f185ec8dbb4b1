package com.mobile.whitelabel.base.adapters

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {
    private var list = ArrayList<T>()

    /**
     * Returns the backing list itself, so edits through it skip any notify.
     */
    val items: ArrayList<T>
        get() = list

    override fun getItemCount(): Int {
        return list.size
    }

    fun getItem(position: Int): T {
        return list[position]
    }

    /**
     * addItem, removeItem and updateItem only edit the list and never notify; callers must notify
     * the adapter themselves.
     */
    fun addItem(item: T) {
        list.add(item)
    }

    fun addItems(items: List<T>) {
        list.addAll(items)
        reload()
    }

    fun removeItem(id: Int) {
        list.removeAt(id)
    }

    fun updateItem(position: Int, item: T) {
        list.set(position, item)
    }

    fun clear() {
        list.clear()
        reload()
    }

    fun reloadList(items: List<T>) {
        list.clear()
        list.addAll(items)
        reload()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload() {
        // On the main thread the notify runs at once; from another thread it is posted to the
        // main looper, so it runs later on the main thread, after the list has already been changed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged()
        } else {
            Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
        }
    }
}
