/*
 * Fills two fields of an existing AddSecureWifiCardAction: mAppLocalStateManager with an
 * AppLocalStateManager, and appStateManager with an AppStateManager, each from its own Provider.
 * injectMembers resolves both providers and calls one static setter per field. The setters can
 * also be used on their own when the values are already at hand.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddSecureWifiCardAction_MembersInjector implements MembersInjector<AddSecureWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  /**
   * The second provider is resolved only after the first value is already stored on the action.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public AddSecureWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AddSecureWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AddSecureWifiCardAction_MembersInjector(appLocalStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AddSecureWifiCardAction instance) {
    // The local state manager is resolved and assigned before the app state manager is fetched. If
    // the second provider throws, the action keeps the first field set and the second unchanged.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.actions.AddSecureWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(AddSecureWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ruleengine.actions.AddSecureWifiCardAction.appStateManager")
  public static void injectAppStateManager(AddSecureWifiCardAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
