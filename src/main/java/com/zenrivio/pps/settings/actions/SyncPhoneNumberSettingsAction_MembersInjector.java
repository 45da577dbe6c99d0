/*
 * Supplies the mSettingsManager field of a SyncPhoneNumberSettingsAction after the object has been
 * created elsewhere. The provider is stored once by create. injectMembers gets a SettingsManager
 * from it for each call and passes it to the static injectMSettingsManager, which assigns the
 * field on the given instance.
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
public final class SyncPhoneNumberSettingsAction_MembersInjector implements MembersInjector<SyncPhoneNumberSettingsAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public SyncPhoneNumberSettingsAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<SyncPhoneNumberSettingsAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new SyncPhoneNumberSettingsAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SyncPhoneNumberSettingsAction instance) {
    // Getting the value inside injectMembers defers the SettingsManager lookup until an action is
    // actually injected.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.SyncPhoneNumberSettingsAction.mSettingsManager")
  public static void injectMSettingsManager(SyncPhoneNumberSettingsAction instance,
      SettingsManager mSettingsManager) {
    // A direct field write, so mSettingsManager must not be private for this to compile.
    instance.mSettingsManager = mSettingsManager;
  }
}
