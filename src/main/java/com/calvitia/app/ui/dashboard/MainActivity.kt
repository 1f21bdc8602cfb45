/*
 * Dashboard activity that maps each bottom navigation item to a fragment class and keeps one
 * tagged instance per tab, hiding the others. Every selection goes through showTab, which shows or
 * creates the fragment. When that tab existed before, showTab calls onShowScreen and posts an
 * UpdateOnTabEvent on the event bus. The DashboardManager navigation methods only change the
 * selected item, and that triggers the same listener.
 */
package com.calvitia.app.ui.dashboard

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.calvitia.app.R
import com.calvitia.app.di.Injector
import com.calvitia.app.di.activity.ActivityComponent
import com.calvitia.app.eventbus.event.UpdateOnTabEvent
import com.calvitia.app.ui.base.BaseActivity
import com.calvitia.app.ui.base.ReplaceableFragment
import com.calvitia.app.ui.dashboard.calender.CalenderFragment
import com.calvitia.app.ui.dashboard.exercise.ExerciseFragment
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The dashboard: the tutorials, my exercises and calendar tabs.
 */
class MainActivity : BaseActivity(), DashboardManager {

    private val tabs = mapOf(
        R.id.menu_tab_home to TutorialsFragment::class.java,
        R.id.menu_tab_exercise to ExerciseFragment::class.java,
        R.id.menu_tab_calender to CalenderFragment::class.java
    )

    override fun findContentView(): Int = R.layout.activity_main

    override fun findFragmentPlaceHolder(): Int = R.id.placeHolder

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView.setOnNavigationItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // Runs on every creation. After re-creation the restored tagged fragment is found, so it
        // counts as shown before.
        showTab(bottomNavigationView.selectedItemId)
    }

    private fun showTab(itemId: Int) {
        // The menu item id, as text, is the fragment tag, so each tab owns exactly one fragment.
        val tag = itemId.toString()
        val shownBefore = supportFragmentManager.findFragmentByTag(tag) != null
        // getValue throws for an id that is not in tabs.
        val fragment: ReplaceableFragment = load(tabs.getValue(itemId)).show(tag)
        if (shownBefore) {
            fragment.onShowScreen()
            Injector.applicationComponent.provideEventBusPoster().post(UpdateOnTabEvent(itemId))
        }
    }

    override fun setToolbarTitle(title: Int) {
        findViewById<AppCompatTextView>(R.id.textViewToolbarTitle).setText(title)
    }

    override fun navigateToHomeTab() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_tab_home
    }

    override fun navigateToExerciseTab() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_tab_exercise
    }
}
