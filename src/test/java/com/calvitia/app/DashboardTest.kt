/*
 * Robolectric tests of the signed-in dashboard against the test backend. They cover the tabs and
 * their titles, the tutorial catalogue and detail pages, the user's saved exercises with their
 * swipe-to-delete row, and whether SwipeHelper's registry lets a RecyclerView be collected. Server
 * work is observed through the backend's request log and saved ids, and the tests wait with
 * AppHost.idleUntil for each expected state.
 */
package com.calvitia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.di.Injector
import com.calvitia.app.ui.base.IsolatedActivity
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.ui.dashboard.VocalHealthDetailFragment
import com.calvitia.app.ui.dashboard.about.AboutFragment
import com.calvitia.app.ui.dashboard.calender.CalenderFragment
import com.calvitia.app.ui.dashboard.exercise.AddExerciseDialog
import com.calvitia.app.ui.dashboard.exercise.ExerciseFragment
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment
import com.calvitia.app.util.SwipeHelper
import com.calvitia.stubs.host.AppHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Names the first catalogue page shows; openDashboard waits for them, so each test starts with
     * the list loaded.
     */
    private val warmUps = listOf("Lip Trills", "Humming Scales", "Sirens")

    private fun openDashboard(email: String): MainActivity {
        signIn(email)
        val main = AppHost.launchApp() as MainActivity
        AppHost.idleUntil { main.list(R.id.containerTutorialList).names() == warmUps }
        return main
    }

    private fun MainActivity.title() = findViewById<TextView>(R.id.textViewToolbarTitle).text.toString()

    private fun MainActivity.tab(itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = itemId
    }

    /**
     * Counts POST calls to one mobile path in the backend's request log.
     */
    private fun calls(path: String) = backend.requests().count { it == "POST /mobile/$path" }

    @Test
    fun tabsShowTheirScreensAndReloadWhenShownAgain() {
        val main = openDashboard("tabs@mail.example")
        assertEquals(listOf(TutorialsFragment::class.java), main.page())
        assertEquals(main.string(R.string.screen_title_tutorial), main.title())

        main.tab(R.id.menu_tab_exercise)
        assertEquals(listOf(ExerciseFragment::class.java), main.page())
        assertEquals(main.string(R.string.screen_title_exercise), main.title())
        // A user with nothing saved sees only the add tile, whose tutorial id is null.
        AppHost.idleUntil { main.list(R.id.containerExerciseList).tutorials().map { it.tutorialId } == listOf(null) }

        main.tab(R.id.menu_tab_calender)
        assertEquals(listOf(CalenderFragment::class.java), main.page())
        assertEquals(main.string(R.string.screen_title_calendar), main.title())

        // Counting calls before and after shows that navigating back to a tab reloads it.
        val loads = calls("find-tutorial-userwise")
        main.navigateToExerciseTab()
        AppHost.idleUntil { calls("find-tutorial-userwise") > loads }
        assertEquals(main.string(R.string.screen_title_exercise), main.title())

        val tutorialLoads = calls("tutorial-by-exetype")
        main.navigateToHomeTab()
        AppHost.idleUntil { calls("tutorial-by-exetype") > tutorialLoads }
        assertEquals(listOf(TutorialsFragment::class.java), main.page())
        assertEquals(main.string(R.string.screen_title_tutorial), main.title())
    }

    @Test
    fun theCatalogueLoadsWarmUpsExercisesAndTheLocalVocalHealthItems() {
        val main = openDashboard("catalogue@mail.example")
        // Waits until the first tutorial's image has been fetched.
        AppHost.idleUntil { backend.requests().contains("GET /media/lip-trill.png") }

        main.click(R.id.buttonExercise)
        // Three names that differ from the warm-ups show that the exercise category has loaded.
        AppHost.idleUntil { main.list(R.id.containerTutorialList).names().size == 3 && main.list(R.id.containerTutorialList).names() != warmUps }

        main.click(R.id.buttonVocalHealth)
        val vocalHealth = main.list(R.id.containerTutorialList).names()
        // Five items appear at once, with no wait for the server.
        assertEquals(5, vocalHealth.size)
        assertEquals(main.string(R.string.label_what_to_it), vocalHealth[0])
    }

    @Test
    fun aTutorialsDetailShowsItAndPlusAddsItToMyExercises() {
        val main = openDashboard("detail@mail.example")
        // Index 1 is the second warm-up; follow returns the activity that the click started.
        main.list(R.id.containerTutorialList).clickItem(1)
        val detail = AppHost.follow(main)!!
        assertEquals(listOf(TutorialDetailFragment::class.java), (detail as IsolatedActivity).page())
        assertEquals("Humming Scales", detail.findViewById<TextView>(R.id.textViewTutorialTitle).text.toString())
        assertEquals("Beginner", detail.findViewById<TextView>(R.id.textViewDifficulty).text.toString())
        assertEquals("3 mins", detail.findViewById<TextView>(R.id.textViewDuration).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.buttonPlus).visibility)

        detail.click(R.id.imageViewLogo)
        // started gives the next activity as the activity and fragment class names joined by a
        // colon.
        assertEquals("${IsolatedActivity::class.java.name}:${AboutFragment::class.java.name}", detail.started())

        detail.click(R.id.buttonPlus)
        AppHost.idleUntil { detail.isFinishing }
        // Plus saves the tutorial's id, closes the detail and leaves the main screen on the
        // exercise tab.
        assertEquals(listOf("2"), backend.savedTutorialIds("detail@mail.example"))
        assertEquals(listOf(ExerciseFragment::class.java), main.page())
    }

    @Test
    fun aVocalHealthDetailShowsItsTextOnlyWhenItHasOne() {
        val main = openDashboard("vocal@mail.example")
        main.click(R.id.buttonVocalHealth)
        main.list(R.id.containerTutorialList).clickItem(0)
        val first = AppHost.follow(main)!!
        assertEquals(listOf(VocalHealthDetailFragment::class.java), (first as IsolatedActivity).page())
        assertEquals(main.string(R.string.label_what_to_it), first.findViewById<TextView>(R.id.textViewTutorialTitle).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.textViewDescription).visibility)

        main.list(R.id.containerTutorialList).clickItem(2)
        val third = AppHost.follow(main)!!
        // The third item has no text, so its description view is gone.
        assertEquals(View.GONE, third.findViewById<View>(R.id.textViewDescription).visibility)
    }

    /** My exercises of a user who saved [tutorialId], once it shows that tutorial and the add tile. */
    private fun openMyExercises(email: String, tutorialId: String): Pair<MainActivity, RecyclerView> {
        signIn(email)
        // Saved through the repository and waited for before launch, so the first load contains
        // it.
        Injector.applicationComponent.provideUserRepository().saveTutorials(SaveTutorialsRequest(tutorialId)).blockingGet()
        val main = AppHost.launchApp() as MainActivity
        main.tab(R.id.menu_tab_exercise)
        val list = main.list(R.id.containerExerciseList)
        // Two rows: the saved tutorial and the closing add tile.
        AppHost.idleUntil { list.tutorials().size == 2 }
        return main to list
    }

    @Test
    fun myExercisesListSavedTutorialsAndTheAddTile() {
        val (main, list) = openMyExercises("mine@mail.example", "4")
        // The id saved as the string 4 comes back as the number 4, and the add tile has none.
        assertEquals(listOf(4, null), list.tutorials().map { it.tutorialId })

        list.clickItem(0)
        val detail = AppHost.follow(main)!!
        // A tutorial that is already saved opens without the plus button.
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.buttonPlus).visibility)

        list.clickItem(1)
        val exercises = main.supportFragmentManager.findFragmentByTag(R.id.menu_tab_exercise.toString())!!
        AppHost.idleUntil { exercises.childFragmentManager.findFragmentByTag(AddExerciseDialog.TAG) != null }
        val dialog = exercises.childFragmentManager.findFragmentByTag(AddExerciseDialog.TAG) as AddExerciseDialog
        // Clicking the dialog leads to the Tutorials tab, after which the dialog must be gone.
        dialog.requireView().performClick()
        AppHost.idleUntil { main.page() == listOf(TutorialsFragment::class.java) }
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aSwipeRevealsDeleteWhichRemovesTheTutorialOnTheServerAndFromTheList() {
        val (_, list) = openMyExercises("swipe@mail.example", "5")
        // Lets the rows lay out so that their bounds are known.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))

        touch(MotionEvent.ACTION_DOWN, row.right - 5f, 0)
        // Twenty moves, each a twentieth of the row width, over 200 ms drag from the right edge to
        // the left, making a full leftward swipe.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, row.right - 5f - step * row.width / 20f, step * 10L)
        touch(MotionEvent.ACTION_UP, row.left + 1f, 210)
        // Gives ItemTouchHelper's settle animation and onSwiped time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Drawing runs onChildDraw, which places the buttons; until they are drawn they take no
        // taps.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))

        // A press and release at one spot near the right edge lands in the rightmost button, which
        // this test expects to delete.
        touch(MotionEvent.ACTION_DOWN, row.right - 10f, 3000)
        touch(MotionEvent.ACTION_UP, row.right - 10f, 3050)
        // Both the server's list and the rows must lose the tutorial.
        AppHost.idleUntil { list.tutorials().size == 1 && backend.savedTutorialIds("swipe@mail.example").isEmpty() }
    }

    /** A list with a swipe helper on it, held by nothing else (made out of line so no local keeps it). */
    private fun listWithSwipeHelper(): WeakReference<RecyclerView> {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        // The helper registers itself in its constructor and is referenced only from the
        // RecyclerView it hooks into and from the static registry.
        object : SwipeHelper(list.context, list, emptyList()) {
            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>) {}
        }
        return WeakReference(list)
    }

    @Test
    fun aListLeftWithItsSwipeHelperCanBeCollected() {
        val list = listWithSwipeHelper()
        // Up to 50 collections with short pauses; the reference clears only if the registry holds
        // the list and its helper weakly.
        for (attempt in 1..50) {
            if (list.get() == null) break
            System.gc()
            Thread.sleep(20)
        }
        assertNull(list.get())
    }
}
