/*
 * Supplies the EventBus by calling the module's provideEventBus$app_release on every get(). The
 * factory keeps no cached instance of its own, so whether repeated calls share one bus depends on
 * that module method.
 */
package com.calvitia.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBus$app_releaseFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBus$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return proxyProvideEventBus$app_release(module);
  }

  public static ApplicationModule_ProvideEventBus$app_releaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideEventBus$app_releaseFactory(module);
  }

  public static EventBus proxyProvideEventBus$app_release(ApplicationModule instance) {
    // A null bus becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideEventBus$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
