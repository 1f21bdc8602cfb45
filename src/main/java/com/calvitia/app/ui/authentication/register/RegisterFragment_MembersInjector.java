/*
 * Fills a RegisterFragment's injected fields from four providers. The three fields declared on its
 * base fragment are set through BaseFragment_MembersInjector's static setters, and the validator
 * field is then set here. The providers are held from construction, and each is asked for a value
 * on every injectMembers call, so whether instances are shared depends on how each provider is
 * scoped.
 */
package com.calvitia.app.ui.authentication.register;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  public RegisterFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    return new RegisterFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, validatorProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Base fragment fields are assigned first, in the same order BaseFragment_MembersInjector
    // uses, before the one field specific to this fragment.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectValidator(instance, validatorProvider.get());
  }

  /**
   * Direct field write, so validator must be visible from this package; whatever value is passed,
   * null included, is stored as is.
   */
  public static void injectValidator(RegisterFragment instance, Validator validator) {
    instance.validator = validator;
  }
}
