/*
 * Contract for hosts that own a toolbar: setting it, its title, colour, visibility, back button
 * and elevation.
 */
package com.calvitia.app.ui.base

import androidx.appcompat.widget.Toolbar

interface HasToolbar {
    fun setToolbar(toolbar: Toolbar)
    fun setToolbarTitle(title: CharSequence)
    fun setToolbarTitle(title: Int)
    fun setToolbarColor(color: Int)
    fun showToolbar(isVisible: Boolean)
    fun showBackButton(isVisible: Boolean)
    fun setToolbarElevation(isVisible: Boolean)
}
