/*
 * Gives an existing RemoveSecureWifiCardAction its AppLocalStateManager by writing the
 * mAppLocalStateManager field. The injector keeps only a Provider and resolves it when
 * injectMembers runs. It passes the result to the static injectMAppLocalStateManager, which
 * callers that already hold a manager can also use.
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
public final class RemoveSecureWifiCardAction_MembersInjector implements MembersInjector<RemoveSecureWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public RemoveSecureWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<RemoveSecureWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new RemoveSecureWifiCardAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(RemoveSecureWifiCardAction instance) {
    // No value is cached in this injector, so each injected action gets whatever the provider
    // returns at the moment of that call.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.actions.RemoveSecureWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(RemoveSecureWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
