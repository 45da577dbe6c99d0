/*
 * Sets the mSettingsManager field on an SBDeviceSettingsAction that already exists, taking the
 * value from a Provider of SettingsManager. create stores the provider. injectMembers asks it for
 * a SettingsManager on every call and routes that value through the static injectMSettingsManager,
 * which can also be called alone with a SettingsManager chosen by the caller.
 */
package com.zenrivio.pps.settings.actions;

import com.zenrivio.pps.settings.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SBDeviceSettingsAction_MembersInjector implements MembersInjector<SBDeviceSettingsAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public SBDeviceSettingsAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<SBDeviceSettingsAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new SBDeviceSettingsAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SBDeviceSettingsAction instance) {
    // Each injection asks the provider again, so two actions share a SettingsManager only if the
    // provider returns the same one.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.SBDeviceSettingsAction.mSettingsManager")
  public static void injectMSettingsManager(SBDeviceSettingsAction instance,
      SettingsManager mSettingsManager) {
    // mSettingsManager must stay visible to this package for this assignment to compile.
    instance.mSettingsManager = mSettingsManager;
  }
}
