/*
 * Full-screen information dialog that closes on any tap on its root view. newInstance attaches no
 * arguments.
 */
package com.calvitia.app.ui.dashboard.calender

import android.view.View
import com.calvitia.app.R
import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.ui.base.BaseFullScreenDialogFragment

class InformationDialog : BaseFullScreenDialogFragment() {

    override fun injectDependencies(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    companion object {
        const val TAG = "INFO_DIALOG"
        fun newInstance(): InformationDialog {
            val informationDialog = InformationDialog()
            return informationDialog
        }
    }

    override fun bindData() {
        // The view is null before it is created or after it is destroyed, and then no listener is
        // set.
        view?.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_information
    }
}
