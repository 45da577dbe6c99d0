/*
 * Sets the mSafetyNetManager field on a CheckDeviceRootedAction that already exists. injectMembers
 * pulls one manager from the provider on each call and hands it to the static setter, which writes
 * the field directly.
 */
package com.zenrivio.rootdetector.action;

import com.zenrivio.rootdetector.fw.SafetyNetManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CheckDeviceRootedAction_MembersInjector implements MembersInjector<CheckDeviceRootedAction> {
  private final Provider<SafetyNetManager> mSafetyNetManagerProvider;

  public CheckDeviceRootedAction_MembersInjector(
      Provider<SafetyNetManager> mSafetyNetManagerProvider) {
    this.mSafetyNetManagerProvider = mSafetyNetManagerProvider;
  }

  public static MembersInjector<CheckDeviceRootedAction> create(
      Provider<SafetyNetManager> mSafetyNetManagerProvider) {
    return new CheckDeviceRootedAction_MembersInjector(mSafetyNetManagerProvider);
  }

  @Override
  public void injectMembers(CheckDeviceRootedAction instance) {
    // Calls get() anew on each call, so whether two actions share one manager depends on the
    // provider's scope.
    injectMSafetyNetManager(instance, mSafetyNetManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.rootdetector.action.CheckDeviceRootedAction.mSafetyNetManager")
  public static void injectMSafetyNetManager(CheckDeviceRootedAction instance,
      SafetyNetManager mSafetyNetManager) {
    // Overwrites any earlier value and makes no null check.
    instance.mSafetyNetManager = mSafetyNetManager;
  }
}
