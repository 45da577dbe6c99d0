/*
 * Exposes a DeviceSecurityManager through DeviceSecurityManagerModule.getDeviceSecurityManager.
 * That method receives the Application drawn from the stored Provider on each get(). The result is
 * typed as the DeviceSecurityManager interface, so the module method, not this class, decides
 * which implementation callers get.
 */
package com.android.mcafee.smb.deviceSecurity.dagger;

import android.app.Application;

import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceSecurityManagerModule_GetDeviceSecurityManagerFactory implements Factory<DeviceSecurityManager> {
  private final DeviceSecurityManagerModule module;

  private final Provider<Application> applicationProvider;

  public DeviceSecurityManagerModule_GetDeviceSecurityManagerFactory(
      DeviceSecurityManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSecurityManager get() {
    // The Application is resolved only now, so every call queries the Provider afresh and asks the
    // module for a new result.
    return getDeviceSecurityManager(module, applicationProvider.get());
  }

  public static DeviceSecurityManagerModule_GetDeviceSecurityManagerFactory create(
      DeviceSecurityManagerModule module, Provider<Application> applicationProvider) {
    return new DeviceSecurityManagerModule_GetDeviceSecurityManagerFactory(module, applicationProvider);
  }

  // Passes the module's result through checkNotNullFromProvides, which throws a
  // NullPointerException on null, so the value handed out is never null.
  public static DeviceSecurityManager getDeviceSecurityManager(DeviceSecurityManagerModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getDeviceSecurityManager(application));
  }
}
