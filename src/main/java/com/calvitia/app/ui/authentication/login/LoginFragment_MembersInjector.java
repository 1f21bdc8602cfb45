/*
 * Fills a LoginFragment's injectable fields from four Providers through Dagger's MembersInjector.
 * injectMembers hands the session, navigator and view-model factory to
 * BaseFragment_MembersInjector for the inherited fields, then sets validator itself. Each
 * provider's get() runs once per injectMembers call.
 */
package com.calvitia.app.ui.authentication.login;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * The four providers are set once in the constructor and used only in injectMembers.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  public LoginFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    return new LoginFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider,
        validatorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Inherited fields are set first, in the order session, navigator, factory, then the
    // fragment's own field.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Direct assignment means validator must not be private in LoginFragment.
    instance.validator = validatorProvider.get();
  }

  /**
   * Sets only validator, leaving the inherited fields alone and calling no provider.
   */
  public static void injectValidator(LoginFragment instance, Validator validator) {
    instance.validator = validator;
  }
}
