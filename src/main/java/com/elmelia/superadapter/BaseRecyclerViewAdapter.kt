/*
 * Keeps the items inside the adapter and pairs each change with the matching RecyclerView
 * notification, so the list and the screen stay in step. Subclasses only create the holders, and
 * binding passes each holder the item at its position.
 */
package com.elmelia.superadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmelia.superadapter.model.RecyclerViewItem
import com.elmelia.superadapter.viewholder.BaseViewHolder

/**
 * Adapter that holds its items; subclasses only create the view holders.
 */
abstract class BaseRecyclerViewAdapter<T : RecyclerViewItem, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val itemList: MutableList<T> = ArrayList()

    abstract fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return getViewHolder(LayoutInflater.from(parent.context), parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItems(): List<T> {
        // Returns the backing list itself, so a change made through it reaches none of the notify
        // calls below.
        return itemList
    }

    fun replaceItems(items: List<T>) {
        // Copy first: the caller may hand back the list getItems() returned
        val newItems = ArrayList(items)
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        itemList.add(item)
        // The new item is at size - 1; appending to 3 items notifies position 3.
        notifyItemInserted(itemList.size - 1)
    }

    fun removeItem(item: T) {
        // indexOf compares with equals(), so only the first equal item is removed; an item that is
        // not in the list changes nothing.
        val index = itemList.indexOf(item)
        if (index >= 0) {
            itemList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        itemList.clear()
        notifyDataSetChanged()
    }

}
