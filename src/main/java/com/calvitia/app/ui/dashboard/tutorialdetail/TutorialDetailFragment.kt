/*
 * Shows the details of one tutorial passed in through the fragment arguments, and lets the user
 * play its video or audio or save it. createBundle packs the item and a plus-button flag. bindData
 * reads them back, then sets up the toolbar, the click listeners and the text fields; the
 * listeners and setData read the item field. A tap on plus sends a save request through
 * MainViewModel. saveTutorialsSuccess, observed from onCreate, hides the loader, then either goes
 * back and posts AddTutorialEvent or shows the error message.
 */
package com.calvitia.app.ui.dashboard.tutorialdetail

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.event.AddTutorialEvent
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.common.videoplayer.VideoPlayerDialog
import com.calvitia.app.ui.dashboard.MainViewModel
import com.calvitia.app.ui.dashboard.about.AboutFragment
import com.calvitia.app.util.DisplayMetrics
import com.calvitia.app.util.imageloader.ImageLoader
import com.calvitia.app.util.setStatusBarColor
import java.io.Serializable
import javax.inject.Inject

class TutorialDetailFragment : BaseFragment() {

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var viewModel: MainViewModel

    private var item: Tutorials? = null

    /**
     * Starts as true, and bindData overwrites it with the argument, which also defaults to true
     * when it is missing.
     */
    private var showPlusButton = true

    /**
     * Elapsed-realtime of the last accepted media tap, shared by the image and sound listeners, so
     * a tap on either one blocks both for a second.
     */
    private var lastClickTime: Long = 0

    private var title = ""

    override fun createLayout(): Int {
        return R.layout.tutorial_detail_fragment
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before observeLiveData, because observing needs viewModel to be
        // initialized; the provider is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        observeLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bindData() {
        val activity = requireActivity()
        activity.setStatusBarColor(R.color.colorWhite, true)

        showPlusButton = arguments?.getBoolean(BUNDLE_SHOW_PLUS) ?: true

        // Must be set before setUpViewListeners and setData run, since both read item.
        item = arguments?.getSerializable(BUNDLE_ITEM) as Tutorials

        setUpToolbar()
        setUpViewListeners()
        setData()

        if (showPlusButton) {
            requireView().findViewById<AppCompatImageButton>(R.id.buttonPlus).visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the plus button but keeps its layout space.
            requireView().findViewById<AppCompatImageButton>(R.id.buttonPlus).visibility = View.INVISIBLE
        }

    }

    fun observeLiveData() {

        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        viewModel.saveTutorialsLiveData
            .observe(this, ::saveTutorialsSuccess)

    }

    private fun saveTutorialsSuccess(response: ResponseBody<Any>) {
        hideLoader()

        // Only a response code of 1 counts as success; the screen goes back before the event is
        // posted.
        if (response.responseCode == 1) {

            navigator.goBack()

            eventBusPoster.post(AddTutorialEvent())

        } else
            navigator.showErrorMessage(response.message)

    }

    private fun setUpToolbar() {

        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).setNavigationOnClickListener { navigator.goBack() }

        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).text =
            getString(R.string.screen_title_details)


        requireView().findViewById<View>(R.id.toolbarHolder).setBackgroundColor(Color.WHITE)
        requireView().findViewById<View>(R.id.toolbarHolder).elevation =
            DisplayMetrics.convertDpToPixel(4f)

    }

    private fun setUpViewListeners() {

        requireView().findViewById<AppCompatImageButton>(R.id.imageViewLogo).setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(AboutFragment::class.java).start()
        }

        requireView().findViewById<AppCompatImageView>(R.id.imageViewTutorial).setOnClickListener {

            // Ignore taps arriving within a second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()

            val url = item?.video

            VideoPlayerDialog.newInstance(url, item?.duration)
                .show(childFragmentManager, "VIDEO_PLAYER")
        }

        requireView().findViewById<AppCompatImageButton>(R.id.buttonPlus).setOnClickListener {
            // A request is built only when tutorialId is non-null, and the id is sent as a string;
            // otherwise the tap does nothing and no loader appears.
            val request = item?.tutorialId?.let { it1 -> SaveTutorialsRequest(it1.toString()) }
            if (request != null) {
                // The loader is hidden again in saveTutorialsSuccess when the response arrives.
                showLoader()
                viewModel.saveTutorials(request)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.buttonSound).setOnClickListener {

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            // Audio opens in the same player dialog under the same tag. When audio is null nothing
            // opens, but lastClickTime has already been updated.
            item?.audio?.let { it1 ->
                VideoPlayerDialog.newInstance(it1, item?.duration)
                    .show(childFragmentManager, "VIDEO_PLAYER")
            }
        }
    }

    private fun setData() {

        // Calling toString on a nullable field turns a missing value into the text "null".
        requireView().findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).text = item?.tutorialName.toString()

        requireView().findViewById<AppCompatTextView>(R.id.textViewDifficulty).text = item?.difficultyLevel.toString()

        requireView().findViewById<AppCompatTextView>(R.id.textViewDescription).text = item?.desc.toString()

        // Duration is treated as seconds. Example: 150.4 rounds to 150, and 150/60 = 2 gives "2
        // mins". A value of 45 gives 0 minutes, so the text is "45 secs". Integer division
        // truncates, so 119 seconds shows "1 mins".
        val dur = item?.duration ?: throw NullPointerException()
        val roundOff = Math.round(dur)
        val minutes = roundOff / 60

        if (minutes > 1) {
            requireView().findViewById<AppCompatTextView>(R.id.textViewDuration).text = "$minutes mins"
        }
        else if (minutes < 1) {
            requireView().findViewById<AppCompatTextView>(R.id.textViewDuration).text = "$roundOff secs"
        }
        else {
            requireView().findViewById<AppCompatTextView>(R.id.textViewDuration).text = "$minutes mins"
        }
    }

    companion object {

        private const val BUNDLE_ITEM = "ITEM"

        private const val BUNDLE_SHOW_PLUS = "SHOW_PLUS"

        /**
         * The keys must match the ones bindData reads. The item is stored as Serializable and cast
         * back to Tutorials there.
         */
        fun createBundle(
            item: Serializable,
            showPlusButton: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_SHOW_PLUS, showPlusButton)

            bundle.putSerializable(BUNDLE_ITEM, item)
            return bundle
        }

    }

}
