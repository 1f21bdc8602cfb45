/*
 * Fills a ForgotPasswordFragment's injectable fields from four Providers through Dagger's
 * MembersInjector. injectMembers hands the session, navigator and view-model factory to
 * BaseFragment_MembersInjector for the inherited fields, then sets the validator field itself.
 * Every call to injectMembers takes a fresh get() from each provider.
 */
package com.calvitia.app.ui.authentication.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.core.Session;
import com.calvitia.app.ui.base.BaseFragment_MembersInjector;
import com.calvitia.app.ui.manager.Navigator;
import com.calvitia.app.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  /**
   * All four providers are stored once here and read only in injectMembers.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Static factory equal to calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ForgotPasswordFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider) {
    return new ForgotPasswordFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider,
        validatorProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Inherited fields come first, in the order session, navigator, factory, before the fragment's
    // own field.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This direct assignment requires validator to be visible from this package, not private.
    instance.validator = validatorProvider.get();
  }

  /**
   * Sets only validator, without touching inherited fields or calling any provider.
   */
  public static void injectValidator(ForgotPasswordFragment instance, Validator validator) {
    instance.validator = validator;
  }
}
