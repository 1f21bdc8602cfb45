/*
 * Builds a UserLiveDataSource from three dependencies held as Providers: get pulls one value from
 * each provider and passes them, in constructor order, to the static newUserLiveDataSource.
 */
package com.calvitia.app.base.datasource;

import com.calvitia.app.base.service.AuthenticationService;
import com.calvitia.app.base.service.SignUpService;
import com.calvitia.app.core.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLiveDataSource_Factory implements Factory<UserLiveDataSource> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<SignUpService> signUpServiceProvider;

  private final Provider<Session> sessionProvider;

  public UserLiveDataSource_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<SignUpService> signUpServiceProvider, Provider<Session> sessionProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.signUpServiceProvider = signUpServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserLiveDataSource get() {
    // Each call reads all three providers again, so whether callers share one authentication
    // service, sign-up service or session depends on how those providers are scoped, not on this
    // factory.
    return newUserLiveDataSource(authenticationServiceProvider.get(), signUpServiceProvider.get(), sessionProvider.get());
  }

  public static UserLiveDataSource_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<SignUpService> signUpServiceProvider, Provider<Session> sessionProvider) {
    return new UserLiveDataSource_Factory(authenticationServiceProvider, signUpServiceProvider, sessionProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three instances.
   */
  public static UserLiveDataSource newUserLiveDataSource(
      AuthenticationService authenticationService, SignUpService signUpService, Session session) {
    return new UserLiveDataSource(authenticationService, signUpService, session);
  }
}
