/*
 * Writes an AppLocalStateManager, drawn from a Provider, into the mAppLocalStateManager field of
 * an existing RemoveUnsafeWifiCardAction. create and the constructor only store the provider.
 * Nothing is resolved until injectMembers, which forwards the value to the static
 * injectMAppLocalStateManager for the actual assignment.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveUnsafeWifiCardAction_MembersInjector implements MembersInjector<RemoveUnsafeWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public RemoveUnsafeWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<RemoveUnsafeWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new RemoveUnsafeWifiCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(RemoveUnsafeWifiCardAction instance) {
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.actions.RemoveUnsafeWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(RemoveUnsafeWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // A null manager is stored as given. The assignment makes no check, so any null handling is
    // left to the action that reads the field.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
