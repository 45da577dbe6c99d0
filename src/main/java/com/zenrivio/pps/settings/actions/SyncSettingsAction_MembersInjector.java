/*
 * Writes a SettingsManager from the Dagger graph into the mSettingsManager field of an existing
 * SyncSettingsAction. create keeps the provider. injectMembers asks it for one value on each call
 * and hands that value to the static injectMSettingsManager, which sets the field.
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
public final class SyncSettingsAction_MembersInjector implements MembersInjector<SyncSettingsAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public SyncSettingsAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<SyncSettingsAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new SyncSettingsAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SyncSettingsAction instance) {
    // Injecting the same action again overwrites the field with the provider's current result.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.SyncSettingsAction.mSettingsManager")
  public static void injectMSettingsManager(SyncSettingsAction instance,
      SettingsManager mSettingsManager) {
    // The assignment bypasses any setter, so the field has to stay visible to this package.
    instance.mSettingsManager = mSettingsManager;
  }
}
