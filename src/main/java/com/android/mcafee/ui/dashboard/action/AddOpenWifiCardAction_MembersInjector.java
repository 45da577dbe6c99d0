/*
 * Fills two fields of an AddOpenWifiCardAction: the local state manager and the app state manager,
 * each from its own provider. create wraps the constructor, and injectMembers reads both providers
 * and passes each value to its static setter. The setter names follow the field names, so the
 * m-prefixed field gets injectMAppLocalStateManager and the unprefixed one gets
 * injectAppStateManager.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddOpenWifiCardAction_MembersInjector implements MembersInjector<AddOpenWifiCardAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The two parameters have different types, so swapping them fails to compile.
   */
  public AddOpenWifiCardAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AddOpenWifiCardAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AddOpenWifiCardAction_MembersInjector(appLocalStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AddOpenWifiCardAction instance) {
    // The local state manager is set first. If its provider throws, neither field changes; if the
    // second provider throws, only this first field has been written.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.AddOpenWifiCardAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(AddOpenWifiCardAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.AddOpenWifiCardAction.appStateManager")
  public static void injectAppStateManager(AddOpenWifiCardAction instance,
      AppStateManager appStateManager) {
    // The value is assigned as given, so a null manager leaves the field null.
    instance.appStateManager = appStateManager;
  }
}
