/*
 * Base for activities that build their own dependency component, host a single fragment container,
 * and carry out navigation and messages for their fragments. onCreate builds the ActivityComponent
 * from the application component and lets the subclass inject itself. It then sets the subclass
 * layout and prepares one reusable progress dialog, which toggleLoader shows and hides. Back
 * presses consult the fragment in the placeholder container first, and both the toolbar home
 * button and goBack reuse that same path. The Navigator methods hand their work to the injected
 * ActivityStarter and FragmentNavigationFactory.
 */
package com.calvitia.app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calvitia.app.R
import com.calvitia.app.core.Common
import com.calvitia.app.core.Session
import com.calvitia.app.di.HasComponent
import com.calvitia.app.di.Injector
import com.calvitia.app.di.activity.ActivityComponent
import com.calvitia.app.di.activity.DaggerActivityComponent
import com.calvitia.app.error.ExceptionHandler
import com.calvitia.app.ui.manager.ActivityBuilder
import com.calvitia.app.ui.manager.ActivityStarter
import com.calvitia.app.ui.manager.FragmentActionPerformer
import com.calvitia.app.ui.manager.FragmentNavigationFactory
import com.calvitia.app.ui.manager.Navigator
import com.calvitia.app.util.AlertNotification
import java.util.UUID
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasComponent<ActivityComponent>,
    Navigator {
    @Inject
    lateinit var activityStarter: ActivityStarter

    @Inject
    lateinit var navigationFactory: FragmentNavigationFactory

    @Inject
    lateinit var session: Session

    /**
     * Set at the start of onCreate; calling getComponent before that throws because this lateinit
     * is still unset.
     */
    private lateinit var activityComponent: ActivityComponent
    /**
     * Created in onCreate and dismissed in onDestroy; toggleLoader dereferences it with !!, so it
     * must only be called after onCreate.
     */
    internal var progressDialog: Dialog? = null

    override fun getComponent(): ActivityComponent {
        return activityComponent
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the @Inject fields are
        // ready while the superclass restores fragments, whose onAttach calls getComponent on this
        // activity.
        activityComponent = DaggerActivityComponent.builder()
            .bindApplicationComponent(Injector.applicationComponent)
            .bindActivity(this)
            .build();
        inject(activityComponent)
        super.onCreate(savedInstanceState)
        setContentView(findContentView())
        // No title, a transparent window background and no dismissal by tapping outside, so only
        // the custom layout shows while loading.
        progressDialog = Dialog(this)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.custom_progress_dialog)
        progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog!!.setCanceledOnTouchOutside(false)

        ExceptionHandler.register(this, Common.ERRORLINK)
    }

    abstract fun findContentView(): Int

    /**
     * Subclasses return false to keep onBackPressed from going back while a fragment is shown; it
     * is not consulted when the placeholder holds no fragment.
     */
    open fun shouldGoBack(): Boolean {
        return true
    }

    /**
     * A placeholder id of 0 is the signal that the subclass has no fragment container, and null is
     * returned; otherwise the fragment in that container is returned as F.
     */
    fun <F : BaseFragment> getCurrentFragment(): F? {
        return if (findFragmentPlaceHolder() == 0) {
            null
        } else supportFragmentManager.findFragmentById(findFragmentPlaceHolder()) as F
    }

    override fun showErrorMessage(message: String?) {
        AlertNotification.showErrorMessage(this, message ?: "");
    }

    abstract fun findFragmentPlaceHolder(): Int

    /**
     * Inject the ActivityComponent
     */
    abstract fun inject(activityComponent: ActivityComponent)

    override fun showSuccessMessage(message: String?) {
        AlertNotification.showSuccessMessage(this, message ?: "");
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The keyboard is hidden first. With a fragment present, going back requires both the
     * fragment's onBackActionPerform and this activity's shouldGoBack to return true. The elvis
     * branch runs only when there is no fragment, because run yields Unit otherwise.
     */
    override fun onBackPressed() {
        this.hideKeyboard()
        getCurrentFragment<BaseFragment>()?.run {
            if (onBackActionPerform() && shouldGoBack()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    fun hideKeyboard() {
        val view: View? = currentFocus
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The toolbar home arrow follows the same back path as the hardware button, including the
     * fragment veto.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requests the keyboard implicitly for the focused view; does nothing without focus.
     */
    fun showKeyboard() {
        val view: View? = currentFocus
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

        }
    }

    override fun <T : BaseFragment> load(tClass: Class<T>): FragmentActionPerformer<T> {
        return navigationFactory.make(tClass)
    }

    override fun loadActivity(aClass: Class<out BaseActivity>): ActivityBuilder {
        return activityStarter.make(aClass)
    }

    /**
     * Like the single-class overload, but also sets the fragment page the new activity opens with.
     */
    override fun <T : BaseFragment> loadActivity(aClass: Class<out BaseActivity>, pageTClass: Class<T>): ActivityBuilder {
        return activityStarter.make(aClass).setPage(pageTClass)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Showing an already visible dialog or hiding a hidden one does nothing, so repeated calls
     * from several fragments do not stack.
     */
    fun toggleLoader(show: Boolean) {
        if (show) {
            if (progressDialog!!.isShowing) {
                return
            }
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        } else {
            if (progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Keeps any existing non-blank session uuid; only an empty or blank value is replaced by a
     * fresh random UUID string, so the id stays stable across calls.
     */
    fun setUpUUID() {
        if (session.uuid.isNotEmpty() && session.uuid.isNotBlank()) return
        session.uuid = generateUUID()
    }

    private fun generateUUID(): String {
        return UUID.randomUUID().toString()
    }
}
