/*
 * Turns a BaseActivity into an AndroidX FragmentManager by passing the activity, read from its
 * provider on every get, to the module's fragmentManager$app_release.
 */
package com.calvitia.app.di.activity;

import androidx.fragment.app.FragmentManager;

import com.calvitia.app.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentManager$app_releaseFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_FragmentManager$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public FragmentManager get() {
    // The module is held directly rather than behind a provider, so every FragmentManager comes
    // from the same module object.
    return proxyFragmentManager$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_FragmentManager$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_FragmentManager$app_releaseFactory(module, baseActivityProvider);
  }

  public static FragmentManager proxyFragmentManager$app_release(ActivityModule instance,
      BaseActivity baseActivity) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNull(instance.fragmentManager$app_release(baseActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
