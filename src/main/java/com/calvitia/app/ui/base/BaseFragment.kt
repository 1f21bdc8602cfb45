/*
 * Base for fragments that take their dependencies from the host activity's component, inflate a
 * subclass layout and then bind data. onAttach extends the activity's ActivityComponent with a
 * FragmentModule for this fragment and injects the subclass before super.onAttach. As a result,
 * navigator, session and viewModelFactory are set before the rest of the lifecycle runs. Loader
 * and keyboard calls are forwarded to the host only when it is a BaseActivity. onError turns
 * failures into user messages through the navigator, and on an authentication failure it also
 * clears the session and restarts at the login page.
 */
package com.calvitia.app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calvitia.app.core.Session
import com.calvitia.app.di.HasComponent
import com.calvitia.app.di.activity.ActivityComponent
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.di.fragment.FragmentModule
import com.calvitia.app.exception.ApplicationException
import com.calvitia.app.exception.AuthenticationException
import com.calvitia.app.exception.ServerError
import com.calvitia.app.exception.ServerException
import com.calvitia.app.ui.authentication.login.LoginFragment
import com.calvitia.app.ui.manager.Navigator
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import javax.inject.Inject

abstract class BaseFragment : Fragment(), HasComponent<FragmentComponent>{
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Builds a new FragmentComponent on every call; it fails with a cast exception unless the host
     * implements HasComponent with an ActivityComponent.
     */
    override fun getComponent(): FragmentComponent {
        return getComponent(ActivityComponent::class.java).plus(FragmentModule(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(createLayout(), container, false)
    }

    /**
     * bindData runs once the host activity is created and this fragment's view exists, so
     * subclasses can use both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindData()
    }

    protected abstract fun bindData()
    protected abstract fun createLayout(): Int
    protected abstract fun inject(fragmentComponent: FragmentComponent)
    /**
     * Both casts are checked: a host that does not implement HasComponent, or a component that is
     * not a C, throws ClassCastException.
     */
    protected  fun<C> getComponent( componentType:Class<C> ): C {
        return componentType.cast(
            (activity
                    as HasComponent<*>).getComponent())
    }
    override fun onAttach(context: Context ) {
        // Injection happens before super.onAttach and before any view is created, so subclasses
        // can use injected fields from their earliest callbacks.
        inject(getComponent())
        super.onAttach(context)
    }

    fun hideKeyBoard(){
        val activity = this.activity
        if(activity is BaseActivity){
            activity.hideKeyboard()
        }
    }

    fun showKeyBoard(){
        val activity = this.activity
        if(activity is BaseActivity){
            activity.showKeyboard()
        }
    }

     /**
      * Silently ignored when the fragment is detached or the host is not a BaseActivity.
      */
     fun showLoader() {
        (activity as? BaseActivity)?.toggleLoader(true);
    }

    protected fun hideLoader() {
        (activity as? BaseActivity)?.toggleLoader(false);
    }

    /**
     * Returns null both when there is no parent fragment and when the parent is not a T; a failed
     * cast is printed rather than thrown.
     */
    fun <T : BaseFragment> getParentFragment(targetFragment: Class<T>): T? {
        return if (parentFragment == null) {
            null
        } else try {
            targetFragment.cast(parentFragment)
        } catch (ex: ClassCastException) {
            ex.printStackTrace()
            null
        }

    }

    /**
     * Returning false makes the host BaseActivity ignore the back press.
     */
    open fun onBackActionPerform(): Boolean { return true;}

    open fun onShow(){

    }

    fun onError(throwable: Throwable) {
        // The loader is hidden before any message is shown. The when branches are tested in order,
        // so a throwable matching several types gets only the first matching branch. Exceptions
        // raised while reporting, such as context!! on a detached fragment, are printed instead of
        // propagating.
        try {
            hideLoader()
            when {
                throwable is ServerException -> navigator.showErrorMessage(throwable.message)
                throwable is ConnectException || throwable is SocketException -> navigator.showErrorMessage("Connect to internet")
                throwable is ApplicationException -> navigator.showErrorMessage(throwable.message)
                throwable is AuthenticationException -> {
                    // Clears the stored user and token, then opens IsolatedActivity on
                    // LoginFragment with byFinishingAll set, so the user has to sign in again.
                    session.user = null
                    session.userToken = ""
                    navigator
                        .loadActivity(IsolatedActivity::class.java)
                        .setPage(LoginFragment::class.java)
                        .byFinishingAll()
                        .start()
                }
                throwable is SocketTimeoutException -> navigator.showErrorMessage("Connection time out")
                throwable is ServerError -> {
                    navigator.showErrorMessage(throwable.message)
                    // In addition to the toast-style message, a non-blank error body is rendered
                    // as HTML in a WebView dialog titled Server Error; a null or blank body shows
                    // only the message.
                    val serverErrorResponse: String? = throwable.errorBody
                    if(!serverErrorResponse.isNullOrBlank()) {
                        context!!.let {
                            val errorDialog = Dialog(it)
                            errorDialog.setTitle("Server Error")
                            val errorView = WebView(it)
                            errorDialog.setContentView(errorView)
                            errorView.loadData(
                                serverErrorResponse,
                                "text/html",
                                "UTF-8"
                            )
                            errorDialog.show()
                        }
                    }
                }
                else -> {
                    // Unrecognised throwable types get a generic message, and their stack trace is
                    // printed.
                    navigator.showErrorMessage("Something wrong here")
                    throwable.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
