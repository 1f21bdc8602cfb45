/*
 * Supplies the BaseFragment that FragmentModule.provideBaseFragment$app_release returns, and needs
 * no input other than the module. Each get() calls the module again. A null result is turned into
 * a NullPointerException with the message below.
 */
package com.calvitia.app.di.fragment;

import com.calvitia.app.ui.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBaseFragment$app_releaseFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseFragment$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    return proxyProvideBaseFragment$app_release(module);
  }

  public static FragmentModule_ProvideBaseFragment$app_releaseFactory create(
      FragmentModule module) {
    return new FragmentModule_ProvideBaseFragment$app_releaseFactory(module);
  }

  /**
   * Shared by get() and by callers that already hold the module.
   */
  public static BaseFragment proxyProvideBaseFragment$app_release(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseFragment$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
