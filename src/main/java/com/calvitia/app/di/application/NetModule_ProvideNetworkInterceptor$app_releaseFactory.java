/*
 * Supplies the Interceptor for the plain client by calling the module with no arguments and
 * rejecting null.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings("nullness")
public final class NetModule_ProvideNetworkInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideNetworkInterceptor$app_releaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Has no dependencies to resolve; caching comes from the DoubleCheck wrapper the component
    // adds.
    return proxyProvideNetworkInterceptor$app_release(module);
  }

  public static NetModule_ProvideNetworkInterceptor$app_releaseFactory create(NetModule module) {
    return new NetModule_ProvideNetworkInterceptor$app_releaseFactory(module);
  }

  public static Interceptor proxyProvideNetworkInterceptor$app_release(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkInterceptor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
