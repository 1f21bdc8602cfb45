/*
 * Produces an AES object from a key string: get reads the string provider on each call, and newAES
 * passes that key unchanged to the AES constructor.
 */
package com.calvitia.app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AES_Factory implements Factory<AES> {
  private final Provider<String> keyProvider;

  public AES_Factory(Provider<String> keyProvider) {
    this.keyProvider = keyProvider;
  }

  @Override
  public AES get() {
    return newAES(keyProvider.get());
  }

  public static AES_Factory create(Provider<String> keyProvider) {
    return new AES_Factory(keyProvider);
  }

  public static AES newAES(String key) {
    return new AES(key);
  }
}
