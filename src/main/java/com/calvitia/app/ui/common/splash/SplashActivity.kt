/*
 * Routes at start-up. It reads the session once in onCreate, starts the chosen activity in a
 * cleared task, and finishes, so it never shows content of its own.
 */
package com.calvitia.app.ui.common.splash

import android.os.Bundle
import com.calvitia.app.R
import com.calvitia.app.di.activity.ActivityComponent
import com.calvitia.app.ui.authentication.about.AuthenticationAboutFragment
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.MainActivity

/**
 * The launcher: the intro until the app was opened once, then the login screen while signed
 * out, else the dashboard.
 */
class SplashActivity : BaseActivity() {

    override fun findContentView(): Int = R.layout.activity_isolated

    /**
     * Zero, because this activity never loads a fragment.
     */
    override fun findFragmentPlaceHolder(): Int = 0

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks run in order, so a first opening shows the intro even when a token is stored.
        when {
            !session.pIsAppOpenedOnce ->
                loadActivity(IsolatedActivity::class.java, AuthenticationAboutFragment::class.java)
            session.userToken.isEmpty() ->
                loadActivity(IsolatedActivity::class.java, LoginFragment::class.java)
            else -> loadActivity(MainActivity::class.java)
        }.byFinishingAll().start()
        finish()
    }
}
