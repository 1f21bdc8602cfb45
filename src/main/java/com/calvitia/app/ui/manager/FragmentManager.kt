/*
 * Implements FragmentHandler on an androidx FragmentManager and one container id. Replacing swaps
 * the container's content under the class's simple name. Showing keeps tagged fragments alive and
 * toggles which one is visible, committing at once so the fragment is added before it is returned.
 */
package com.calvitia.app.ui.manager

import com.calvitia.app.ui.base.BaseFragment
import javax.inject.Inject
import javax.inject.Named

class FragmentManager @Inject constructor(
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    @Named("placeholder") private val placeHolder: Int
) : FragmentHandler {

    override fun replaceFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction()
            .replace(placeHolder, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    override fun showFragment(tag: String, create: () -> BaseFragment): BaseFragment {
        val fragment = fragmentManager.findFragmentByTag(tag) as BaseFragment? ?: create()
        val transaction = fragmentManager.beginTransaction()
        // Hides every other fragment in the manager, not only those in this container.
        fragmentManager.fragments.filter { it !== fragment }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(placeHolder, fragment, tag)
        transaction.commitNow()
        return fragment
    }
}
