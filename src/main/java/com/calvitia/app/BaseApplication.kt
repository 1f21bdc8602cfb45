/*
 * Sets up the app at startup: it builds the dependency graph, injects the session, initialises the
 * time-zone library, and then makes sure the session holds a non-blank UUID.
 */
package com.calvitia.app

import android.app.Application

import com.jakewharton.threetenabp.AndroidThreeTen
import com.calvitia.app.core.Session
import com.calvitia.app.di.Injector

import java.util.UUID

import javax.inject.Inject

class BaseApplication : Application() {

    @Inject
    lateinit var session: Session

    override fun onCreate() {
        super.onCreate()
        Injector.initAppComponent(this, "calvitia")
        // This must run before setUpUUID, because reading the lateinit session earlier would
        // throw.
        Injector.applicationComponent.inject(this)
        AndroidThreeTen.init(this)
        setUpUUID()

    }

    fun setUpUUID() {
        // A new UUID is generated only when the stored one is blank, so an existing value is kept.
        if (session.uuid.equals("")||session.uuid.isBlank()) {
            session.uuid = generateUUID()
        }
    }

    private fun generateUUID(): String {
        return UUID.randomUUID().toString()
    }
}
