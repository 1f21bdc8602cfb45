/*
 * Shows the about screen, with contact and social links and a sign-out button. Dependencies come
 * in through inject, the view model is created and observed in onCreate, and bindData later wires
 * the toolbar, click handlers and contact text onto the fragment's view. Signing out, whether
 * through the confirmation dialog or a successful logout response, wipes the session user and
 * token and restarts at the login page with every other activity finished.
 */
package com.calvitia.app.ui.dashboard.about

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.util.DialogUtils
import com.calvitia.app.util.imageloader.ImageLoader
import com.calvitia.app.util.logging.DebugLog
import com.calvitia.app.util.openBrowser
import com.calvitia.app.util.openEmail
import com.calvitia.app.util.setStatusBarColor
import javax.inject.Inject

class AboutFragment : BaseFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader
    lateinit var viewModel: AuthenticationViewModel

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment through the factory, and it must be assigned
        // before observeLiveData runs on the next line, or reading the lateinit property throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AuthenticationViewModel::class.java]
        observeLiveData()
    }

    /**
     * Every step here calls requireView, so this must run only once the fragment has a view.
     */
    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        setUpToolbar()
        setUpViewListeners()
        bindDummyData()
    }

    fun observeLiveData() {
        viewModel.logoutLiveData.observe(this, ::logoutSuccess)
    }

    /**
     * A response code of 1 counts as success: the session user and token are cleared and the login
     * page opens with all activities finished, so Back cannot return here. Any other code shows
     * the server message instead. The loader is hidden first in both cases.
     */
    fun logoutSuccess(response: ResponseBody<Any>) {
        hideLoader()
        if (response.responseCode == 1) {
            session.user = null
            session.userToken = ""
            navigator.loadActivity(IsolatedActivity::class.java).setPage(LoginFragment::class.java)
                .byFinishingAll().start()
        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    private fun bindDummyData() {
        val textViewContactUs = requireView().findViewById<AppCompatTextView>(R.id.textViewContactUs)
        textViewContactUs.text = "info@studio.example"
    }

    override fun createLayout(): Int {
        return R.layout.about_fragment
    }

    private fun setUpViewListeners() {
        // Signing out always goes through a confirmation dialog first.
        requireView().findViewById<AppCompatButton>(R.id.buttonSignOut).setOnClickListener {
            openLogoutConfirmationDialog()
        }
        requireView().findViewById<AppCompatImageView>(R.id.buttonInstagram).setOnClickListener {
            openBrowser(context = requireContext(), "sample_profile")
        }
        // Taps on the picture do nothing
        requireView().findViewById<AppCompatImageView>(R.id.imageViewPerson).setOnClickListener {
        }
        requireView().findViewById<AppCompatTextView>(R.id.textViewContactUs).setOnClickListener {
            requireContext().openEmail()
        }

    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow)
            .setNavigationOnClickListener { navigator.goBack() }
    }

    /**
     * Yes signs out locally by clearing the session and the app cache, then restarts at login. No
     * only dismisses the dialog. Unlike logoutSuccess, this path also clears the cache.
     */
    private fun openLogoutConfirmationDialog() {
        DialogUtils.showAlertDialog(context = requireContext(),
            message = getString(R.string.dialog_logout_message),
            positiveText = getString(R.string.dialog_button_yes),
            negativeText = getString(R.string.dialog_button_no),
            positiveCallBack = {
                session.user = null
                session.userToken = ""

                clearCache()
                navigator.loadActivity(IsolatedActivity::class.java)
                    .setPage(LoginFragment::class.java)
                    .byFinishingAll()
                    .start()
            },
            negativeCallBack = { it.dismiss() })
    }

    /**
     * A failed delete is logged and swallowed, so sign-out still goes on to the login page. The
     * Boolean result of deleteRecursively is ignored.
     */
    private fun clearCache() {
        try {
            requireContext().cacheDir.deleteRecursively()
        } catch (e: Exception) {
            DebugLog.d("Error = $e")
        }
    }
}
