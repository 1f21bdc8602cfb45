/*
 * Fluent builder around one Intent for a target activity. setPage and addBundle store extras that
 * IsolatedActivity reads back by the same keys. byFinishingAll adds task-clearing flags, and start
 * launches from the owning activity.
 */
package com.calvitia.app.ui.manager

import android.content.Intent
import android.os.Bundle
import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.base.BaseFragment

class ActivityBuilder(private val activity: BaseActivity, aClass: Class<out BaseActivity>) {

    private val intent = Intent(activity, aClass)

    fun setPage(page: Class<out BaseFragment>): ActivityBuilder {
        intent.putExtra(EXTRA_PAGE, page.name)
        return this
    }

    fun addBundle(bundle: Bundle): ActivityBuilder {
        intent.putExtra(EXTRA_BUNDLE, bundle)
        return this
    }

    fun byFinishingAll(): ActivityBuilder {
        // NEW_TASK with CLEAR_TASK clears the existing task before the target starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return this
    }

    fun start() {
        activity.startActivity(intent)
    }

    companion object {
        const val EXTRA_PAGE = "page"
        const val EXTRA_BUNDLE = "bundle"
    }
}
