/*
 * Root singleton Dagger graph assembled from application, network, service and view-model modules,
 * built from an Application and an API key. Its inject methods fill the application and four
 * dialogs, and its provision methods expose shared objects that a dependent graph such as
 * ActivityComponent can reach only through them.
 */
package com.calvitia.app.di.application

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import com.calvitia.app.BaseApplication
import com.calvitia.app.base.repository.UserRepository
import com.calvitia.app.core.AppExecutors
import com.calvitia.app.core.Session
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.EventBusSubscriber
import com.calvitia.app.ui.common.videoplayer.VideoPlayerDialog
import com.calvitia.app.ui.dashboard.calender.BottomSheetDaysPicker
import com.calvitia.app.ui.dashboard.calender.InformationDialog
import com.calvitia.app.ui.dashboard.exercise.AddExerciseDialog
import com.calvitia.app.util.imageloader.ImageLoader
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, NetModule::class, ServiceModule::class, ViewModelModule::class])
interface ApplicationComponent {
    /**
     * Returns the Application, which ApplicationModule binds as Context.
     */
    fun context(): Context
    fun inject(baseApplication: BaseApplication)
    fun inject(videoPlayerDialog: VideoPlayerDialog)
    fun inject(bottomSheetDaysPicker: BottomSheetDaysPicker)
    fun inject(informationDialog: InformationDialog)
    fun inject(addExerciseDialog: AddExerciseDialog)
    fun provideImageLoader(): ImageLoader
    fun provideViewModelFactory(): ViewModelProvider.Factory
    fun provideSession(): Session
    fun provideUserRepository(): UserRepository
    fun provideAppExecutors(): AppExecutors
    fun provideResources(): Resources
    fun provideEventBusPoster(): EventBusPoster
    fun provideEventBusSubscriber(): EventBusSubscriber


    /**
     * Both application and apiKey must be supplied before build, or the generated builder throws.
     */
    @Component.Builder
    interface ApplicationComponentBuilder {
        @BindsInstance
        fun application(application: Application): ApplicationComponentBuilder

        /**
         * Binds the key as a String under the name Session.API_KEY, so only injection sites with
         * that qualifier receive it.
         */
        @BindsInstance
        fun apiKey(@Named(Session.API_KEY) apiKey: String): ApplicationComponentBuilder

        fun build(): ApplicationComponent
    }
}
