/*
 * Shows a tutorials list split into three tabs (exercise, warm-up and vocal health) inside the
 * dashboard. Tab buttons change selectedTab, and bindSelectedTab restyles the buttons and fills
 * the list. The exercise and warm-up tabs send a request through the view model, whose answer
 * comes back through tutorialListLiveData to tutorialsSuccess. The vocal health tab reads a list
 * from the view model directly. Tapping an item opens a detail screen, and event-bus events
 * received while the view exists can switch to the exercise tab or reload the current tab.
 */
package com.calvitia.app.ui.dashboard.tutorials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.core.Common
import com.calvitia.app.data.model.request.TutorialRequest
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.eventbus.EventBusSubscriber
import com.calvitia.app.eventbus.event.AddTutorialEvent
import com.calvitia.app.eventbus.event.UpdateOnTabEvent
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.base.ReplaceableFragment
import com.calvitia.app.ui.dashboard.DashboardManager
import com.calvitia.app.ui.dashboard.VocalHealthDetailFragment
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment
import com.calvitia.app.util.imageloader.ImageLoader
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own TutorialClickListener, so item taps from the list wrapper come back to
 * onTutorialClicked here.
 */
class TutorialsFragment : ReplaceableFragment(), TutorialClickListener {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    /**
     * Starts on WARM_UP, so the first bindData call highlights the warm-up button and requests the
     * warm-up list.
     */
    private var selectedTab = TutorialTab.WARM_UP

    /**
     * Set in bindData from the host activity; calls made before that are no-ops through the safe
     * calls.
     */
    private var dashboardManager: DashboardManager? = null

    lateinit var viewModel: AuthenticationViewModel
    private lateinit var rvTutorial: TutorialRecyclerView
    /**
     * Written only in onTutorialClicked and read by onAddTutorialEvent. Once any item has been
     * tapped it stays non-null for the life of the fragment.
     */
    private var selectedTutorial: Tutorials? = null

    private enum class TutorialTab {
        EXERCISE, WARM_UP, VOCAL_HEALTH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[AuthenticationViewModel::class.java]
        // Observes with the fragment as lifecycle owner. The subscription therefore lives across
        // view recreation and is set up before bindData sends the first request.
        observeLiveData()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so events are only delivered while the view,
        // and the buttons that requireView reaches, exist.
        eventBusSubscriber.register(this)
    }

    override fun onDestroyView() {
        eventBusSubscriber.unregister(this)
        super.onDestroyView()
    }

    override fun createLayout(): Int {
        return R.layout.tutorials_fragment
    }

    override fun bindData() {
        // The cast requires the host activity to implement DashboardManager; any other host throws
        // ClassCastException here.
        dashboardManager = requireActivity() as DashboardManager
        dashboardManager?.setToolbarTitle(R.string.screen_title_tutorial)

        val layoutInflater = LayoutInflater.from(requireContext())

        // The list wrapper is given the container as its parent, and its root view is then added
        // to that same container.
        rvTutorial = TutorialRecyclerView(
            layoutInflater, requireView().findViewById(
                R.id.containerTutorialList
            ), imageLoader
        )
        rvTutorial.setListener(this)
        requireView().findViewById<FrameLayout>(R.id.containerTutorialList)
            .addView(rvTutorial.getRootView())


        // Listeners must be attached before bindSelectedTab, which also fires the first data load
        // for the default tab.
        setUpViewListeners()
        bindSelectedTab()
    }

    override fun onShowScreen() {
        super.onShowScreen()
        // Restores the shared toolbar title when this screen becomes visible again, since the
        // toolbar belongs to the activity.
        dashboardManager?.setToolbarTitle(R.string.screen_title_tutorial)
    }

    fun observeLiveData() {
        viewModel.tutorialListLiveData.observe(
            this,
            ::tutorialsSuccess
        )
    }

    /**
     * Handles every list response by hiding the loader first. A responseCode of 1 counts as
     * success: a non-empty list replaces the items, while a null or empty list shows the response
     * message inside the list area. For example, code 1 with an empty list shows the message in
     * the list, while code 0 shows a navigator error and leaves the old items in place.
     */
    fun tutorialsSuccess(response: ResponseBody<List<Tutorials>>) {
        hideLoader()
        if (response.responseCode == 1) {
            if (response.data?.isNotEmpty() == true) {
                rvTutorial.replaceItems(response.data)
            } else {
                rvTutorial.showMessage(response.message)
            }
        } else {
            navigator.showErrorMessage(response.message)
        }

    }

    /**
     * Items with a tutorialId open TutorialDetailFragment; items without one open
     * VocalHealthDetailFragment. Both open inside an IsolatedActivity and pass the item together
     * with the flag true to each fragment's createBundle.
     */
    override fun onTutorialClicked(item: Tutorials) {
        selectedTutorial = item
        if (item.tutorialId != null) {
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(TutorialDetailFragment::class.java)
                .addBundle(
                    TutorialDetailFragment.createBundle(
                        item, true
                    )
                )
                .start()
        } else {
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(VocalHealthDetailFragment::class.java)
                .addBundle(VocalHealthDetailFragment.createBundle(item, true))
                .start()

        }


    }

    /**
     * Each button ignores taps on the tab that is already selected, so no duplicate request is
     * sent and the list is not reloaded.
     */
    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatButton>(R.id.buttonExercise).setOnClickListener {
            if (selectedTab == TutorialTab.EXERCISE) {
                return@setOnClickListener
            } else {
                selectedTab = TutorialTab.EXERCISE
            }
            bindSelectedTab()
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setOnClickListener {
            if (selectedTab == TutorialTab.WARM_UP) {
                return@setOnClickListener
            } else {
                selectedTab = TutorialTab.WARM_UP
            }
            bindSelectedTab()
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth).setOnClickListener {
            if (selectedTab == TutorialTab.VOCAL_HEALTH) {
                return@setOnClickListener
            } else {
                selectedTab = TutorialTab.VOCAL_HEALTH
            }
            bindSelectedTab()
        }
    }

    /**
     * Gives the selected button the tab drawable and golden text, and the other two a transparent
     * background and white text, then loads that tab's items. Because it calls requireView, it may
     * only run while the view exists.
     */
    private fun bindSelectedTab() {
        when (selectedTab) {
            TutorialTab.EXERCISE -> {
                requireView().findViewById<AppCompatButton>(R.id.buttonExercise)
                    .setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_tutorial_tab_item)
                    )
                requireView().findViewById<AppCompatButton>(R.id.buttonExercise).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorGolden
                    )
                )

                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), android.R.color.transparent
                        )
                    )
                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )

                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), android.R.color.transparent
                        )
                    )
                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )

                // The request carries the Common constant for the tab; the matching response
                // arrives in tutorialsSuccess.
                val request = TutorialRequest(
                    Common.EXCERCISES
                )

                // The loader shown here is hidden only by tutorialsSuccess, so it stays up until
                // the live data emits.
                showLoader()
                viewModel.tutotrials(request)
            }

            TutorialTab.WARM_UP -> {
                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tutorial_tab_item)
                )
                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorGolden
                    )
                )


                requireView().findViewById<AppCompatButton>(R.id.buttonExercise)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), android.R.color.transparent
                        )
                    )

                requireView().findViewById<AppCompatButton>(R.id.buttonExercise).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )


                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), android.R.color.transparent
                        )
                    )
                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )

                val request = TutorialRequest(
                    Common.WARMUP
                )
                showLoader()
                viewModel.tutotrials(request)
            }

            // No loader is shown for this tab because the items are placed in the list at once
            // rather than awaited.
            TutorialTab.VOCAL_HEALTH -> {
                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth).setBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tutorial_tab_item)
                )
                requireView().findViewById<AppCompatButton>(R.id.buttonVocalHealth).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorGolden
                    )
                )


                requireView().findViewById<AppCompatButton>(R.id.buttonExercise)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), android.R.color.transparent
                        )
                    )

                requireView().findViewById<AppCompatButton>(R.id.buttonExercise).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )


                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                    )
                )
                requireView().findViewById<AppCompatButton>(R.id.buttonWarmUp).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorWhite
                    )
                )

                // Vocal health items come from the view model locally, not from a request
                rvTutorial.replaceItems(viewModel.getVocalHealthList(context!!))
            }
        }
    }

    /**
     * Delivered on the main thread. It switches the dashboard to its exercise tab only if an item
     * has been tapped here at some point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddTutorialEvent(event: AddTutorialEvent) {
        if (selectedTutorial != null) {
            dashboardManager?.navigateToExerciseTab()
        }
    }

    /**
     * Reloads the current tab's list when the event's itemId equals R.id.menu_tab_home. The vocal
     * health tab is excluded, since its list is local and needs no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateOnTabEvent: UpdateOnTabEvent) {
        if (updateOnTabEvent.itemId == R.id.menu_tab_home && selectedTab != TutorialTab.VOCAL_HEALTH) {
            // Written as a when expression, so it must cover every TutorialTab value to compile.
            val request = when (selectedTab) {
                TutorialTab.EXERCISE -> {
                    TutorialRequest(
                        Common.EXCERCISES
                    )
                }

                TutorialTab.VOCAL_HEALTH -> {
                    TutorialRequest(
                        Common.VOCAL_HEALTH
                    )
                }

                TutorialTab.WARM_UP -> {
                    TutorialRequest(
                        Common.WARMUP
                    )
                }
            }
            // Shown here and hidden again by tutorialsSuccess when the reloaded list arrives.
            showLoader()
            viewModel.tutotrials(request)
        }
    }
}
