package com.calvitia.app.ui.manager

import com.calvitia.app.ui.base.BaseFragment

interface FragmentHandler {

    fun replaceFragment(fragment: BaseFragment, addToBackStack: Boolean)

    /** Shows the fragment tagged [tag], adding the one [create] makes if there is none, and hides the others. */
    fun showFragment(tag: String, create: () -> BaseFragment): BaseFragment
}
