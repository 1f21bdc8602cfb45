/*
 * Shows an about screen whose only action is a skip button that leaves this screen for good,
 * routing by whether the session already holds a user token. bindData styles the status bar and
 * toolbar, then wires the buttons; because it reads views through requireView, the fragment's view
 * must exist by the time it runs.
 */
package com.calvitia.app.ui.authentication.about

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.calvitia.app.R
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.util.imageloader.ImageLoader
import com.calvitia.app.util.setStatusBarColor
import javax.inject.Inject

class AuthenticationAboutFragment : BaseFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun createLayout(): Int {
        return R.layout.authentication_about_fragment
    }

    override fun bindData() {
        setStatusBarColor(requireActivity(), R.color.colorWhite, true)
        setUpToolbar()
        setUpViewListeners()
    }

    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatButton>(R.id.buttonSkip).setOnClickListener {
            // A non-empty token, like the one LoginFragment stores after a successful login, goes
            // straight to MainActivity, while an empty one opens the login page inside
            // IsolatedActivity. Both branches use byFinishingAll.
            if (session.userToken.isNotEmpty()) {
                navigator.loadActivity(MainActivity::class.java).byFinishingAll().start()
            } else {
                navigator
                    .loadActivity(IsolatedActivity::class.java)
                    .setPage(LoginFragment::class.java)
                    .byFinishingAll().start()
            }

            // Set in both branches, after navigation has been started.
            session.pIsAppOpenedOnce = true
        }

        // Click is consumed without any action
        requireView().findViewById<AppCompatImageView>(R.id.imageViewPerson).setOnClickListener {
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).apply {
            // Clearing the icon hides the back arrow, so the toolbar gives no way back from this
            // screen.
            navigationIcon = null
        }

        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).apply {
            text = getString(R.string.screen_title_about)
        }
    }
}
