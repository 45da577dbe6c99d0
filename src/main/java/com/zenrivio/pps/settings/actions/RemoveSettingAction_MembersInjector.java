/*
 * Injects a SettingsManager into the mSettingsManager field of a RemoveSettingAction built
 * somewhere else. After create has stored the provider, injectMembers takes one value from it for
 * each call and hands it to injectMSettingsManager, which sets the field.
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
public final class RemoveSettingAction_MembersInjector implements MembersInjector<RemoveSettingAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public RemoveSettingAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<RemoveSettingAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new RemoveSettingAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(RemoveSettingAction instance) {
    // The value is fetched at injection time, not when the injector is created, so the provider
    // must be ready by the time the action is injected.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.RemoveSettingAction.mSettingsManager")
  public static void injectMSettingsManager(RemoveSettingAction instance,
      SettingsManager mSettingsManager) {
    // A plain assignment with no null check, so a null from the provider is stored as is.
    instance.mSettingsManager = mSettingsManager;
  }
}
