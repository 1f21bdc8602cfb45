/*
 * Builds an ActivityStarter around the BaseActivity its provider returns. It reads the provider on
 * every get(), so each call yields a new starter.
 */
package com.calvitia.app.ui.manager;

import com.calvitia.app.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityStarter_Factory implements Factory<ActivityStarter> {
  private final Provider<BaseActivity> activityProvider;

  public ActivityStarter_Factory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityStarter get() {
    return newActivityStarter(activityProvider.get());
  }

  public static ActivityStarter_Factory create(Provider<BaseActivity> activityProvider) {
    return new ActivityStarter_Factory(activityProvider);
  }

  /**
   * Builds directly for a caller that already holds the activity.
   */
  public static ActivityStarter newActivityStarter(BaseActivity activity) {
    return new ActivityStarter(activity);
  }
}
