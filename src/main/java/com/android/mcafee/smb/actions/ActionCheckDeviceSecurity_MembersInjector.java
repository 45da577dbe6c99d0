/*
 * Fills the moduleStateManager and deviceSecurityManager fields of an ActionCheckDeviceSecurity
 * object. The constructor, or the create shortcut, stores two providers. injectMembers then asks
 * each for a value, module state manager first, and writes it through the matching static setter.
 * One injector can serve many objects because it holds no per-object state.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager;
import com.android.mcafee.smb.storage.ModuleStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionCheckDeviceSecurity_MembersInjector implements MembersInjector<ActionCheckDeviceSecurity> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  // The providers are stored without checks; a null provider only shows up as a
  // NullPointerException when injectMembers calls get() on it.
  public ActionCheckDeviceSecurity_MembersInjector(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
  }

  public static MembersInjector<ActionCheckDeviceSecurity> create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider) {
    return new ActionCheckDeviceSecurity_MembersInjector(moduleStateManagerProvider, deviceSecurityManagerProvider);
  }

  @Override
  public void injectMembers(ActionCheckDeviceSecurity instance) {
    injectModuleStateManager(instance, moduleStateManagerProvider.get());
    injectDeviceSecurityManager(instance, deviceSecurityManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionCheckDeviceSecurity.moduleStateManager")
  public static void injectModuleStateManager(ActionCheckDeviceSecurity instance,
      ModuleStateManager moduleStateManager) {
    instance.moduleStateManager = moduleStateManager;
  }

  // Stores the value as given, null included; the annotation names the exact field written here.
  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionCheckDeviceSecurity.deviceSecurityManager")
  public static void injectDeviceSecurityManager(ActionCheckDeviceSecurity instance,
      DeviceSecurityManager deviceSecurityManager) {
    instance.deviceSecurityManager = deviceSecurityManager;
  }
}
