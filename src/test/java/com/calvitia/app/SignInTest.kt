package com.calvitia.app

import android.app.Activity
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
class SignInTest {

    /**
     * The started() value for IsolatedActivity showing the login page.
     */
    private val loginPage = "${IsolatedActivity::class.java.name}:${LoginFragment::class.java.name}"

    /**
     * Setting the flag skips the intro, so the launch lands on login.
     */
    private fun openLogin(): Activity {
        session.pIsAppOpenedOnce = true
        return AppHost.launchApp()
    }

    /**
     * Taps a login-screen button, then returns the activity that tap started.
     */
    private fun openFromLogin(button: Int): Activity {
        val login = openLogin()
        login.click(button)
        return AppHost.follow(login)!!
    }

    /**
     * Returns the login activity itself, so callers can wait on what it starts or type again.
     */
    private fun logIn(email: String, password: String): Activity {
        val login = openLogin()
        login.type(R.id.editTextEmail, email)
        login.type(R.id.editTextPassword, password)
        login.click(R.id.buttonEnter)
        return login
    }

    @Test
    fun loginStoresTheTokenAndOpensTheDashboard() {
        backend.addUser("Ada Singer", "ada@mail.example", "secret1")
        val login = logIn("ada@mail.example", "secret1")

        // The dashboard starts only after the asynchronous login call succeeds, so wait for it.
        assertEquals(MainActivity::class.java.name, login.waitForStarted())
        assertTrue(session.userToken.isNotEmpty())
    }

    @Test
    fun loginShowsTheServersMessageOrTheValidationMessage() {
        backend.addUser("Bo Singer", "bo@mail.example", "secret1")
        val login = logIn("bo@mail.example", "wrong-password")
        waitForToast("Invalid email or password")

        // Counting requests shows the too-short password is rejected locally, without a server
        // call.
        val sent = backend.requests().size
        login.type(R.id.editTextPassword, "short")
        login.click(R.id.buttonEnter)
        waitForToast(login.string(R.string.validation_password_invalid_length))
        assertEquals(sent, backend.requests().size)
    }

    @Test
    fun registerCreatesTheAccountAndSignsIn() {
        val register = openFromLogin(R.id.buttonSignUp)
        register.type(R.id.editTextName, "Cy Singer")
        register.type(R.id.editTextEmail, "cy@mail.example")
        register.type(R.id.editTextRepeatEmail, "cy@mail.example")
        register.type(R.id.editTextPassword, "secret1")
        register.type(R.id.editTextRepeatPassword, "secret1")
        register.click(R.id.buttonEnter)

        assertEquals(MainActivity::class.java.name, register.waitForStarted())
        assertEquals("cy@mail.example", session.user!!.email)
        assertTrue(session.userToken.isNotEmpty())
        assertTrue(backend.requests().contains("POST /mobile/signup"))
    }

    @Test
    fun registerShowsTheServersMessageOrTheValidationMessage() {
        backend.addUser("Di Singer", "di@mail.example", "secret1")
        val register = openFromLogin(R.id.buttonSignUp)
        register.type(R.id.editTextName, "Di Singer")
        register.type(R.id.editTextEmail, "di@mail.example")
        register.type(R.id.editTextRepeatEmail, "di@mail.example")
        register.type(R.id.editTextPassword, "secret1")
        register.type(R.id.editTextRepeatPassword, "secret1")
        register.click(R.id.buttonEnter)
        // The user added above makes the server reject this email as a duplicate.
        waitForToast("This email is already registered")

        // Only the repeated password changes, so the mismatch is caught by validation.
        register.type(R.id.editTextRepeatPassword, "secret2")
        register.click(R.id.buttonEnter)
        waitForToast(register.string(R.string.validation_mismatch_password))
    }

    @Test
    fun forgotPasswordConfirmsAKnownEmailAndGoesBack() {
        backend.addUser("Ed Singer", "ed@mail.example", "secret1")
        val forgot = openFromLogin(R.id.buttonForgotPassword)
        // An empty email fails validation before any request.
        forgot.click(R.id.buttonEnter)
        waitForToast(forgot.string(R.string.validation_email_empty))

        forgot.type(R.id.editTextEmail, "nobody@mail.example")
        forgot.click(R.id.buttonEnter)
        waitForToast("No account found for this email")

        forgot.type(R.id.editTextEmail, "ed@mail.example")
        forgot.click(R.id.buttonEnter)
        waitForToast("We have sent a password reset link to your email")
        // A successful reset finishes the screen, going back to login.
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun aTokenTheServerNoLongerAcceptsEndsTheSession() {
        signIn("fay@mail.example")
        // Revoking makes the stored token invalid, so the dashboard's first call is refused. That
        // refusal clears the token and starts the login page.
        backend.revokeTokens()
        val dashboard = AppHost.launchApp()

        assertEquals(loginPage, dashboard.waitForStarted())
        assertEquals("", session.userToken)
    }
}
