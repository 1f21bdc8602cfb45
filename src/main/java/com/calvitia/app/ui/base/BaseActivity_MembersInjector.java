/*
 * Sets a BaseActivity's navigation factory, activity starter and session fields from three
 * providers held since construction. The static inject methods are also called by the
 * SplashActivity, MainActivity and IsolatedActivity injectors, so these three assignments are
 * shared by every activity injector shown here.
 */
package com.calvitia.app.ui.base;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.manager.ActivityStarter;
import com.calvitia.app.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  public BaseActivity_MembersInjector(Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    return new BaseActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider's get is called once per injectMembers, in this fixed order, so a provider
    // that creates instances yields a fresh one for every activity injected.
    injectNavigationFactory(instance, navigationFactoryProvider.get());
    injectActivityStarter(instance, activityStarterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectNavigationFactory(BaseActivity instance,
      FragmentNavigationFactory navigationFactory) {
    instance.navigationFactory = navigationFactory;
  }

  public static void injectActivityStarter(BaseActivity instance,
      ActivityStarter activityStarter) {
    instance.activityStarter = activityStarter;
  }

  /**
   * Assignment only; the field must be reachable from this package for the subclass injectors to
   * reuse it.
   */
  public static void injectSession(BaseActivity instance, Session session) {
    instance.session = session;
  }
}
