/*
 * Fills the mSettingsManager field of an ApplySettingsAccountAction that already exists, using a
 * SettingsManager from the Dagger graph. create wraps the provider once. Each injectMembers call
 * pulls one SettingsManager and passes it to the static injectMSettingsManager, which writes the
 * field directly.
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
public final class ApplySettingsAccountAction_MembersInjector implements MembersInjector<ApplySettingsAccountAction> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public ApplySettingsAccountAction_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<ApplySettingsAccountAction> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new ApplySettingsAccountAction_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(ApplySettingsAccountAction instance) {
    // If the same action is injected twice, the field is overwritten with whatever the provider
    // returns on the second call.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.settings.actions.ApplySettingsAccountAction.mSettingsManager")
  public static void injectMSettingsManager(ApplySettingsAccountAction instance,
      SettingsManager mSettingsManager) {
    // Writing the field straight from another class only compiles because mSettingsManager is not
    // private.
    instance.mSettingsManager = mSettingsManager;
  }
}
