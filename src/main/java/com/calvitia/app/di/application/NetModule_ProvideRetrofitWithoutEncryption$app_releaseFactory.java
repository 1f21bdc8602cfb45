/*
 * Supplies the Retrofit returned by NetModule.provideRetrofitWithoutEncryption$app_release, taking
 * the OkHttpClient from a provider on each get(). Both get() and the static method end in that
 * module call. A null result is rejected with a NullPointerException that carries the message
 * shown.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("nullness")
public final class NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on every call, so a provider that builds a new client yields a new
    // Retrofit each time.
    return proxyProvideRetrofitWithoutEncryption$app_release(module, okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitWithoutEncryption$app_release(NetModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofitWithoutEncryption$app_release(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
