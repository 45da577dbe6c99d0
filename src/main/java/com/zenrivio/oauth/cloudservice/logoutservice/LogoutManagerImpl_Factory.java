/*
 * Builds LogoutManagerImpl objects for Dagger's injection graph. Each get call pulls a
 * LogoutService from the held provider and passes it to newInstance, which calls the constructor.
 * The empty ScopeMetadata means this factory keeps no instance, so every get call yields a new
 * manager.
 */
package com.zenrivio.oauth.cloudservice.logoutservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutManagerImpl_Factory implements Factory<LogoutManagerImpl> {
  private final Provider<LogoutService> logoutServiceProvider;

  public LogoutManagerImpl_Factory(Provider<LogoutService> logoutServiceProvider) {
    this.logoutServiceProvider = logoutServiceProvider;
  }

  @Override
  public LogoutManagerImpl get() {
    return newInstance(logoutServiceProvider.get());
  }

  public static LogoutManagerImpl_Factory create(
      Provider<LogoutService> logoutServiceProvider) {
    return new LogoutManagerImpl_Factory(logoutServiceProvider);
  }

  // Static path for callers that already hold a LogoutService, bypassing the provider.
  public static LogoutManagerImpl newInstance(LogoutService logoutService) {
    return new LogoutManagerImpl(logoutService);
  }
}
