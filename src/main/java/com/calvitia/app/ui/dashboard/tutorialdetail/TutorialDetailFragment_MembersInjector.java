/*
 * Fills a TutorialDetailFragment's dependencies from five providers captured at construction.
 * injectMembers sets the three base-fragment fields through BaseFragment_MembersInjector, then an
 * event poster and an image loader through this class's own static setters. Here the fragment
 * receives an EventBusPoster rather than a subscriber. The injector holds no state beyond its
 * provider references.
 */
package com.calvitia.app.ui.dashboard.tutorialdetail;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.eventbus.EventBusPoster;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialDetailFragment_MembersInjector implements MembersInjector<TutorialDetailFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TutorialDetailFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Only forwards its arguments to the constructor. No provider is checked for null, so a bad
   * argument shows up later, when injectMembers calls get().
   */
  public static MembersInjector<TutorialDetailFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new TutorialDetailFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusPosterProvider, imageLoaderProvider);
  }

  /**
   * Order is base fields, then poster, then image loader, one get() per provider. A failure
   * part-way leaves the earlier fields assigned and the later ones unset.
   */
  @Override
  public void injectMembers(TutorialDetailFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventBusPoster(instance, eventBusPosterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The direct write requires the fragment's eventBusPoster field to be non-private. Any value,
   * null included, is stored as passed.
   */
  public static void injectEventBusPoster(TutorialDetailFragment instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }

  /**
   * Assigns the loader directly. Renaming the field or making it private in TutorialDetailFragment
   * would break this setter.
   */
  public static void injectImageLoader(TutorialDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
