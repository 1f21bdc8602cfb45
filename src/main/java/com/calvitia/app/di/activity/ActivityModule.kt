/*
 * Derives activity-scoped bindings from the bound BaseActivity, each created once per
 * ActivityComponent.
 */
package com.calvitia.app.di.activity

import androidx.fragment.app.FragmentManager
import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.manager.FragmentHandler
import com.calvitia.app.ui.manager.Navigator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ActivityModule {
    @PerActivity
    @Provides
    internal fun navigator(activity: BaseActivity): Navigator = activity

    @PerActivity
    @Provides
    internal fun fragmentManager(baseActivity: BaseActivity): FragmentManager =
        baseActivity.supportFragmentManager

    @PerActivity
    @Provides
    @Named("placeholder")
    internal fun placeHolder(baseActivity: BaseActivity): Int =
        baseActivity.findFragmentPlaceHolder()

    @PerActivity
    @Provides
    internal fun fragmentHandler(fragmentManager: com.calvitia.app.ui.manager.FragmentManager): FragmentHandler =
        fragmentManager
}
