/*
 * Callback for list taps that receives a Tutorials item, or null for the add row.
 */
package com.calvitia.app.ui.dashboard.exercise

import com.calvitia.app.data.model.response.Tutorials

interface ExerciseClickListener {

    fun onExerciseClicked(item: Tutorials?)

}
