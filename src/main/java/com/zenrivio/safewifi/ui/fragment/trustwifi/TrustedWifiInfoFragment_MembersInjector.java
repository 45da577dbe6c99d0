/*
 * Sets three dependencies on a TrustedWifiInfoFragment: an AppStateManager, an
 * AppLocalStateManager and a PermissionUtils. create and the constructor only store the three
 * Providers, and nothing is fetched until injectMembers runs. injectMembers calls get on each
 * Provider in turn and passes the value to a static setter, which assigns the fragment's field of
 * the same name.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrustedWifiInfoFragment_MembersInjector implements MembersInjector<TrustedWifiInfoFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public TrustedWifiInfoFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<TrustedWifiInfoFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new TrustedWifiInfoFragment_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(TrustedWifiInfoFragment instance) {
    // Order follows the field list: mStateManager, then mAppLocalStateManager, then
    // permissionUtils. A failure in a later get leaves the earlier fields already assigned.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiInfoFragment.mStateManager")
  public static void injectMStateManager(TrustedWifiInfoFragment instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  /**
   * Like the other setters, this one is static and public, so it can set the field on a fragment
   * without going through injectMembers. It overwrites any value the field already holds.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiInfoFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(TrustedWifiInfoFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  /**
   * The annotation records the full field name, which ties this setter to
   * TrustedWifiInfoFragment.permissionUtils.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiInfoFragment.permissionUtils")
  public static void injectPermissionUtils(TrustedWifiInfoFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
