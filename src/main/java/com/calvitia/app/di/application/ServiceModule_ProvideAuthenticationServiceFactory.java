/*
 * Supplies the AuthenticationService that ServiceModule builds from a Retrofit, fetching that
 * Retrofit from its provider each time get() runs. get() and the static method both end in the
 * module's provideAuthenticationService. A null from that method becomes a NullPointerException
 * instead of reaching the caller.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.base.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthenticationServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    return provideAuthenticationService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthenticationServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthenticationServiceFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller that already holds a Retrofit skip the provider; the null check still applies.
   */
  public static AuthenticationService provideAuthenticationService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthenticationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
