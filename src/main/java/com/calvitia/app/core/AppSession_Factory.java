/*
 * Creates an AppSession from stored preferences plus an API key string, drawing both from their
 * providers on every get and passing them to newAppSession in that order.
 */
package com.calvitia.app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSession_Factory implements Factory<AppSession> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<String> apikeyProvider;

  public AppSession_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<String> apikeyProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.apikeyProvider = apikeyProvider;
  }

  @Override
  public AppSession get() {
    return newAppSession(appPreferencesProvider.get(), apikeyProvider.get());
  }

  public static AppSession_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<String> apikeyProvider) {
    return new AppSession_Factory(appPreferencesProvider, apikeyProvider);
  }

  /**
   * Usable without providers; it adds no null checks, so a null key or preferences object reaches
   * the AppSession constructor unchanged.
   */
  public static AppSession newAppSession(AppPreferences appPreferences, String apikey) {
    return new AppSession(appPreferences, apikey);
  }
}
