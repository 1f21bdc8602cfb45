/*
 * Shows the signed-in user's tutorials as a list whose rows can be swiped to reveal a Delete
 * button. onCreate gets MainViewModel and starts observing its fetch and delete LiveData. bindData
 * builds the list and asks for the tutorials; the fetch result fills the list, appends a blank
 * Tutorials after the data, and attaches the swipe helper. The event bus subscription lasts from
 * onViewCreated to onDestroyView, so a reselected exercise tab triggers a refetch and an
 * add-exercise event switches to the home tab.
 */
package com.calvitia.app.ui.dashboard.exercise

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.elmelia.superadapter.model.RecyclerViewItem
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.eventbus.EventBusSubscriber
import com.calvitia.app.eventbus.event.AddExerciseEvent
import com.calvitia.app.eventbus.event.UpdateOnTabEvent
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.base.ReplaceableFragment
import com.calvitia.app.ui.dashboard.DashboardManager
import com.calvitia.app.ui.dashboard.MainViewModel
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment
import com.calvitia.app.util.SwipeHelper
import com.calvitia.app.util.imageloader.ImageLoader
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExerciseFragment : ReplaceableFragment(), ExerciseClickListener {

    private lateinit var rvExercise: ExerciseRecyclerView
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // observeLiveData reads viewModel, so it must run after this assignment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        observeLiveData()
    }

    override fun createLayout(): Int {
        return R.layout.exercise_fragment
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and unregistering in onDestroyView ties the bus handlers to the view's
        // lifetime, because the handlers use the loader and rvExercise.
        eventBusSubscriber.register(this)
    }

    override fun onDestroyView() {
        eventBusSubscriber.unregister(this)
        super.onDestroyView()
    }

    private var dashboardManager: DashboardManager? = null

    override fun bindData() {
        // This throws ClassCastException if the host activity does not implement DashboardManager.
        dashboardManager = requireActivity() as DashboardManager
        dashboardManager?.setToolbarTitle(R.string.screen_title_exercise)
        val inflater = LayoutInflater.from(requireContext())
        // rvExercise is a lateinit that the fetch result handler writes into, so it must exist
        // before findTutorialsUserWise is called below. The container is passed as the parent, and
        // the root view is then added to it explicitly.
        rvExercise = ExerciseRecyclerView(inflater, view!!.findViewById<FrameLayout>(R.id.containerExerciseList), imageLoader)
        rvExercise.setListener(this)
        view!!.findViewById<FrameLayout>(R.id.containerExerciseList).addView(rvExercise.getRootView())
        showLoader()
        viewModel.findTutorialsUserWise()
        setUpViewListeners()
    }

    private fun setUpViewListeners() {

    }

    override fun onShowScreen() {
        super.onShowScreen()
        dashboardManager?.setToolbarTitle(R.string.screen_title_exercise)
    }

    fun observeLiveData() {
        viewModel.findTutorialUserWiseLiveData.observe(this, this::findUserWiseTutorailSuccess)
        viewModel.deleteTutorialsLiveData.observe(this, this::deleteTutorialsSuccess)
    }

    private fun findUserWiseTutorailSuccess(response: ResponseBody<List<Tutorials>>){
        hideLoader()
        // Only responseCode 1 counts as success. Any other code shows the server message and
        // leaves the list as it was.
        if (response.responseCode == 1) {
            if (response.data?.isNotEmpty() == true) {
                rvExercise.replaceItems(response.data)
                rvExercise.getAdapter().notifyDataSetChanged()
                // A blank Tutorials always ends the list, so three tutorials become four rows.
                rvExercise.addItem(Tutorials())
                rvExercise.getAdapter().notifyDataSetChanged()
            } else {
                // Null or empty data still leaves exactly one row, the blank Tutorials.
                rvExercise.clear()
                rvExercise.addItem(Tutorials())
                rvExercise.getAdapter().notifyDataSetChanged()
            }
            // A new swipe helper is built after every successful fetch, using the item list as it
            // is at that moment.
            enableSwipeToDeleteAndUndo()
        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    private fun deleteTutorialsSuccess(response: ResponseBody<Any>){
        hideLoader()
        // A success needs nothing more here, because onClick already removed the row. A failure
        // only shows the message and does not restore the row.
        if (response.responseCode != 1) {
            navigator.showErrorMessage(response.message)
        }
    }

    override fun onExerciseClicked(item: Tutorials?) {
        // A null item opens AddExerciseDialog in the child fragment manager instead of the detail
        // screen.
        if(item != null) {
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(TutorialDetailFragment::class.java)
                .addBundle(TutorialDetailFragment.createBundle(item, false))
                .start()
        } else {
            val exerciseBottomSheet = AddExerciseDialog.newInstance()
            exerciseBottomSheet.show(childFragmentManager, AddExerciseDialog.TAG)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddExerciseEvent(event: AddExerciseEvent) {
        dashboardManager?.navigateToHomeTab()
    }

    private fun enableSwipeToDeleteAndUndo() {
        var rv = rvExercise.getRV()
        // This list is handed to the helper when it is created. onClick keeps it current through
        // setItems.
        var items: List<RecyclerViewItem> = rvExercise.getItems()
        // The helper hooks itself onto the RecyclerView when constructed
        val swipeToDeleteCallback: SwipeHelper = object : SwipeHelper(context, rv, items) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                underlayButtons.add(UnderlayButton(
                    "Delete",
                    0,
                    Color.parseColor("#FF3C30"),
                    object : UnderlayButtonClickListener {
                        override fun onClick(pos: Int) {
                            // pos indexes the adapter's current items, so it must still match the
                            // row that was swiped.
                            var tutorials = rvExercise.getItems()[pos]

                            // The tutorialId is sent as a string inside a SaveTutorialsRequest.
                            val saveTutorials = SaveTutorialsRequest(tutorials.tutorialId.toString())
                            viewModel.deleteTutorials(saveTutorials)
                            // The row is removed locally right away, without waiting for the
                            // delete response.
                            rvExercise.getAdapter().removeItem(tutorials)
                            val updatedItems = rvExercise.getItems()
                            // This refreshes the helper's item list so that positions on later
                            // swipes line up with the shortened list.
                            setItems(updatedItems)
                        }
                    }
                ))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateOnTabEvent: UpdateOnTabEvent) {
        // Tab events for other menu items are ignored. Only the exercise tab shows the loader and
        // refetches.
        if (updateOnTabEvent.itemId == R.id.menu_tab_exercise) {
            showLoader()
            viewModel.findTutorialsUserWise()
        }
    }

}
