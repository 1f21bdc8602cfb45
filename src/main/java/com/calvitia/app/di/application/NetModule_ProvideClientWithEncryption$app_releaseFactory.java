/*
 * Builds the encrypted OkHttpClient from three Interceptors. get resolves the header, body and
 * network interceptor providers, and the static proxy hands them to the module and rejects a null
 * client. The component wraps this factory in DoubleCheck, so the interceptors are resolved once
 * and the client is shared by the encrypted Retrofit.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings("nullness")
public final class NetModule_ProvideClientWithEncryption$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> bodyInterceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  /**
   * Parameters go in the order header, body, network. All three are Provider<Interceptor>, so a
   * caller that swaps them still compiles but gives the module the wrong interceptors.
   */
  public NetModule_ProvideClientWithEncryption$app_releaseFactory(NetModule module,
      Provider<Interceptor> headerInterceptorProvider, Provider<Interceptor> bodyInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.bodyInterceptorProvider = bodyInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are invoked left to right before the module method runs, so a failure in
    // any of them stops the client from being built.
    return proxyProvideClientWithEncryption$app_release(module, headerInterceptorProvider.get(), bodyInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetModule_ProvideClientWithEncryption$app_releaseFactory create(NetModule module,
      Provider<Interceptor> headerInterceptorProvider, Provider<Interceptor> bodyInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    return new NetModule_ProvideClientWithEncryption$app_releaseFactory(module, headerInterceptorProvider, bodyInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient proxyProvideClientWithEncryption$app_release(NetModule instance,
      Interceptor headerInterceptor, Interceptor bodyInterceptor,
      Interceptor networkInterceptor) {
    return Preconditions.checkNotNull(instance.provideClientWithEncryption$app_release(headerInterceptor, bodyInterceptor, networkInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
