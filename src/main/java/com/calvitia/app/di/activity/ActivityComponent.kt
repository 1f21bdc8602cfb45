/*
 * Per-activity Dagger graph that depends on ApplicationComponent and adds ActivityModule's
 * bindings, built around a bound BaseActivity instance. It injects the splash, main and isolated
 * activities, exposes the navigator and the activity, and creates fragment subcomponents.
 */
package com.calvitia.app.di.activity

import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.di.fragment.FragmentModule
import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.common.splash.SplashActivity
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.ui.manager.Navigator
import dagger.BindsInstance
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [(ActivityModule::class)])
interface ActivityComponent {

    fun navigator(): Navigator
    fun activity(): BaseActivity

    /**
     * Each call creates a FragmentComponent that can also reach this activity's bindings.
     */
    fun plus(fragmentModule: FragmentModule): FragmentComponent
    fun inject(splashActivity: SplashActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(isolatedActivity: IsolatedActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun bindActivity(baseActivity: BaseActivity): Builder

        // Must be set before build; this graph sees application bindings only through that
        // component's provision methods.
        fun bindApplicationComponent(applicationComponent: ApplicationComponent): Builder

        fun build(): ActivityComponent
    }
}
