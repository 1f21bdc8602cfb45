/*
 * Builds and holds the object graph for one activity. The builder takes an application-level
 * component and the activity, and initialize wires a chain of memoizing providers: from the
 * activity to the navigator, the support fragment manager and the placeholder value, then the
 * app's own fragment manager, the fragment handler and the navigation factory, with a separate
 * activity starter. Each inject method fills the fields of one activity or fragment type, taking
 * activity-scoped objects from these providers and app-wide ones (session, view-model factory,
 * image loader, event bus objects) from the application component. plus() makes a nested fragment
 * component that reads the same outer providers. Objects are created lazily on the first get(),
 * not when the component is built.
 */
package com.calvitia.app.di.activity;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.FragmentManager;

import com.calvitia.app.di.application.ApplicationComponent;
import com.calvitia.app.di.fragment.FragmentComponent;
import com.calvitia.app.di.fragment.FragmentModule;
import com.calvitia.app.di.fragment.FragmentModule_ProvideBaseFragment$app_releaseFactory;
import com.calvitia.app.ui.authentication.about.AuthenticationAboutFragment;
import com.calvitia.app.ui.authentication.about.AuthenticationAboutFragment_MembersInjector;
import com.calvitia.app.ui.authentication.forgotpassword.ForgotPasswordFragment;
import com.calvitia.app.ui.authentication.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.calvitia.app.ui.authentication.login.LoginFragment;
import com.calvitia.app.ui.authentication.login.LoginFragment_MembersInjector;
import com.calvitia.app.ui.authentication.register.RegisterFragment;
import com.calvitia.app.ui.authentication.register.RegisterFragment_MembersInjector;
import com.calvitia.app.ui.base.BaseActivity;
import com.calvitia.app.ui.base.BaseActivity_MembersInjector;
import com.calvitia.app.ui.base.BaseFragment;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.base.IsolatedActivity;
import com.calvitia.app.ui.common.splash.SplashActivity;
import com.calvitia.app.ui.dashboard.MainActivity;
import com.calvitia.app.ui.dashboard.VocalHealthDetailFragment;
import com.calvitia.app.ui.dashboard.VocalHealthDetailFragment_MembersInjector;
import com.calvitia.app.ui.dashboard.about.AboutFragment;
import com.calvitia.app.ui.dashboard.about.AboutFragment_MembersInjector;
import com.calvitia.app.ui.dashboard.calender.CalenderFragment;
import com.calvitia.app.ui.dashboard.calender.CalenderFragment_MembersInjector;
import com.calvitia.app.ui.dashboard.exercise.ExerciseFragment;
import com.calvitia.app.ui.dashboard.exercise.ExerciseFragment_MembersInjector;
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment;
import com.calvitia.app.ui.dashboard.tutorialdetail.TutorialDetailFragment_MembersInjector;
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment;
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment_MembersInjector;
import com.calvitia.app.ui.manager.ActivityStarter;
import com.calvitia.app.ui.manager.ActivityStarter_Factory;
import com.calvitia.app.ui.manager.FragmentHandler;
import com.calvitia.app.ui.manager.FragmentManager_Factory;
import com.calvitia.app.ui.manager.FragmentNavigationFactory;
import com.calvitia.app.ui.manager.FragmentNavigationFactory_Factory;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.validator.Validator;
import com.calvitia.app.util.validator.Validator_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implementation of ActivityComponent; the constructor is private, so instances come only from
 * builder().build().
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps the bound activity so that factories expecting a Provider can receive it; every get()
   * returns that same activity.
   */
  private Provider<BaseActivity> bindActivityProvider;

  /**
   * Memoized per component, so activity injection, navigator() and every fragment injected through
   * plus() share one Navigator.
   */
  private Provider<Navigator> navigator$app_releaseProvider;

  private Provider<FragmentManager> fragmentManager$app_releaseProvider;

  /**
   * Holds the Integer from the module's placeholder method, which FragmentManager_Factory reads
   * together with the support fragment manager.
   */
  private Provider<Integer> placeHolder$app_releaseProvider;

  /**
   * Fully qualified because the simple name FragmentManager already refers to the androidx class
   * imported above.
   */
  private Provider<com.calvitia.app.ui.manager.FragmentManager> fragmentManagerProvider;

  private Provider<FragmentHandler> fragmentHandler$app_releaseProvider;

  private Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  private Provider<ActivityStarter> activityStarterProvider;

  /**
   * Kept after construction because the inject helpers, including those of the inner fragment
   * component, pull app-wide objects from it on every call.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Held directly so activity() can return it without going through bindActivityProvider.
   */
  private final BaseActivity bindActivity;

  private DaggerActivityComponent(
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam,
      BaseActivity bindActivityParam) {
    this.bindActivity = bindActivityParam;
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam, bindActivityParam);
  }

  /**
   * Entry point; the returned builder must receive both the application component and the activity
   * before build().
   */
  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is handed the provider fields it depends on at creation time, so a
   * provider must be assigned before any line that passes it on, or a null reference would be
   * captured. DoubleCheck caches the first result with double-checked locking, so each object is
   * created at most once per component.
   */
  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam,
      final BaseActivity bindActivityParam) {
    // Needs no DoubleCheck because it already returns a fixed instance.
    this.bindActivityProvider = InstanceFactory.create(bindActivityParam);
    this.navigator$app_releaseProvider = DoubleCheck
        .provider(ActivityModule_Navigator$app_releaseFactory.create(
            activityModuleParam,
            bindActivityProvider));
    this.fragmentManager$app_releaseProvider = DoubleCheck
        .provider(ActivityModule_FragmentManager$app_releaseFactory.create(
            activityModuleParam,
            bindActivityProvider));
    this.placeHolder$app_releaseProvider = DoubleCheck
        .provider(ActivityModule_PlaceHolder$app_releaseFactory.create(
            activityModuleParam,
            bindActivityProvider));
    // Depends on the two providers above. For example, the first
    // fragmentNavigationFactoryProvider.get() creates the FragmentHandler, which creates this
    // manager, which in turn asks the module for the support fragment manager and the placeholder,
    // each derived from the activity.
    this.fragmentManagerProvider = DoubleCheck.provider(FragmentManager_Factory.create(
        fragmentManager$app_releaseProvider,
        placeHolder$app_releaseProvider));
    // The module derives the handler from the app's own fragment manager, not from the androidx
    // one.
    this.fragmentHandler$app_releaseProvider = DoubleCheck
        .provider(ActivityModule_FragmentHandler$app_releaseFactory.create(
            activityModuleParam,
            fragmentManagerProvider));
    this.fragmentNavigationFactoryProvider = DoubleCheck.provider(FragmentNavigationFactory_Factory
        .create(fragmentHandler$app_releaseProvider));
    // Independent of the navigation chain; it needs only the activity.
    this.activityStarterProvider = DoubleCheck.provider(ActivityStarter_Factory.create(bindActivityProvider));
  }

  @Override
  public BaseActivity activity() {
    return bindActivity;
  }

  @Override
  public Navigator navigator() {
    // The first call asks ActivityModule for the navigator; later calls return the cached
    // instance.
    return navigator$app_releaseProvider.get();
  }

  @Override
  public void inject(IsolatedActivity isolatedActivity) {
    // Delegates to the private helper and drops the instance it returns.
    injectIsolatedActivity(isolatedActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    // checkNotNull throws NullPointerException for a null module. Each call creates a new
    // FragmentComponentImpl, so its own memoized objects (base fragment, validator) are not shared
    // between calls, while outer activity-scoped objects are.
    checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Sets the three BaseActivity members. The navigation factory and starter come from the memoized
   * providers, while the session is fetched from the application component on each injection; a
   * null session makes checkNotNull throw NullPointerException with the given message.
   */
  private IsolatedActivity injectIsolatedActivity(IsolatedActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three BaseActivity members as for IsolatedActivity; no SplashActivity-specific members
   * are set.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three BaseActivity members; MainActivity receives nothing beyond them.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Non-static inner class so its injections can read the enclosing component's providers and
   * applicationComponent directly.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Memoized within this fragment component, so baseFragment() returns the fragment obtained
     * from the module on the first call every time.
     */
    private Provider<BaseFragment> provideBaseFragment$app_releaseProvider;

    /**
     * Memoized per fragment component, so the login, forgot-password and register fragments
     * injected through the same instance share one Validator.
     */
    private Provider<Validator> validatorProvider;

    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.provideBaseFragment$app_releaseProvider = DoubleCheck
          .provider(FragmentModule_ProvideBaseFragment$app_releaseFactory.create(fragmentModuleParam));
      // Validator_Factory.create() takes no inputs, so the validator does not depend on the module
      // or the activity.
      this.validatorProvider = DoubleCheck.provider(Validator_Factory.create());
    }

    @Override
    public BaseFragment baseFragment() {
      // The first call asks FragmentModule for the fragment; later calls return the cached one.
      return provideBaseFragment$app_releaseProvider.get();
    }

    @Override
    public void inject(AuthenticationAboutFragment aboutFragment) {
      injectAuthenticationAboutFragment(aboutFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(TutorialsFragment tutorialsFragment) {
      injectTutorialsFragment(tutorialsFragment);
    }

    @Override
    public void inject(ExerciseFragment exerciseFragment) {
      injectExerciseFragment(exerciseFragment);
    }

    @Override
    public void inject(CalenderFragment calenderFragment) {
      injectCalenderFragment(calenderFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(TutorialDetailFragment tutorialDetailFragment) {
      injectTutorialDetailFragment(tutorialDetailFragment);
    }

    @Override
    public void inject(VocalHealthDetailFragment vocalHealthDetailFragment) {
      injectVocalHealthDetailFragment(vocalHealthDetailFragment);
    }

    /**
     * Every fragment helper first sets the three BaseFragment members (session, navigator,
     * view-model factory) and then the members of its own type; this one adds only the image
     * loader.
     */
    private AuthenticationAboutFragment injectAuthenticationAboutFragment(
        AuthenticationAboutFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      // Taken from the outer activity provider, so it is the same Navigator that the enclosing
      // component's navigator() returns.
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      // Like the session, fetched from the application component on every injection; a null result
      // throws NullPointerException here.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      AuthenticationAboutFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Comes from this fragment component's memoized provider, not from the application
      // component.
      LoginFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Same validator instance as the login fragment when both are injected through one fragment
      // component.
      ForgotPasswordFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Shares the validator with the other authentication fragments of the same fragment
      // component.
      RegisterFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      return instance;
    }

    private TutorialsFragment injectTutorialsFragment(TutorialsFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Tutorials fragments receive an event bus subscriber and an image loader, both app-wide and
      // fetched fresh from the application component.
      TutorialsFragment_MembersInjector.injectEventBusSubscriber(instance, checkNotNull(applicationComponent.provideEventBusSubscriber(), "Cannot return null from a non-@Nullable component method"));
      TutorialsFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Same extra members as the tutorials fragment: subscriber, then image loader.
      ExerciseFragment_MembersInjector.injectEventBusSubscriber(instance, checkNotNull(applicationComponent.provideEventBusSubscriber(), "Cannot return null from a non-@Nullable component method"));
      ExerciseFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CalenderFragment injectCalenderFragment(CalenderFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // The calendar fragment gets the subscriber but no image loader.
      CalenderFragment_MembersInjector.injectEventBusSubscriber(instance, checkNotNull(applicationComponent.provideEventBusSubscriber(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Only the image loader is added beyond the BaseFragment members.
      AboutFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private TutorialDetailFragment injectTutorialDetailFragment(TutorialDetailFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Detail fragments receive the event bus poster instead of a subscriber, plus an image
      // loader.
      TutorialDetailFragment_MembersInjector.injectEventBusPoster(instance, checkNotNull(applicationComponent.provideEventBusPoster(), "Cannot return null from a non-@Nullable component method"));
      TutorialDetailFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private VocalHealthDetailFragment injectVocalHealthDetailFragment(
        VocalHealthDetailFragment instance) {
      BaseFragment_MembersInjector.injectSession(instance, checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      // Mirrors the tutorial detail fragment: poster, then image loader.
      VocalHealthDetailFragment_MembersInjector.injectEventBusPoster(instance, checkNotNull(applicationComponent.provideEventBusPoster(), "Cannot return null from a non-@Nullable component method"));
      VocalHealthDetailFragment_MembersInjector.injectImageLoader(instance, checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the build inputs. No method here assigns activityModule, so build() supplies a
   * default ActivityModule.
   */
  private static final class Builder implements ActivityComponent.Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private BaseActivity bindActivity;

    @Override
    public Builder bindApplicationComponent(ApplicationComponent applicationComponentParam) {
      // Rejects null at once with NullPointerException rather than failing later in build().
      this.applicationComponent = checkNotNull(applicationComponentParam);
      return this;
    }

    @Override
    public Builder bindActivity(BaseActivity bindActivityParam) {
      // Same immediate null check as for the application component.
      this.bindActivity = checkNotNull(bindActivityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Creates the module lazily so the constructor always receives a non-null module.
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class if the value was
      // never set; both the application component and the activity are required.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      checkBuilderRequirement(bindActivity, BaseActivity.class);
      // Each build() call creates a separate component with its own set of memoized providers.
      return new DaggerActivityComponent(activityModule, applicationComponent, bindActivity);
    }
  }
}
