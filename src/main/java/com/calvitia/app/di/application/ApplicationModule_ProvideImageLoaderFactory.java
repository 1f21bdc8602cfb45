/*
 * Creates the ImageLoader by passing the Application from applicationProvider to the module's
 * provideImageLoader. get() resolves the Application, then the static proxy calls the module and
 * rejects a null loader. create only wraps the constructor.
 */
package com.calvitia.app.di.application;

import android.app.Application;

import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    // The Application is looked up on each call, and the loader the module returns is passed
    // straight back without being stored in this factory.
    return proxyProvideImageLoader(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, applicationProvider);
  }

  public static ImageLoader proxyProvideImageLoader(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideImageLoader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
