/*
 * Builds a MainViewModel from the UserRepository its provider returns. It asks the provider on
 * each get(), so it makes a new view model every time.
 */
package com.calvitia.app.ui.dashboard;

import com.calvitia.app.base.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MainViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newMainViewModel(userRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new MainViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Constructs directly from a repository the caller already holds.
   */
  public static MainViewModel newMainViewModel(UserRepository userRepository) {
    return new MainViewModel(userRepository);
  }
}
