/*
 * Sets the session field on an already built BaseApplication from a Provider; injectMembers reads
 * the provider once per call and hands the value to the static injectSession, which callers
 * holding a Session can also use directly.
 */
package com.calvitia.app;

import com.calvitia.app.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<Session> sessionProvider;

  public BaseApplication_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<Session> sessionProvider) {
    return new BaseApplication_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(BaseApplication instance, Session session) {
    instance.session = session;
  }
}
