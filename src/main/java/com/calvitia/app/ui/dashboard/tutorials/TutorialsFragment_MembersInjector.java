/*
 * Fills the injected fields of a TutorialsFragment that already exists. injectMembers first sets
 * the three fields declared on BaseFragment through BaseFragment_MembersInjector. It then sets the
 * event bus subscriber and the image loader that TutorialsFragment declares itself. Each of the
 * five providers is asked once per injectMembers call.
 */
package com.calvitia.app.ui.dashboard.tutorials;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.eventbus.EventBusSubscriber;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialsFragment_MembersInjector implements MembersInjector<TutorialsFragment> {
  /**
   * One provider per injected field, held for the life of the injector.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusSubscriber> eventBusSubscriberProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TutorialsFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusSubscriberProvider = eventBusSubscriberProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<TutorialsFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new TutorialsFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusSubscriberProvider, imageLoaderProvider);
  }

  /**
   * Base-class fields are set first, then the fields declared on the fragment. Each value comes
   * from its provider at that moment.
   */
  @Override
  public void injectMembers(TutorialsFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventBusSubscriber(instance, eventBusSubscriberProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package, not private.
   */
  public static void injectEventBusSubscriber(TutorialsFragment instance,
      EventBusSubscriber eventBusSubscriber) {
    instance.eventBusSubscriber = eventBusSubscriber;
  }

  public static void injectImageLoader(TutorialsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
