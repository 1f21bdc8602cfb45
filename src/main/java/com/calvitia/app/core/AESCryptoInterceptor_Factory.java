/*
 * Supplies an AESCryptoInterceptor by reading an AES instance from the held provider on each get
 * and passing it to the static newAESCryptoInterceptor, which hands it to the interceptor's
 * constructor.
 */
package com.calvitia.app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AESCryptoInterceptor_Factory implements Factory<AESCryptoInterceptor> {
  private final Provider<AES> aesProvider;

  public AESCryptoInterceptor_Factory(Provider<AES> aesProvider) {
    this.aesProvider = aesProvider;
  }

  @Override
  public AESCryptoInterceptor get() {
    return newAESCryptoInterceptor(aesProvider.get());
  }

  public static AESCryptoInterceptor_Factory create(Provider<AES> aesProvider) {
    return new AESCryptoInterceptor_Factory(aesProvider);
  }

  public static AESCryptoInterceptor newAESCryptoInterceptor(AES aes) {
    return new AESCryptoInterceptor(aes);
  }
}
