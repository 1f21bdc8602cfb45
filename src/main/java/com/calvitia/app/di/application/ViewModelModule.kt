/*
 * Puts view models into a Dagger map keyed by their class and binds ViewModelFactory as
 * ViewModelProvider.Factory, so screens get these view models through that factory.
 */
package com.calvitia.app.di.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.ViewModelFactory
import com.calvitia.app.ui.dashboard.MainViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel::class)
    abstract fun bindAuthenticationViewModel(authenticationViewModel: AuthenticationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory



}
