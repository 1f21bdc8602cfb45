/*
 * Builds the plain OkHttpClient from one network interceptor, which is resolved on each get and
 * passed to the module, and rejects a null result.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings("nullness")
public final class NetModule_ProvideClientWithoutEncryption$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Interceptor> networkInterceptorProvider;

  public NetModule_ProvideClientWithoutEncryption$app_releaseFactory(NetModule module,
      Provider<Interceptor> networkInterceptorProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The component gives this client to the Retrofit behind AuthenticationService, which keeps
    // those calls off the AES interceptors.
    return proxyProvideClientWithoutEncryption$app_release(module, networkInterceptorProvider.get());
  }

  public static NetModule_ProvideClientWithoutEncryption$app_releaseFactory create(
      NetModule module, Provider<Interceptor> networkInterceptorProvider) {
    return new NetModule_ProvideClientWithoutEncryption$app_releaseFactory(module, networkInterceptorProvider);
  }

  public static OkHttpClient proxyProvideClientWithoutEncryption$app_release(NetModule instance,
      Interceptor networkInterceptor) {
    return Preconditions.checkNotNull(instance.provideClientWithoutEncryption$app_release(networkInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
