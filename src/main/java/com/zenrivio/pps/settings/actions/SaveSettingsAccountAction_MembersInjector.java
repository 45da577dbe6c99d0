/*
 * Fills the mSettingsManager field of an already constructed SaveSettingsAccountAction with a
 * SettingsManager from the graph. The injector holds one provider set by create. injectMembers
 * pulls a value from the provider and delegates to the static injectMSettingsManager, which
 * performs the single field write.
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
public final class SaveSettingsAccountAction_MembersInjector implements MembersInjector<SaveSettingsAccountAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public SaveSettingsAccountAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<SaveSettingsAccountAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new SaveSettingsAccountAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SaveSettingsAccountAction instance) {
    // Only this one field is injected; any other state of the action is left exactly as it was.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.SaveSettingsAccountAction.mSettingsManager")
  public static void injectMSettingsManager(SaveSettingsAccountAction instance,
      SettingsManager mSettingsManager) {
    // The field is assigned directly, so making mSettingsManager private would break this line.
    instance.mSettingsManager = mSettingsManager;
  }
}
