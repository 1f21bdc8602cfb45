/*
 * Supplies the Interceptor that wraps an AESCryptoInterceptor: get resolves the crypto
 * interceptor, and the static proxy passes it to the module's body-interceptor method and rejects
 * a null result.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.core.AESCryptoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings("nullness")
public final class NetModule_ProvideAESBodyInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider;

  public NetModule_ProvideAESBodyInterceptor$app_releaseFactory(NetModule module,
      Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    this.module = module;
    this.aesCryptoInterceptorProvider = aesCryptoInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // The crypto interceptor is resolved on every get, but the component wraps this factory in
    // DoubleCheck, so that happens once.
    return proxyProvideAESBodyInterceptor$app_release(module, aesCryptoInterceptorProvider.get());
  }

  public static NetModule_ProvideAESBodyInterceptor$app_releaseFactory create(NetModule module,
      Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    return new NetModule_ProvideAESBodyInterceptor$app_releaseFactory(module, aesCryptoInterceptorProvider);
  }

  /**
   * Can be called without a factory instance. A null from the module raises a NullPointerException
   * carrying the message below.
   */
  public static Interceptor proxyProvideAESBodyInterceptor$app_release(NetModule instance,
      AESCryptoInterceptor aesCryptoInterceptor) {
    return Preconditions.checkNotNull(instance.provideAESBodyInterceptor$app_release(aesCryptoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
