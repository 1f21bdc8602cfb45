/*
 * A list row built in code, where getItemId returns the given id and name and imageId may stay
 * null.
 */
package com.calvitia.app.data.model.ui

import com.elmelia.superadapter.model.RecyclerViewItem

class Tutorial(var id: String, var name: String? = null, var imageId: Int? = null) :
    RecyclerViewItem {
    override fun getItemId(): String {
        return id
    }
}
