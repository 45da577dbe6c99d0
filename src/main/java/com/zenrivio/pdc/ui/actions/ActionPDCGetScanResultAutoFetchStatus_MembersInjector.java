/*
 * Sets three fields of an ActionPDCGetScanResultAutoFetchStatus: an app state manager, a PDC
 * manager and a user info provider. Construction only stores the providers. Each injectMembers
 * call reads every provider once, in the order app state, PDC manager, user info, and passes the
 * values to the static setters. Those setters assign the fields directly and can also set one
 * field in isolation.
 */
package com.zenrivio.pdc.ui.actions;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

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
public final class ActionPDCGetScanResultAutoFetchStatus_MembersInjector implements MembersInjector<ActionPDCGetScanResultAutoFetchStatus> {
  // Providers are stored unresolved, so get() is put off until injection.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ActionPDCGetScanResultAutoFetchStatus_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<ActionPDCGetScanResultAutoFetchStatus> create(
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ActionPDCGetScanResultAutoFetchStatus_MembersInjector(appStateManagerProvider, pdcManagerProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(ActionPDCGetScanResultAutoFetchStatus instance) {
    // If a provider throws, the fields after it stay unset, because the setters run one after
    // another with no rollback.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMPDCManager(instance, pdcManagerProvider.get());
    // A second injectMembers on the same instance replaces all three fields with whatever the
    // providers return at that time.
    injectMUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPDCGetScanResultAutoFetchStatus.mAppStateManager")
  public static void injectMAppStateManager(ActionPDCGetScanResultAutoFetchStatus instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPDCGetScanResultAutoFetchStatus.mPDCManager")
  public static void injectMPDCManager(ActionPDCGetScanResultAutoFetchStatus instance,
      PDCManager mPDCManager) {
    instance.mPDCManager = mPDCManager;
  }

  // Direct assignment means each target field must be reachable from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPDCGetScanResultAutoFetchStatus.mUserInfoProvider")
  public static void injectMUserInfoProvider(ActionPDCGetScanResultAutoFetchStatus instance,
      UserInfoProvider mUserInfoProvider) {
    instance.mUserInfoProvider = mUserInfoProvider;
  }
}
