/*
 * Navigation entry points for screens. load returns a FragmentActionPerformer for a fragment
 * class, and loadActivity returns an ActivityBuilder. The remaining methods go back or show a
 * message, which may be null.
 */
package com.calvitia.app.ui.manager

import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.base.BaseFragment

interface Navigator {

    fun <T : BaseFragment> load(tClass: Class<T>): FragmentActionPerformer<T>

    fun loadActivity(aClass: Class<out BaseActivity>): ActivityBuilder

    fun <T : BaseFragment> loadActivity(aClass: Class<out BaseActivity>, pageTClass: Class<T>): ActivityBuilder

    fun goBack()

    fun showErrorMessage(message: String?)

    fun showSuccessMessage(message: String?)
}
