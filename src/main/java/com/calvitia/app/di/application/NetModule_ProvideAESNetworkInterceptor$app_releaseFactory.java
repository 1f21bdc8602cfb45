/*
 * Supplies the network Interceptor for the encrypted client. It has no dependencies, so get only
 * calls the module method and rejects null.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings("nullness")
public final class NetModule_ProvideAESNetworkInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideAESNetworkInterceptor$app_releaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return proxyProvideAESNetworkInterceptor$app_release(module);
  }

  public static NetModule_ProvideAESNetworkInterceptor$app_releaseFactory create(NetModule module) {
    return new NetModule_ProvideAESNetworkInterceptor$app_releaseFactory(module);
  }

  /**
   * Calls the module's AES network variant, which the component keeps as a provider separate from
   * the plain network interceptor.
   */
  public static Interceptor proxyProvideAESNetworkInterceptor$app_release(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideAESNetworkInterceptor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
