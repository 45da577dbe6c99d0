/*
 * Builds SecureVpnNotificationViewModel objects for Dagger. get pulls the Application from the
 * stored provider on each call and hands it to newInstance, which calls the one-argument
 * constructor. create and newInstance are static, so a caller can get a factory from a provider,
 * or a view model from a plain Application, without using the other.
 */
package com.zenrivio.vpn.ui.notificationsSettings;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecureVpnNotificationViewModel_Factory implements Factory<SecureVpnNotificationViewModel> {
  private final Provider<Application> applicationProvider;

  public SecureVpnNotificationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecureVpnNotificationViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SecureVpnNotificationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SecureVpnNotificationViewModel_Factory(applicationProvider);
  }

  public static SecureVpnNotificationViewModel newInstance(Application application) {
    return new SecureVpnNotificationViewModel(application);
  }
}
