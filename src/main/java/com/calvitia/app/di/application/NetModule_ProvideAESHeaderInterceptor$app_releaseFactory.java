/*
 * Supplies the header Interceptor the module builds from a Session. get resolves the Session from
 * its provider, and the static proxy rejects a null result.
 */
package com.calvitia.app.di.application;

import com.calvitia.app.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings("nullness")
public final class NetModule_ProvideAESHeaderInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Session> sessionProvider;

  public NetModule_ProvideAESHeaderInterceptor$app_releaseFactory(NetModule module,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Interceptor get() {
    // The component passes its shared Session provider, so this interceptor sees the same Session
    // as the user data source.
    return proxyProvideAESHeaderInterceptor$app_release(module, sessionProvider.get());
  }

  public static NetModule_ProvideAESHeaderInterceptor$app_releaseFactory create(NetModule module,
      Provider<Session> sessionProvider) {
    return new NetModule_ProvideAESHeaderInterceptor$app_releaseFactory(module, sessionProvider);
  }

  public static Interceptor proxyProvideAESHeaderInterceptor$app_release(NetModule instance,
      Session session) {
    return Preconditions.checkNotNull(instance.provideAESHeaderInterceptor$app_release(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
