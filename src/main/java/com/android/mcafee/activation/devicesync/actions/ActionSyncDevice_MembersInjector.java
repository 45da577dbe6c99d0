/*
 * Fills the mDeviceSyncManager field of an ActionSyncDevice that already exists, rather than
 * through its constructor. A DeviceSyncManager provider is kept in a field, and each injectMembers
 * call asks it for a value and writes that value through the static injectMDeviceSyncManager,
 * which can also be called alone with a ready manager.
 */
package com.android.mcafee.activation.devicesync.actions;

import com.android.mcafee.activation.devicesync.DeviceSyncManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ActionSyncDevice_MembersInjector implements MembersInjector<ActionSyncDevice> {
  private final Provider<DeviceSyncManager> deviceSyncManagerProvider;

  public ActionSyncDevice_MembersInjector(Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    this.deviceSyncManagerProvider = deviceSyncManagerProvider;
  }

  public static MembersInjector<ActionSyncDevice> create(
      Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    return new ActionSyncDevice_MembersInjector(deviceSyncManagerProvider);
  }

  @Override
  public void injectMembers(ActionSyncDevice instance) {
    // The provider is asked again on every call, so whether two actions share one manager depends
    // on how that provider is bound.
    injectMDeviceSyncManager(instance, deviceSyncManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.devicesync.actions.ActionSyncDevice.mDeviceSyncManager")
  public static void injectMDeviceSyncManager(ActionSyncDevice instance,
      DeviceSyncManager mDeviceSyncManager) {
    // A plain field write with no null check, so a null argument is stored as is.
    instance.mDeviceSyncManager = mDeviceSyncManager;
  }
}
