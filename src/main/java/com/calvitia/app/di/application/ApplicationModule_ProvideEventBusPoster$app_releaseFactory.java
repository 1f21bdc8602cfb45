/*
 * Builds an EventBusPoster from an EventBus: get() asks eventBusProvider for the bus and hands it
 * to the module's provideEventBusPoster$app_release. The factory stores no result, so each get()
 * repeats both calls. create and the static proxy offer the same construction to callers that
 * supply the module or the bus themselves.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.eventbus.EventBusPoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusPoster$app_releaseFactory implements Factory<EventBusPoster> {
  private final ApplicationModule module;

  /**
   * This is read inside get() and not in the constructor, so the bus is requested only when a
   * poster is built.
   */
  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusPoster$app_releaseFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusPoster get() {
    return proxyProvideEventBusPoster$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusPoster$app_releaseFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusPoster$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusPoster proxyProvideEventBusPoster$app_release(ApplicationModule instance,
      EventBus eventBus) {
    return Preconditions.checkNotNull(instance.provideEventBusPoster$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
