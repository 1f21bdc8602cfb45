/*
 * Injects a ReplaceableFragment through the three BaseFragment setters only. After injectMembers,
 * its session, navigator and view model factory fields each hold one value from the providers
 * given at construction.
 */
package com.calvitia.app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceableFragment_MembersInjector implements MembersInjector<ReplaceableFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReplaceableFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry that just wraps the constructor; the same provider references are kept, not
   * copied.
   */
  public static MembersInjector<ReplaceableFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReplaceableFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReplaceableFragment instance) {
    // Each get is called once per injected fragment, in session, navigator, factory order, and a
    // throwing provider leaves the later fields unset.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
