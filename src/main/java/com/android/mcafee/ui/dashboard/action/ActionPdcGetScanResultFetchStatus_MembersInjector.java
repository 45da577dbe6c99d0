/*
 * Assigns the app state manager field of an ActionPdcGetScanResultFetchStatus from one provider.
 * create wraps the constructor, and injectMembers fetches a manager and passes it to the static
 * setter, which writes the field directly.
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
public final class ActionPdcGetScanResultFetchStatus_MembersInjector implements MembersInjector<ActionPdcGetScanResultFetchStatus> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionPdcGetScanResultFetchStatus_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionPdcGetScanResultFetchStatus> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionPdcGetScanResultFetchStatus_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPdcGetScanResultFetchStatus instance) {
    // The provider is asked again on every call, so injecting the same action twice replaces the
    // earlier manager.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcGetScanResultFetchStatus.mAppStateManager")
  public static void injectMAppStateManager(ActionPdcGetScanResultFetchStatus instance,
      AppStateManager mAppStateManager) {
    // The field is assigned directly, so it must be non-private and visible in this package; a
    // null manager is stored unchecked.
    instance.mAppStateManager = mAppStateManager;
  }
}
