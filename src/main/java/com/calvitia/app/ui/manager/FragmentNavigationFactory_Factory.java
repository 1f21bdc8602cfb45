/*
 * Builds a FragmentNavigationFactory from the FragmentHandler its provider supplies. It asks the
 * provider on every get(), so each call returns a new factory.
 */
package com.calvitia.app.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigationFactory_Factory implements Factory<FragmentNavigationFactory> {
  private final Provider<FragmentHandler> fragmentHandlerProvider;

  public FragmentNavigationFactory_Factory(Provider<FragmentHandler> fragmentHandlerProvider) {
    this.fragmentHandlerProvider = fragmentHandlerProvider;
  }

  @Override
  public FragmentNavigationFactory get() {
    return newFragmentNavigationFactory(fragmentHandlerProvider.get());
  }

  public static FragmentNavigationFactory_Factory create(
      Provider<FragmentHandler> fragmentHandlerProvider) {
    return new FragmentNavigationFactory_Factory(fragmentHandlerProvider);
  }

  /**
   * Builds directly for a caller that already holds a handler.
   */
  public static FragmentNavigationFactory newFragmentNavigationFactory(
      FragmentHandler fragmentHandler) {
    return new FragmentNavigationFactory(fragmentHandler);
  }
}
