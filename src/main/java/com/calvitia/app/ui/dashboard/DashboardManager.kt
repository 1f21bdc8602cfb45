/*
 * Lets screens set the toolbar title and switch the dashboard tab.
 */
package com.calvitia.app.ui.dashboard

interface DashboardManager {

    fun setToolbarTitle(title: Int)

    fun navigateToHomeTab()

    fun navigateToExerciseTab()
}
