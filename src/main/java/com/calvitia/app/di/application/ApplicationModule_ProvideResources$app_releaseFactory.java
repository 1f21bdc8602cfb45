/*
 * Obtains the Resources that the graph hands out from the Application: get() fetches it from
 * applicationProvider, and the static proxy passes it to the module's
 * provideResources$app_release. The factory holds no cache, so each get() call repeats the lookup
 * and the module call.
 */
package com.calvitia.app.di.application;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResources$app_releaseFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideResources$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources$app_release(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideResources$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideResources$app_releaseFactory(module, applicationProvider);
  }

  public static Resources proxyProvideResources$app_release(ApplicationModule instance,
      Application application) {
    // checkNotNull raises a NullPointerException with this message when the module returns null
    // Resources.
    return Preconditions.checkNotNull(instance.provideResources$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
