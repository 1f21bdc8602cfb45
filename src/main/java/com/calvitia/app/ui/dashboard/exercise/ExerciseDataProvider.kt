/*
 * Holds five fixed Exercise slots in a process-wide singleton and fills the first empty slot with
 * each added Tutorial.
 */
package com.calvitia.app.ui.dashboard.exercise

import com.calvitia.app.data.model.ui.Exercise
import com.calvitia.app.data.model.ui.Tutorial

object ExerciseDataProvider {

    private val exercise1 = Exercise("1")
    private val exercise2 = Exercise("2")
    private val exercise3 = Exercise("3")
    private val exercise4 = Exercise("4")
    private val exercise5 = Exercise("5")

    val exerciseList = listOf(
        exercise1, exercise2, exercise3, exercise4, exercise5
    )

    fun addTutorial(tutorial: Tutorial) {
        // If every slot already holds a tutorial, find returns null and the new tutorial is
        // silently dropped.
        with(exerciseList.find { it.tutorial == null }) {
            this?.tutorial = tutorial
        }
    }

}
