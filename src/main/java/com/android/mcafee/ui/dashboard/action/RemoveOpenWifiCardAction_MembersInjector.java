/*
 * Fills the mAppLocalStateManager field of an existing RemoveOpenWifiCardAction with an
 * AppLocalStateManager taken from a Provider. Callers can build the injector through create and
 * call injectMembers. They can also call the static injectMAppLocalStateManager directly with a
 * value they already hold. Both paths end in the same field write.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveOpenWifiCardAction_MembersInjector implements MembersInjector<RemoveOpenWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public RemoveOpenWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<RemoveOpenWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new RemoveOpenWifiCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(RemoveOpenWifiCardAction instance) {
    // The provider is asked on every call, so two injected actions may get the same manager or
    // different ones, depending on how the provider is bound.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.RemoveOpenWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(RemoveOpenWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
