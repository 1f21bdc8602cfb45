package com.calvitia.app.ui.base

/**
 * A fragment that shares its place holder with others (the dashboard tabs) and is told when it
 * is shown again.
 */
abstract class ReplaceableFragment : BaseFragment() {

    open fun onShowScreen() {
    }
}
