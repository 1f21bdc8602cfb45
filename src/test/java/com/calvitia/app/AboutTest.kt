/*
 * Robolectric tests of the About screen, opened alone inside IsolatedActivity by naming its
 * fragment in the page extra. They check that its links start the mail and profile intents. They
 * also check that sign-out asks first and clears the stored user, token and cache only on yes, and
 * that clearing the session drops the user.
 */
package com.calvitia.app

import android.content.DialogInterface
import android.content.Intent
import com.calvitia.app.data.model.response.User
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.about.AboutFragment
import com.calvitia.stubs.host.AppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private fun openAbout() = AppHost.start(
        Intent(RuntimeEnvironment.getApplication(), IsolatedActivity::class.java)
            .putExtra("page", AboutFragment::class.java.name))

    @Test
    fun contactAndInstagramOpenEmailAndTheProfile() {
        val about = openAbout()
        about.click(R.id.textViewContactUs)
        val email = shadowOf(about).nextStartedActivity
        // Action and data are compared as one pair, so a mismatch shows both values.
        assertEquals(Intent.ACTION_SENDTO to "mailto:info@studio.example", email.action to email.dataString)

        about.click(R.id.buttonInstagram)
        val profile = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.instagram.com/sample_profile/", profile.action to profile.dataString)
    }

    @Test
    fun signOutAsksAndYesClearsTheUserTokenAndCache() {
        signIn("about@mail.example")
        val about = openAbout()
        // A file placed in the cache lets the test see that sign-out empties it.
        File(about.cacheDir, "thumbnail").writeText("cached")

        about.click(R.id.buttonSignOut)
        val first = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Waits for the dialog to close before checking that declining left the token in place.
        AppHost.idleUntil { !first.isShowing }
        assertFalse(session.userToken.isEmpty())

        about.click(R.id.buttonSignOut)
        val second = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The login page must open inside IsolatedActivity, reported as the activity and fragment
        // class names joined by a colon.
        assertEquals("${IsolatedActivity::class.java.name}:${LoginFragment::class.java.name}", about.waitForStarted())
        assertEquals("", session.userToken)
        assertNull(session.user)
        assertFalse(File(about.cacheDir, "thumbnail").exists())
    }

    @Test
    fun clearingTheSessionForgetsTheUser() {
        // Checks clearSession on its own, without any screen.
        session.user = User()
        session.clearSession()
        assertNull(session.user)
    }
}
