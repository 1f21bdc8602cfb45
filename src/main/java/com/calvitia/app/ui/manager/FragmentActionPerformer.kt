/*
 * Carries a fragment class and an optional bundle to a FragmentHandler, creating the fragment only
 * when replace or show needs one.
 */
package com.calvitia.app.ui.manager

import android.os.Bundle
import com.calvitia.app.ui.base.BaseFragment

class FragmentActionPerformer<T : BaseFragment>(
    private val fragmentHandler: FragmentHandler,
    private val tClass: Class<T>
) {
    private var bundle: Bundle? = null

    fun setBundle(bundle: Bundle?): FragmentActionPerformer<T> {
        this.bundle = bundle
        return this
    }

    fun replace(addToBackStack: Boolean) {
        fragmentHandler.replaceFragment(create(), addToBackStack)
    }

    @Suppress("UNCHECKED_CAST")
    fun show(tag: String): T = fragmentHandler.showFragment(tag) { create() } as T

    /**
     * Needs a public no-argument constructor; a null bundle leaves the fragment without arguments.
     */
    private fun create(): T = tClass.newInstance().apply { arguments = bundle }
}
