/*
 * Declares a Dagger subcomponent, scoped with PerFragment and built from FragmentModule, that
 * hands dependencies to fragments. Each inject overload fills the @Inject members of the fragment
 * passed in, and baseFragment returns the fragment the module was built with.
 */
package com.calvitia.app.di.fragment

import com.calvitia.app.ui.authentication.about.AuthenticationAboutFragment
import com.calvitia.app.ui.authentication.forgotpassword.ForgotPasswordFragment
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.authentication.register.RegisterFragment
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.dashboard.VocalHealthDetailFragment
import com.calvitia.app.ui.dashboard.about.AboutFragment
import com.calvitia.app.ui.dashboard.calender.CalenderFragment
import com.calvitia.app.ui.dashboard.exercise.ExerciseFragment
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {

    fun baseFragment(): BaseFragment
    /**
     * Dagger injects only the members known on the declared parameter type, so each new fragment
     * class needs its own overload here.
     */
    fun inject(registerFragment: RegisterFragment)
    fun inject(vocalHealthDetailFragment: VocalHealthDetailFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(authenticationAboutFragment: AuthenticationAboutFragment)
    fun inject(aboutFragment: AboutFragment)
    fun inject(tutorialsFragment: TutorialsFragment)
    fun inject(calenderFragment: CalenderFragment)
    fun inject(exerciseFragment: ExerciseFragment)
    fun inject(tutorialDetailFragment: TutorialDetailFragment)
}
