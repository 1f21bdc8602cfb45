/*
 * Supplies the SignUpService that ServiceModule.provideSignUpService makes from a Retrofit, which
 * is read from its provider on every get(). A null service is stopped by
 * Preconditions.checkNotNull, which throws a NullPointerException.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.base.service.SignUpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSignUpServiceFactory implements Factory<SignUpService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSignUpServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignUpService get() {
    // A fresh provider read per call means any sharing of the Retrofit depends on the provider.
    return provideSignUpService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideSignUpServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSignUpServiceFactory(module, retrofitProvider);
  }

  public static SignUpService provideSignUpService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSignUpService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
