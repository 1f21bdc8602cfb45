/*
 * Supplies a Session to the dependency graph. On each get() it takes an AppSession from
 * sessionProvider and passes it to the module's getSession$app_release method. The static create
 * builds the factory, and the static proxy runs the same module call for a caller that already
 * holds an AppSession.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.core.AppSession;
import com.calvitia.app.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSession$app_releaseFactory implements Factory<Session> {
  private final ApplicationModule module;

  private final Provider<AppSession> sessionProvider;

  public ApplicationModule_GetSession$app_releaseFactory(ApplicationModule module,
      Provider<AppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Session get() {
    return proxyGetSession$app_release(module, sessionProvider.get());
  }

  public static ApplicationModule_GetSession$app_releaseFactory create(ApplicationModule module,
      Provider<AppSession> sessionProvider) {
    return new ApplicationModule_GetSession$app_releaseFactory(module, sessionProvider);
  }

  public static Session proxyGetSession$app_release(ApplicationModule instance,
      AppSession session) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never hands out a null Session.
    return Preconditions.checkNotNull(instance.getSession$app_release(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
