/*
 * Assigns the app state manager field of an ActionPdcScanFailedFetchStatus from one provider.
 * create wraps the constructor, and injectMembers passes the fetched manager to the static setter,
 * which writes the field.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionPdcScanFailedFetchStatus_MembersInjector implements MembersInjector<ActionPdcScanFailedFetchStatus> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionPdcScanFailedFetchStatus_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionPdcScanFailedFetchStatus> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionPdcScanFailedFetchStatus_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPdcScanFailedFetchStatus instance) {
    // get() runs once per call, so every injection reads the provider anew and overwrites any
    // manager set earlier.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcScanFailedFetchStatus.mAppStateManager")
  public static void injectMAppStateManager(ActionPdcScanFailedFetchStatus instance,
      AppStateManager mAppStateManager) {
    // Direct assignment requires the field to be visible in this package, and a null value is
    // stored without a check.
    instance.mAppStateManager = mAppStateManager;
  }
}
