/*
 * Fills a VocalHealthDetailFragment from five providers. The base fragment's session, navigator
 * and view model factory are written through BaseFragment_MembersInjector's static setters, and
 * then the two setters here set the event bus poster and image loader fields declared on this
 * fragment. All providers are held from construction and queried once per injectMembers call.
 */
package com.calvitia.app.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.eventbus.EventBusPoster;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocalHealthDetailFragment_MembersInjector implements MembersInjector<VocalHealthDetailFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Parameter order is session, navigator, view model factory, event bus poster, image loader, and
   * create takes the same order; every type differs, so two arguments cannot be swapped without a
   * compile error.
   */
  public VocalHealthDetailFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VocalHealthDetailFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new VocalHealthDetailFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusPosterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VocalHealthDetailFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Fragment-specific fields come after the base ones; if a provider throws, the fields after it
    // stay unset.
    injectEventBusPoster(instance, eventBusPosterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectEventBusPoster(VocalHealthDetailFragment instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }

  /**
   * Plain field assignment, usable on its own to set the loader without going through a provider.
   */
  public static void injectImageLoader(VocalHealthDetailFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
