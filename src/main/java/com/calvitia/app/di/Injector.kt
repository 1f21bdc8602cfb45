/*
 * Holds the application-wide Dagger graph, built from the Application and an API key.
 */
package com.calvitia.app.di

import android.app.Application
import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.di.application.DaggerApplicationComponent

object Injector {
    /**
     * Reading it before initAppComponent runs throws; only code in this module can assign it.
     */
    lateinit var applicationComponent: ApplicationComponent
        internal set

    fun initAppComponent(application: Application, apiKey: String) {
        this.applicationComponent = DaggerApplicationComponent.builder()
            .application(application)
            .apiKey(apiKey)
            .build()
    }

}
