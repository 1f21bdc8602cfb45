/*
 * Activity that shows one fragment, named in its intent, in its place holder without adding it to
 * the back stack.
 */
package com.calvitia.app.ui.base

import android.os.Bundle
import com.calvitia.app.R
import com.calvitia.app.di.activity.ActivityComponent
import com.calvitia.app.ui.manager.ActivityBuilder

/**
 * Hosts the single page set by ActivityBuilder.setPage, with the bundle given to addBundle.
 */
class IsolatedActivity : BaseActivity() {

    override fun findContentView(): Int = R.layout.activity_isolated

    override fun findFragmentPlaceHolder(): Int = R.id.placeHolder

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on a fresh start; after re-creation the restored page stays, and loading
        // again would replace it and lose its state.
        if (savedInstanceState == null) {
            // A missing page extra throws here. The cast to Class is unchecked, so a class that is
            // not a BaseFragment fails only when it is used.
            val page = Class.forName(intent.getStringExtra(ActivityBuilder.EXTRA_PAGE)!!) as Class<BaseFragment>
            load(page).setBundle(intent.getBundleExtra(ActivityBuilder.EXTRA_BUNDLE)).replace(false)
        }
    }
}
