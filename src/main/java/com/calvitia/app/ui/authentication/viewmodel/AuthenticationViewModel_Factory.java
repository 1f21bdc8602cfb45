/*
 * Builds an AuthenticationViewModel by pulling a UserRepository from its provider on each get
 * call. Each call therefore constructs a new view model, while the repository may be shared
 * depending on the provider's scope.
 */
package com.calvitia.app.ui.authentication.viewmodel;

import com.calvitia.app.base.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    return newAuthenticationViewModel(userRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static AuthenticationViewModel newAuthenticationViewModel(UserRepository userRepository) {
    return new AuthenticationViewModel(userRepository);
  }
}
