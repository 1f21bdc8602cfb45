/*
 * Supplies a String from the module's provideAESKey$app_release each time get() is called; the
 * method needs no other input, so the factory holds only the module.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAESKey$app_releaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAESKey$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideAESKey$app_release(module);
  }

  public static ApplicationModule_ProvideAESKey$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAESKey$app_releaseFactory(module);
  }

  public static String proxyProvideAESKey$app_release(ApplicationModule instance) {
    // A null value from the module fails here with a NullPointerException and never reaches any
    // consumer.
    return Preconditions.checkNotNull(instance.provideAESKey$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
