/*
 * Supplies a second String, produced by the module's provideIVKey$app_release with no input
 * besides the module. It has the same shape as the AES key factory.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIVKey$app_releaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIVKey$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideIVKey$app_release(module);
  }

  public static ApplicationModule_ProvideIVKey$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIVKey$app_releaseFactory(module);
  }

  public static String proxyProvideIVKey$app_release(ApplicationModule instance) {
    // A null value from the module ends in a NullPointerException here, with this message.
    return Preconditions.checkNotNull(instance.provideIVKey$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
