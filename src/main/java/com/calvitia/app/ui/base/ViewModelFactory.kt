/*
 * Builds each ViewModel from a Dagger multibound map keyed by ViewModel class. create looks up the
 * exact class requested, so any class not in the map gets IllegalArgumentException, and each call
 * asks its provider again.
 */
package com.calvitia.app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return creator.get() as T
    }
}
