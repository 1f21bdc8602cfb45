package com.calvitia.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calvitia.app.core.Session
import com.calvitia.app.di.Injector
import com.calvitia.stubs.host.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Looked up on every access, so tests always use the current component's session.
 */
val session: Session get() = Injector.applicationComponent.provideSession()

val backend get() = AppHost.backend

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * performClick runs the listener right away on the calling thread.
 */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
}

/** The class name of the activity [this] started last, and the page it asks for. */
fun Activity.started(): String? = shadowOf(this).peekNextStartedActivity()?.let {
    // For example, "…IsolatedActivity:…LoginFragment"; with no page extra, only the class name.
    // Peeking does not consume the intent, so repeated calls see the same one.
    it.component!!.className + (it.getStringExtra("page")?.let { page -> ":$page" } ?: "")
}

/**
 * Idles until some activity has been started, then returns its started() value.
 */
fun Activity.waitForStarted(): String {
    AppHost.idleUntil { started() != null }
    return started()!!
}

/**
 * Compares only the latest toast, so earlier toasts with other text do not match.
 */
fun waitForToast(text: String) = AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == text }

fun Activity.string(id: Int): String = getString(id)

fun FragmentActivity.page() = supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

/** Signs [email] in on the backend stand-in and in the app's session, past the intro. */
fun signIn(email: String) {
    backend.addUser("Test Singer", email, "secret1")
    session.pIsAppOpenedOnce = true
    session.userToken = backend.signIn(email)
}

/**
 * Depth-first search that checks the view itself before its children, and returns the first match
 * or null.
 */
fun View.find(test: (View) -> Boolean): View? {
    if (test(this)) return this
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}

/** The list that a BaseRecyclerView put into [container]. */
fun Activity.list(container: Int): androidx.recyclerview.widget.RecyclerView =
    findViewById<View>(container).find { it is androidx.recyclerview.widget.RecyclerView }
            as androidx.recyclerview.widget.RecyclerView

/**
 * The cast is unchecked, so the adapter is assumed to hold Tutorials items.
 */
@Suppress("UNCHECKED_CAST")
fun androidx.recyclerview.widget.RecyclerView.tutorials() =
    (adapter as com.elmelia.superadapter.BaseRecyclerViewAdapter<com.calvitia.app.data.model.response.Tutorials, *>).getItems()

fun androidx.recyclerview.widget.RecyclerView.names() = tutorials().map { it.tutorialName.toString() }

/**
 * Scrolling and idling the main looper lays out the row. Without it, the view holder may be null
 * and the !! fails.
 */
fun androidx.recyclerview.widget.RecyclerView.clickItem(position: Int) {
    scrollToPosition(position)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
