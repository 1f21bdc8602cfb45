/*
 * A list row whose getItemId returns the given id, with an optional Tutorial attached.
 */
package com.calvitia.app.data.model.ui

import com.elmelia.superadapter.model.RecyclerViewItem

class Exercise(var id: String, var tutorial: Tutorial? = null) : RecyclerViewItem {
    override fun getItemId(): String {
        return id
    }
}
