/*
 * Base for full-screen dialog fragments that inject from the application-wide component instead of
 * an activity component. onCreate applies the full-screen style and injects, onCreateView inflates
 * getLayout, and onActivityCreated clears the parent view's background before bindData runs.
 */
package com.calvitia.app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calvitia.app.R
import com.calvitia.app.di.Injector
import com.calvitia.app.di.application.ApplicationComponent

abstract class BaseFullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        injectDependencies(Injector.applicationComponent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the layout's own background remains visible; nothing changes when the parent is not
        // a View.
        val view = view?.parent as? View
        view?.setBackgroundColor(Color.TRANSPARENT)
        bindData()
    }

    protected abstract fun bindData()
    protected abstract fun getLayout(): Int

    protected abstract fun injectDependencies(applicationComponent: ApplicationComponent)

}
