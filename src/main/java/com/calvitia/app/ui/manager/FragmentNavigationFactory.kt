/*
 * Makes a FragmentActionPerformer for a class; each one uses the single injected FragmentHandler.
 */
package com.calvitia.app.ui.manager

import com.calvitia.app.ui.base.BaseFragment
import javax.inject.Inject

class FragmentNavigationFactory @Inject constructor(private val fragmentHandler: FragmentHandler) {

    fun <T : BaseFragment> make(tClass: Class<T>): FragmentActionPerformer<T> =
        FragmentActionPerformer(fragmentHandler, tClass)
}
