/*
 * Produces a Navigator for a BaseActivity: get reads the activity provider, and
 * proxyNavigator$app_release calls the module's navigator$app_release with it, throwing
 * NullPointerException with the fixed message if that returns null.
 */
package com.calvitia.app.di.activity;

import com.calvitia.app.ui.base.BaseActivity;
import com.calvitia.app.ui.manager.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_Navigator$app_releaseFactory implements Factory<Navigator> {
  private final ActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_Navigator$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyNavigator$app_release(module, activityProvider.get());
  }

  public static ActivityModule_Navigator$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    // create and the constructor are equivalent; both keep the module and the provider as given
    // without checking them for null.
    return new ActivityModule_Navigator$app_releaseFactory(module, activityProvider);
  }

  public static Navigator proxyNavigator$app_release(ActivityModule instance,
      BaseActivity activity) {
    return Preconditions.checkNotNull(instance.navigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
