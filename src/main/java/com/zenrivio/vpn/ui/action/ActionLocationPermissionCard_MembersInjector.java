/*
 * Sets the single mAppLocalStateManager field of an ActionLocationPermissionCard to an
 * AppLocalStateManager. The constructor and create only keep the provider. Each injectMembers call
 * fetches a value from it and writes it through the static injectMAppLocalStateManager, which can
 * also be called directly with a ready value.
 */
package com.zenrivio.vpn.ui.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionLocationPermissionCard_MembersInjector implements MembersInjector<ActionLocationPermissionCard> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ActionLocationPermissionCard_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<ActionLocationPermissionCard> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ActionLocationPermissionCard_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionLocationPermissionCard instance) {
    // Runs on an existing instance, so the field keeps whatever value it held until this call
    // writes it.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.action.ActionLocationPermissionCard.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionLocationPermissionCard instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
