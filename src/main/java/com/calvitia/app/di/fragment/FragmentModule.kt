/*
 * Supplies the fragment given to its constructor as the BaseFragment binding, scoped once per
 * FragmentComponent.
 */
package com.calvitia.app.di.fragment

import com.calvitia.app.ui.base.BaseFragment
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val baseFragment: BaseFragment) {
    @PerFragment
    @Provides
    internal fun provideBaseFragment(): BaseFragment {
        return baseFragment
    }


}
