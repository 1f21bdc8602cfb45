/*
 * Injects an IsolatedActivity by forwarding the same three providers to
 * BaseActivity_MembersInjector's static setters. This injector writes only the base activity
 * fields: navigation factory, activity starter and session.
 */
package com.calvitia.app.ui.base;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.manager.ActivityStarter;
import com.calvitia.app.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsolatedActivity_MembersInjector implements MembersInjector<IsolatedActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Holds the providers without calling them; nothing is resolved until injectMembers runs, and
   * each later call resolves them again.
   */
  public IsolatedActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<IsolatedActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    return new IsolatedActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(IsolatedActivity instance) {
    // Order matches BaseActivity_MembersInjector.injectMembers: navigation factory, activity
    // starter, then session, each from one get call. If a provider throws, the fields after it
    // stay unset.
    BaseActivity_MembersInjector.injectNavigationFactory(instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, sessionProvider.get());
  }
}
