/*
 * Supplies app-wide bindings: the Application as Context and its Resources, AppSession as Session,
 * an ImageLoader, an event bus poster and subscriber, and two named strings. Most are
 * singleton-scoped, so each is made once per ApplicationComponent.
 */
package com.calvitia.app.di.application

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.calvitia.app.core.AppSession
import com.calvitia.app.core.Session
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.EventBusSubscriber
import com.calvitia.app.util.imageloader.ImageLoader
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Module
class ApplicationModule {
    @Provides
    @Singleton
    internal fun provideResources(application: Application): Resources {
        return application.resources
    }

    @Provides
    @Singleton
    internal fun provideApplicationContext(application: Application): Context {
        return application
    }

    /**
     * Callers asking for Session receive the AppSession instance.
     */
    @Singleton
    @Provides
    internal fun getSession(session: AppSession): Session {
        return session
    }

    @Provides
    @Singleton
    fun provideImageLoader(application: Application): ImageLoader {
        return ImageLoader(application)
    }

    /**
     * Unscoped, but EventBus.getDefault returns the same default bus on each call, so the poster
     * and subscriber share one bus.
     */
    @Provides
    internal fun provideEventBus(): EventBus {
        return EventBus.getDefault()
    }

    @Singleton
    @Provides
    internal fun provideEventBusPoster(eventBus: EventBus): EventBusPoster {
        return EventBusPoster(eventBus)
    }

    @Singleton
    @Provides
    internal fun provideEventBusSubscriber(eventBus: EventBus): EventBusSubscriber {
        return EventBusSubscriber(eventBus)
    }

    @Singleton
    @Provides
    @Named("aes-key")
    internal fun provideAESKey(): String {
        return "AES_KEY_PLACEHOLDER_000000000000"
    }

    @Singleton
    @Provides
    @Named("iv-key")
    internal fun provideIVKey(): String {
        return "IV_PLACEHOLDER00"
    }
}
