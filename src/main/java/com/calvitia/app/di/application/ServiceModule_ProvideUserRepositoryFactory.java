/*
 * Supplies the UserRepository that ServiceModule.provideUserRepository builds around a
 * UserLiveDataSource. The data source is taken from its provider each time get() runs. get() and
 * the static method share the same path into the module. A null repository is turned into a
 * NullPointerException with the message shown.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.base.datasource.UserLiveDataSource;
import com.calvitia.app.base.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ServiceModule module;

  private final Provider<UserLiveDataSource> userLiveDataSourceProvider;

  public ServiceModule_ProvideUserRepositoryFactory(ServiceModule module, Provider<UserLiveDataSource> userLiveDataSourceProvider) {
    this.module = module;
    this.userLiveDataSourceProvider = userLiveDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Each call reads the provider again, so whether the data source is shared is decided by the
    // provider.
    return provideUserRepository(module, userLiveDataSourceProvider.get());
  }

  public static ServiceModule_ProvideUserRepositoryFactory create(ServiceModule module,
      Provider<UserLiveDataSource> userLiveDataSourceProvider) {
    return new ServiceModule_ProvideUserRepositoryFactory(module, userLiveDataSourceProvider);
  }

  public static UserRepository provideUserRepository(ServiceModule instance, UserLiveDataSource userLiveDataSource) {
    return Preconditions.checkNotNull(instance.provideUserRepository(userLiveDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
