/*
 * Builds the app's FragmentManager from an androidx FragmentManager and an Integer place holder
 * id, reading both providers on each get(). The Integer is unboxed when passed to
 * newFragmentManager, so a null from its provider throws a NullPointerException there.
 */
package com.calvitia.app.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentManager_Factory implements Factory<FragmentManager> {
  private final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private final Provider<Integer> placeHolderProvider;

  public FragmentManager_Factory(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.placeHolderProvider = placeHolderProvider;
  }

  @Override
  public FragmentManager get() {
    return newFragmentManager(fragmentManagerProvider.get(), placeHolderProvider.get());
  }

  public static FragmentManager_Factory create(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    return new FragmentManager_Factory(fragmentManagerProvider, placeHolderProvider);
  }

  /**
   * Takes the id as a plain int, matching the Int of the Kotlin constructor.
   */
  public static FragmentManager newFragmentManager(
      androidx.fragment.app.FragmentManager fragmentManager, int placeHolder) {
    return new FragmentManager(fragmentManager, placeHolder);
  }
}
