package com.elmelia.superadapter.model

/**
 * An item a [com.elmelia.superadapter.BaseRecyclerViewAdapter] can hold.
 */
interface RecyclerViewItem {

    fun getItemId(): String

}
