/*
 * Collects an email, checks it locally, sends it as a ForgotPasswordRequest through the shared
 * AuthenticationViewModel and reports the server's answer. onCreate sets up the view model and its
 * forgotPasswordLiveData observer, and bindData sets up the listeners. A tap on Enter runs
 * validateAndContinue, which shows the loader and calls forgotPassword. The posted ResponseBody
 * then comes back to forgotSuccessResponse, which hides the loader again.
 */
package com.calvitia.app.ui.authentication.forgotpassword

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
import com.calvitia.app.data.model.request.ForgotPasswordRequest
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.exception.ApplicationException
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.util.DisplayMetrics
import com.calvitia.app.util.setStatusBarColor
import com.calvitia.app.util.validator.Validator
import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment() {

    @Inject
    lateinit var validator: Validator
    lateinit var viewModel: AuthenticationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and built by the inherited viewModelFactory.
        // It must exist before observeLiveData runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        observeLiveData()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun createLayout(): Int {
        return R.layout.authentication_forgot_password_fragment
    }

    override fun bindData() {
        setStatusBarColor(requireActivity(), R.color.colorWhite, true)
        setUpToolbar()
        setUpViewListeners()
    }

    private fun observeLiveData() {
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        // Because this runs from onCreate, each fragment instance adds exactly one observer.
        viewModel.forgotPasswordLiveData.observe(this, this::forgotSuccessResponse)
    }

    private fun forgotSuccessResponse(response: ResponseBody<Any>) {
        hideLoader()

        // Only responseCode 1 counts as success: the message is shown and the screen goes back.
        // Any other code only shows the message and stays here, so the user can correct the email.
        if (response.responseCode == 1) {
            navigator.showSuccessMessage(response.message)
            navigator.goBack()
        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatButton>(R.id.buttonEnter).setOnClickListener {
            validateAndContinue()
        }
    }

    private fun validateAndContinue() {
        try {
            // Each check is paired with the errorMessage that follows it. An ApplicationException
            // from this chain jumps to the catch before showLoader, so the loader only appears for
            // an email that passed both checks.
            validator.submit(requireView().findViewById(R.id.editTextEmail))
                .checkEmpty()
                .errorMessage(R.string.validation_email_empty)
                .checkValidEmail()
                .errorMessage(R.string.validation_email_invalid)
                .check()

            val request = ForgotPasswordRequest(
                requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
            )

            showLoader()

            viewModel.forgotPassword(request)
        } catch (exception: ApplicationException) {
            navigator.showErrorMessage(exception.message)
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).setNavigationOnClickListener {
            navigator.goBack()
        }

        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).apply {
            text = getString(R.string.screen_title_forgot_password)
        }

        // View.elevation is measured in pixels, hence the 4 dp conversion.
        requireView().findViewById<View>(R.id.toolbarHolder).setBackgroundColor(Color.WHITE)
        requireView().findViewById<View>(R.id.toolbarHolder).elevation = DisplayMetrics.convertDpToPixel(4f)
    }
}
