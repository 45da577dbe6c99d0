/*
 * Builds DeviceSecurityManagerImpl by calling its constructor with the Application taken from a
 * Provider. Each get() fetches the Application again and returns a new instance.
 */
package com.android.mcafee.smb.deviceSecurity;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceSecurityManagerImpl_Factory implements Factory<DeviceSecurityManagerImpl> {
  private final Provider<Application> applicationProvider;

  public DeviceSecurityManagerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSecurityManagerImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DeviceSecurityManagerImpl_Factory create(Provider<Application> applicationProvider) {
    return new DeviceSecurityManagerImpl_Factory(applicationProvider);
  }

  // Calls the constructor directly, so unlike the module-based factories no null check follows.
  public static DeviceSecurityManagerImpl newInstance(Application application) {
    return new DeviceSecurityManagerImpl(application);
  }
}
