/*
 * Fills a CalenderFragment's dependencies from four providers captured at construction.
 * injectMembers writes the three base-fragment fields (session, navigator, view-model factory)
 * through BaseFragment_MembersInjector, then sets the event-bus subscriber through this class's
 * own setter. Apart from those provider references it holds no state between calls.
 */
package com.calvitia.app.ui.dashboard.calender;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.eventbus.EventBusSubscriber;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalenderFragment_MembersInjector implements MembersInjector<CalenderFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusSubscriber> eventBusSubscriberProvider;

  public CalenderFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusSubscriberProvider = eventBusSubscriberProvider;
  }

  public static MembersInjector<CalenderFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider) {
    return new CalenderFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusSubscriberProvider);
  }

  /**
   * Each provider's get() runs once per call, base-class fields first. Whether two fragments
   * receive the same subscriber object depends on how that provider is bound, not on this method.
   */
  @Override
  public void injectMembers(CalenderFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventBusSubscriber(instance, eventBusSubscriberProvider.get());
  }

  /**
   * Static so other injectors can set this one field alone. The direct write needs
   * eventBusSubscriber to be visible from this package, and null is accepted as is.
   */
  public static void injectEventBusSubscriber(CalenderFragment instance,
      EventBusSubscriber eventBusSubscriber) {
    instance.eventBusSubscriber = eventBusSubscriber;
  }
}
