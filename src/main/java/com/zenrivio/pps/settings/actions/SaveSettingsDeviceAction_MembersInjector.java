/*
 * Injects a SettingsManager into an existing SaveSettingsDeviceAction by writing its
 * mSettingsManager field. create wraps a Provider of SettingsManager. Every call to injectMembers
 * takes a fresh value from that provider and passes it to injectMSettingsManager, and that static
 * method does the write.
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
public final class SaveSettingsDeviceAction_MembersInjector implements MembersInjector<SaveSettingsDeviceAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public SaveSettingsDeviceAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<SaveSettingsDeviceAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new SaveSettingsDeviceAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SaveSettingsDeviceAction instance) {
    // The provider is read once per call, so injecting the same action again replaces the earlier
    // SettingsManager.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.SaveSettingsDeviceAction.mSettingsManager")
  public static void injectMSettingsManager(SaveSettingsDeviceAction instance,
      SettingsManager mSettingsManager) {
    // No check is made here, so a null from the provider is stored as is.
    instance.mSettingsManager = mSettingsManager;
  }
}
