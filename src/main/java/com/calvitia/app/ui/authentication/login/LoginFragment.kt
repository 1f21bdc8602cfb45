/*
 * Signs a user in with email and password through the shared AuthenticationViewModel. On success
 * it stores the returned token in the session and opens MainActivity as the only remaining screen.
 * onCreate builds the view model and observes loginLiveData, and bindData, which needs the
 * fragment's view, sets up the toolbar and the buttons. Enter validates both fields, shows the
 * loader and calls login. The response lands in loginSuccessResponse, which hides the loader and
 * chooses between navigation and an error message. Forgot password and sign up open their own
 * pages in IsolatedActivity.
 */
package com.calvitia.app.ui.authentication.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.response.Login
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.exception.ApplicationException
import com.calvitia.app.ui.authentication.forgotpassword.ForgotPasswordFragment
import com.calvitia.app.ui.authentication.register.RegisterFragment
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.util.DisplayMetrics
import com.calvitia.app.util.setStatusBarColor
import com.calvitia.app.util.validator.Validator
import javax.inject.Inject

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var validator: Validator
    lateinit var viewModel: AuthenticationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        observeLiveData()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun createLayout(): Int {
        return R.layout.authentication_login_fragment
    }

    override fun bindData() {
        setStatusBarColor(requireActivity(), R.color.colorWhite, true)
        setUpToolbar()
        setUpViewListeners()
    }

    private fun observeLiveData() {
        // The fragment is the lifecycle owner here, and because this runs from onCreate, each
        // instance observes only once.
        viewModel.loginLiveData.observe(this, this::loginSuccessResponse)
    }

    private fun loginSuccessResponse(response: ResponseBody<Login>) {
        hideLoader()

        // Only responseCode 1 leads further. Every other code shows the server message.
        when (response.responseCode) {
            1 -> {
                // A success code still needs a non-empty token. An empty one is shown as an error
                // and nothing is stored.
                if (response.data?.token!!.isNotEmpty()) {
                    // The stored token is what AuthenticationAboutFragment later checks to choose
                    // between MainActivity and the login page.
                    session.userToken = response.data?.token ?: ""

                    navigator.loadActivity(MainActivity::class.java).byFinishingAll().start()
                } else {
                    navigator.showErrorMessage(response.message)
                }
            }
            else -> {
                navigator.showErrorMessage(response.message)
            }
        }
    }

    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatButton>(R.id.buttonEnter).setOnClickListener {
            validateAndContinue()
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonForgotPassword).setOnClickListener {
            // There is no byFinishingAll here, so this screen is not finished and stays underneath
            // the opened page.
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(ForgotPasswordFragment::class.java)
                .start()

        }

        requireView().findViewById<AppCompatButton>(R.id.buttonSignUp).setOnClickListener {
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(RegisterFragment::class.java)
                .start()

        }
    }

    private fun validateAndContinue() {
        try {
            validator.submit(requireView().findViewById(R.id.editTextEmail))
                .checkEmpty()
                .errorMessage(R.string.validation_email_empty)
                .checkValidEmail()
                .errorMessage(R.string.validation_email_invalid)
                .check()

            // This runs only if the email passed. The password must be non-empty and pass
            // checkMinDigits(6). A failure in either chain skips showLoader and the login call and
            // ends in the catch.
            validator.submit(requireView().findViewById(R.id.editTextPassword))
                .checkEmpty()
                .errorMessage(R.string.validation_password_empty)
                .checkMinDigits(6)
                .errorMessage(R.string.validation_password_invalid_length)
                .check()

            showLoader()

            viewModel.login(
                requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.editTextPassword).text.toString()
            )
        } catch (exception: ApplicationException) {
            navigator.showErrorMessage(exception.message)
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).apply {
            // There is no back arrow because login is an entry screen, reached with byFinishingAll
            // from the about screen.
            navigationIcon = null
        }

        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).apply {
            text = getString(R.string.screen_title_login)
        }

        requireView().findViewById<View>(R.id.toolbarHolder).setBackgroundColor(Color.WHITE)
        requireView().findViewById<View>(R.id.toolbarHolder).elevation = DisplayMetrics.convertDpToPixel(4f)
    }
}
