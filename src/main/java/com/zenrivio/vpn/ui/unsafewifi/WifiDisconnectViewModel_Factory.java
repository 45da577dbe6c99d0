/*
 * Builds a WifiDisconnectViewModel from the Application a Provider supplies. get resolves the
 * Provider and passes the result to newInstance, while newInstance alone serves callers that
 * already hold an Application.
 */
package com.zenrivio.vpn.ui.unsafewifi;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WifiDisconnectViewModel_Factory implements Factory<WifiDisconnectViewModel> {
  private final Provider<Application> applicationProvider;

  public WifiDisconnectViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiDisconnectViewModel get() {
    // Each call returns a new view model; nothing here caches either the instance or the
    // Application.
    return newInstance(applicationProvider.get());
  }

  public static WifiDisconnectViewModel_Factory create(Provider<Application> applicationProvider) {
    return new WifiDisconnectViewModel_Factory(applicationProvider);
  }

  public static WifiDisconnectViewModel newInstance(Application application) {
    return new WifiDisconnectViewModel(application);
  }
}
