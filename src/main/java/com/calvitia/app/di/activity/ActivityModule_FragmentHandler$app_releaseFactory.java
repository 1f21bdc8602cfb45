/*
 * Obtains a FragmentHandler by calling the module's fragmentHandler$app_release with a
 * FragmentManager read from its provider, and refuses a null result. The module instance is fixed
 * at construction, while the manager is fetched again on each get.
 */
package com.calvitia.app.di.activity;

import com.calvitia.app.ui.manager.FragmentHandler;
import com.calvitia.app.ui.manager.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentHandler$app_releaseFactory implements Factory<FragmentHandler> {
  private final ActivityModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ActivityModule_FragmentHandler$app_releaseFactory(ActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentHandler get() {
    return proxyFragmentHandler$app_release(module, fragmentManagerProvider.get());
  }

  public static ActivityModule_FragmentHandler$app_releaseFactory create(
      ActivityModule module, Provider<FragmentManager> fragmentManagerProvider) {
    return new ActivityModule_FragmentHandler$app_releaseFactory(module, fragmentManagerProvider);
  }

  public static FragmentHandler proxyFragmentHandler$app_release(ActivityModule instance,
      FragmentManager fragmentManager) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.fragmentHandler$app_release(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
