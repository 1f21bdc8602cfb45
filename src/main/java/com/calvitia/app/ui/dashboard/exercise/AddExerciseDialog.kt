/*
 * Full-screen dialog whose whole root view acts as one button: a tap posts an AddExerciseEvent on
 * the event bus and then closes the dialog. eventBusPoster is lateinit, so injectDependencies must
 * run before any tap reaches bindData's listener.
 */
package com.calvitia.app.ui.dashboard.exercise

import android.view.View

import com.calvitia.app.R
import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.event.AddExerciseEvent
import com.calvitia.app.ui.base.BaseFullScreenDialogFragment

import javax.inject.Inject

class AddExerciseDialog : BaseFullScreenDialogFragment() {

    companion object {

        const val TAG = "EXERCISE_BOTTOM_SHEET"

        fun newInstance() = AddExerciseDialog()

    }

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    override fun getLayout(): Int = R.layout.dialog_add_exercise


    override fun injectDependencies(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun bindData() {
        // A tap anywhere in the dialog triggers the listener, and if the view is still null,
        // nothing is bound.
        view?.setOnClickListener {
            eventBusPoster.post(AddExerciseEvent())
            dismiss()
        }
    }

}
