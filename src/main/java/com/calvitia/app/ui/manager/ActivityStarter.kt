/*
 * Hands out an ActivityBuilder for any target, launching from the injected activity.
 */
package com.calvitia.app.ui.manager

import com.calvitia.app.ui.base.BaseActivity
import javax.inject.Inject

class ActivityStarter @Inject constructor(private val activity: BaseActivity) {

    fun make(aClass: Class<out BaseActivity>): ActivityBuilder = ActivityBuilder(activity, aClass)
}
