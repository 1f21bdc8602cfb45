/*
 * Base for bottom sheet dialogs that fixes the order of setup. Subclasses inject from the
 * application component in onCreate, the view is inflated from getLayout(), and bindData() runs
 * once the activity is created, after the view exists.
 */
package com.calvitia.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvitia.app.di.Injector
import com.calvitia.app.di.application.ApplicationComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies(Injector.applicationComponent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindData()
    }

    protected abstract fun bindData()
    protected abstract fun getLayout(): Int

    protected abstract fun injectDependencies(applicationComponent: ApplicationComponent)
}
