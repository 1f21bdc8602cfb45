/*
 * Callback the tutorial adapter invokes with the Tutorials item of a tapped row.
 */
package com.calvitia.app.ui.dashboard.tutorials

import com.calvitia.app.data.model.response.Tutorials

interface TutorialClickListener {
    fun onTutorialClicked(item: Tutorials)
}
