/*
 * Runs the sign-up screen: it checks the form fields in order, builds a SignUpRequest from them
 * plus device details and a local IP address, and sends it through AuthenticationViewModel. When
 * signUpLiveData reports responseCode 1, the user goes into the session and a login starts with
 * the same email and password. When loginLiveData then reports success with data, the token is
 * stored and MainActivity opens with byFinishingAll. The view model must exist before
 * observeLiveData runs, and the field lookups use requireView, so the handlers need a live view.
 */
package com.calvitia.app.ui.authentication.register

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
import com.calvitia.app.core.Common
import com.calvitia.app.data.model.request.SignUpRequest
import com.calvitia.app.data.model.response.Login
import com.calvitia.app.data.model.response.User
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.exception.ApplicationException
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.util.DeviceInfoProvider
import com.calvitia.app.util.DisplayMetrics
import com.calvitia.app.util.setStatusBarColor
import com.calvitia.app.util.validator.Validator
import java.net.NetworkInterface
import java.util.Collections
import javax.inject.Inject

class RegisterFragment : BaseFragment() {

    @Inject
    lateinit var validator: Validator

    lateinit var viewModel: AuthenticationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in bindData so both observers below attach to this instance;
        // observeLiveData would fail on an uninitialised lateinit if the order were swapped.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthenticationViewModel::class.java)

        observeLiveData()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {
        setStatusBarColor(requireActivity(), R.color.colorWhite, true)

        setUpToolbar()
        setUpViewListeners()
    }

    private fun observeLiveData() {
        // Registered in onCreate with the fragment as lifecycle owner, so each observer is added
        // once per fragment instance rather than on every bindData.
        viewModel.signUpLiveData.observe(this, this::signUpSuccessResponse)
        viewModel.loginLiveData.observe(this, this::loginSuccessResponse)
    }

    private fun signUpSuccessResponse(response: ResponseBody<User>) {
        hideLoader()
        // Only responseCode 1 counts as success; any other code shows the server message and
        // leaves the session untouched.
        if (response.responseCode == 1) {
            session.user = response.data
            // Email and password are read from the fields again at response time, not from the
            // request that was sent, so the login uses whatever the fields hold now.
            viewModel.login(requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString(), requireView().findViewById<TextInputEditText>(R.id.editTextPassword).text.toString())
        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    private fun loginSuccessResponse(response: ResponseBody<Login>) {
        hideLoader()
        if (response.responseCode == 1) {
            // A success code with null data still falls through to the error message via the elvis
            // branch, so no navigation happens without data.
            response.data?.let {
                // A null token is stored as an empty string rather than null.
                session.userToken = it.token ?: ""
                navigator
                        .loadActivity(MainActivity::class.java)
                        .byFinishingAll()
                        .start()
            } ?: kotlin.run { navigator.showErrorMessage(response.message) }

        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).setNavigationOnClickListener { navigator.goBack() }
        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).text = getString(R.string.screen_title_register)
        requireView().findViewById<View>(R.id.toolbarHolder).setBackgroundColor(Color.WHITE)
        // 4dp of elevation converted to pixels for the current screen density.
        requireView().findViewById<View>(R.id.toolbarHolder).elevation = DisplayMetrics.convertDpToPixel(4f)
    }

    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatButton>(R.id.buttonEnter).setOnClickListener {
            validateAndContinue()
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonLogin).setOnClickListener {
            navigator.goBack()
        }
    }

    /**
     * The five chains run top to bottom; an ApplicationException from any of them jumps to the
     * catch, so later fields go unchecked and no request or loader is started.
     */
    private fun validateAndContinue() {
        try {
            validator.submit(requireView().findViewById<TextInputEditText>(R.id.editTextName))
                    .checkEmpty()
                    .errorMessage(R.string.validation_name_empty)
                    .matchPatter(Common.ValidationREGEX.NAME_WITH_SPACE)
                    .errorMessage(R.string.validation_name_invalid).check()


            validator.submit(requireView().findViewById<TextInputEditText>(R.id.editTextEmail))
                    .checkEmpty()
                    .errorMessage(R.string.validation_email_empty)
                    .checkValidEmail()
                    .errorMessage(R.string.validation_email_invalid).check()

            // The repeat field is compared against the email field's current text after its own
            // emptiness and format checks.
            validator.submit(requireView().findViewById<TextInputEditText>(R.id.editTextRepeatEmail))
                    .checkEmpty()
                    .errorMessage(R.string.validation_repeat_email_empty)
                    .checkValidEmail()
                    .errorMessage(R.string.validation_repeat_email_invalid)
                    .matchString(requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString())
                    .errorMessage(R.string.validation_mismatch_email).check()

            // The password must be non-empty and pass checkMinDigits(6); the repeat field is then
            // matched against it.
            validator.submit(requireView().findViewById<TextInputEditText>(R.id.editTextPassword))
                    .checkEmpty()
                    .errorMessage(R.string.validation_password_empty)
                    .checkMinDigits(6)
                    .errorMessage(R.string.validation_password_invalid_length).check()

            validator.submit(requireView().findViewById<TextInputEditText>(R.id.editTextRepeatPassword))
                    .checkEmpty()
                    .errorMessage(R.string.validation_repeat_password_empty)
                    .matchString(requireView().findViewById<TextInputEditText>(R.id.editTextPassword).text.toString())
                    .errorMessage(R.string.validation_mismatch_password).check()


            val name = requireView().findViewById<TextInputEditText>(R.id.editTextName).text.toString()
            val email = requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
            val password = requireView().findViewById<TextInputEditText>(R.id.editTextPassword).text.toString()
            val deviceType = Common.A
            val deviceName = DeviceInfoProvider.getDeviceName()
            val deviceModel = DeviceInfoProvider.getModelName()
            val deviceOS = DeviceInfoProvider.getOSVersion()
            val uuid = session.uuid
            // IPv4 is requested, so this yields the first non-loopback IPv4 address found, or an
            // empty string.
            val ipAddress = getIPAddress(true)

            // Arguments are positional, so their order must match the SignUpRequest constructor
            // exactly.
            val signUpRequest = SignUpRequest(
                    name,
                    email,
                    Common.S,
                    "0",
                    "0",
                    password,
                    deviceType,
                    "0",
                    uuid,
                    deviceOS,
                    deviceName,
                    deviceModel,
                    ipAddress
            )

            // The loader is hidden by whichever response handler runs next.
            showLoader()
            viewModel.signup(signUpRequest)

        } catch (exception: ApplicationException) {
            navigator.showErrorMessage(exception.message)
        }

    }

    // Returns the first non-loopback address of the requested family, or "" if none is found.
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            // The interface list and each address list are turned into Lists so they can be walked
            // with for loops; any exception thrown inside the loops ends in the empty result.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (intf in interfaces) {
                val addrs = Collections.list(intf.getInetAddresses());
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress()) {
                        val sAddr = addr.getHostAddress();
                        val isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                // The first matching address in enumeration order is returned;
                                // addresses of the other family are skipped, not returned.
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For "fe80::1%wlan0" the % is at index 7, so the substring gives
                                // "fe80::1" and the result is "FE80::1".
                                return if (delim < 0) sAddr.toUpperCase() else sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // errors fall through to the empty result
        return ""
    }

    override fun createLayout(): Int {
        return R.layout.authentication_register_fragment
    }
}
