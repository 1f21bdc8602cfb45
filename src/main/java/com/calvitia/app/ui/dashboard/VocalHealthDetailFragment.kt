/*
 * Shows one tutorial's title, description and image, taken from an argument Bundle built by
 * createBundle, and reacts to save results from a MainViewModel. onCreate gets the view model and
 * registers the observer before any view exists. bindData then reads the Tutorials item and wires
 * up the toolbar, the logo and the content, so setData relies on item being set first. A save with
 * response code 1 goes back and posts AddTutorialEvent. Any other code shows the response message.
 */
package com.calvitia.app.ui.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.event.AddTutorialEvent
import com.calvitia.app.ui.base.BaseFragment
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.about.AboutFragment
import com.calvitia.app.util.DisplayMetrics
import com.calvitia.app.util.imageloader.ImageLoader
import com.calvitia.app.util.setStatusBarColor
import java.io.Serializable
import javax.inject.Inject

class VocalHealthDetailFragment : BaseFragment() {

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    @Inject
    lateinit var imageLoader: ImageLoader

    private var item: Tutorials? = null

    private var showPlusButton = true

    private var title = ""

    companion object {
        private const val BUNDLE_ITEM = "ITEM"
        private const val BUNDLE_SHOW_PLUS = "SHOW_PLUS"


        /**
         * Stores the item and the flag under the private keys. bindData casts the item back to
         * Tutorials, so only a Tutorials instance works here.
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

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)

    }
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the LiveData observed below belongs to this screen's own
        // MainViewModel.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
        observeLiveData()
    }

    override fun createLayout() = R.layout.tutorial_vocal_health_detail_fragment

    override fun bindData() {
        setStatusBarColor(requireActivity(), R.color.colorWhite, true)
        val bundle = arguments
        // The cast is to non-null Tutorials, so a missing Bundle or item throws here instead of
        // leaving item null.
        item = bundle?.getSerializable(
                BUNDLE_ITEM
        ) as Tutorials
        setUpToolbar()
        setUpViewListeners()
        setData()
    }

    fun observeLiveData() {
        // Observed with the fragment as owner, not its view, so registering once in onCreate
        // covers every view recreation.
        viewModel.saveTutorialsLiveData.observe(this, ::saveTutorialsSuccess)
    }
    private fun saveTutorialsSuccess(responseBody: ResponseBody<Any>) {
        // Clears the loader before branching, so it disappears on success and on error alike.
        hideLoader()
        // Only 1 counts as success. A code such as 0 falls into the else branch and shows the
        // message.
        if (responseBody.responseCode == 1) {
            navigator.goBack()
            eventBusPoster.post(AddTutorialEvent())
        } else {
            navigator.showErrorMessage(responseBody.message)
        }

    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarWithBackArrow).setNavigationOnClickListener { navigator.goBack() }
        requireView().findViewById<AppCompatTextView>(R.id.textViewToolbarTitleWithBackArrow).text = getString(R.string.screen_title_details)
        requireView().findViewById<View>(R.id.toolbarHolder).setBackgroundColor(Color.WHITE)
        // Elevation takes pixels, so 4dp is converted first.
        requireView().findViewById<View>(R.id.toolbarHolder).elevation=DisplayMetrics.convertDpToPixel(4f)
    }

    private fun setUpViewListeners() {
        requireView().findViewById<AppCompatImageButton>(R.id.imageViewLogo).setOnClickListener{
            navigator.loadActivity(IsolatedActivity::class.java)
                    .setPage(AboutFragment::class.java)
                    .start()
        }

    }

    private fun setData() {

        requireView().findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).text=item?.tutorialName?.toString().orEmpty()

        // A null desc becomes blank through orEmpty, so the view is GONE both when desc is null
        // and when it renders as nothing.
        if (item?.desc?.toString().orEmpty().isNotEmpty()){
            requireView().findViewById<AppCompatTextView>(R.id.textViewDescription).visibility=View.VISIBLE
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.textViewDescription).visibility=View.GONE
        }

        requireView().findViewById<AppCompatTextView>(R.id.textViewDescription).text=item?.desc?.toString().orEmpty()
        // Both !! require item and its thumbnailDetails to be non-null. A tutorial without a
        // thumbnail throws here.
        imageLoader.loadImage(item!!.thumbnailDetails!!
        ,requireView().findViewById<AppCompatImageView>(R.id.imageViewDetails),ImageLoader.Transformation.RADIUS_0)

    }
}
