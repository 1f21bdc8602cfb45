/*
 * An empty class that the injector creates and scopes as a singleton.
 */
package com.calvitia.app.core

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors @Inject constructor()
