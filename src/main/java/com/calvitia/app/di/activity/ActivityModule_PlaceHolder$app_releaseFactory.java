/*
 * Supplies an Integer from the module's placeHolder$app_release, called with a BaseActivity taken
 * from its provider on each get.
 */
package com.calvitia.app.di.activity;

import com.calvitia.app.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_PlaceHolder$app_releaseFactory implements Factory<Integer> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_PlaceHolder$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public Integer get() {
    // The int from the proxy is autoboxed into Integer here to satisfy Factory<Integer>.
    return proxyPlaceHolder$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_PlaceHolder$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_PlaceHolder$app_releaseFactory(module, baseActivityProvider);
  }

  /**
   * No null check is applied here, since the proxy's own return type is the primitive int.
   */
  public static int proxyPlaceHolder$app_release(ActivityModule instance, BaseActivity baseActivity) {
    return instance.placeHolder$app_release(baseActivity);
  }
}
