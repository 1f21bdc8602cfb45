/*
 * Turns an Application into the Context that the graph hands out by passing it to the module's
 * provideApplicationContext$app_release. get() fetches the Application from applicationProvider on
 * every call. create and the static proxy follow the same path for callers that already hold a
 * module or an Application.
 */
package com.calvitia.app.di.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContext$app_releaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContext$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideApplicationContext$app_release(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContext$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContext$app_releaseFactory(module, applicationProvider);
  }

  public static Context proxyProvideApplicationContext$app_release(ApplicationModule instance,
      Application application) {
    // Fails fast with a NullPointerException carrying this message if the module yields no
    // Context.
    return Preconditions.checkNotNull(instance.provideApplicationContext$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
