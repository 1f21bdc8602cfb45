/*
 * Checks which screen each app launch opens: the intro on a first launch, then login or the
 * dashboard depending on the session. Each test drives AppHost.launchApp and reads the session
 * through the TestSupport helpers.
 */
package com.calvitia.app

import androidx.fragment.app.FragmentActivity
import com.calvitia.app.ui.authentication.about.AuthenticationAboutFragment
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.stubs.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchShowsTheIntroAndSkipOpensLogin() {
        val intro = AppHost.launchApp() as FragmentActivity
        assertEquals(IsolatedActivity::class.java, intro.javaClass)
        // page() lists only visible fragments, so the intro must be the single page shown.
        assertEquals(listOf(AuthenticationAboutFragment::class.java), intro.page())

        intro.click(R.id.buttonSkip)
        // Skip must start IsolatedActivity with the login page and mark the app as opened.
        assertEquals("${IsolatedActivity::class.java.name}:${LoginFragment::class.java.name}", intro.started())
        assertTrue(session.pIsAppOpenedOnce)
    }

    @Test
    fun laterLaunchesOpenLoginWithoutTokenAndTheDashboardWithOne() {
        // Marking the intro as seen sends a launch straight to login; after signIn stores a token,
        // the next launch opens the dashboard.
        session.pIsAppOpenedOnce = true
        assertEquals(listOf(LoginFragment::class.java), (AppHost.launchApp() as FragmentActivity).page())

        signIn("launch@mail.example")
        assertEquals(MainActivity::class.java, AppHost.launchApp().javaClass)
    }
}
