/*
 * Fills an AuthenticationAboutFragment's injectable fields from four Providers through Dagger's
 * MembersInjector. injectMembers first passes the session, navigator and view-model factory to
 * BaseFragment_MembersInjector, which sets the fields the fragment inherits, and then assigns
 * imageLoader itself. Each provider is asked for a value on every injectMembers call.
 */
package com.calvitia.app.ui.authentication.about;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationAboutFragment_MembersInjector
    implements MembersInjector<AuthenticationAboutFragment> {
  /**
   * All four providers are fixed at construction and read only in injectMembers.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AuthenticationAboutFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as the interface
   * type.
   */
  public static MembersInjector<AuthenticationAboutFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AuthenticationAboutFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(AuthenticationAboutFragment instance) {
    // Inherited fields are set before the fragment's own field, in the order session, navigator,
    // factory.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Assigning the field directly means imageLoader cannot be private in the fragment.
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets only imageLoader, leaves the inherited fields alone and calls no provider.
   */
  public static void injectImageLoader(AuthenticationAboutFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
