/*
 * A RecyclerView view holder typed to a RecyclerViewItem subtype, whose subclasses implement bind
 * to fill their view from one item.
 */
package com.elmelia.superadapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elmelia.superadapter.model.RecyclerViewItem

abstract class BaseViewHolder<ItemType : RecyclerViewItem> constructor(view : View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item : ItemType)

}
