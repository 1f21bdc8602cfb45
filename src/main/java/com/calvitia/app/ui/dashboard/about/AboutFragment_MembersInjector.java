/*
 * Fills the injectable fields of an AboutFragment from four Dagger providers supplied at
 * construction. injectMembers takes one value from each provider per call. It passes the session,
 * navigator and view-model factory to the shared BaseFragment_MembersInjector helpers, then sets
 * the image loader through this class's own static setter. Only the provider references are kept,
 * so one injector can fill any number of fragments.
 */
package com.calvitia.app.ui.dashboard.about;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AboutFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Only forwards to the constructor. Providers are stored as given with no null check, so a null
   * provider surfaces as a NullPointerException inside injectMembers.
   */
  public static MembersInjector<AboutFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AboutFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The direct field write means AboutFragment.imageLoader must stay visible to this package.
   * Whatever is passed is stored, null included.
   */
  public static void injectImageLoader(AboutFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
