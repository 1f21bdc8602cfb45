/*
 * Builds an EventBusSubscriber on top of the EventBus that comes from eventBusProvider. get()
 * resolves the bus first; the static proxy then calls provideEventBusSubscriber$app_release and
 * checks the result. As with the poster factory, nothing is cached, so every get() runs the module
 * method again.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.eventbus.EventBusSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory implements Factory<EventBusSubscriber> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusSubscriber get() {
    return proxyProvideEventBusSubscriber$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusSubscriber proxyProvideEventBusSubscriber$app_release(
      ApplicationModule instance, EventBus eventBus) {
    // If the module returns null, checkNotNull throws a NullPointerException here, so callers of
    // get() can rely on a non-null subscriber.
    return Preconditions.checkNotNull(instance.provideEventBusSubscriber$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
