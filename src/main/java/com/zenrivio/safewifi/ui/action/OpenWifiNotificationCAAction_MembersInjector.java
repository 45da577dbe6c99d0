/*
 * Fills three fields of an OpenWifiNotificationCAAction instance from providers captured when the
 * injector is built. The provider names differ from the target field names:
 * trustedWifiDBManagerProvider feeds mTrustWifiDBManager, which the annotation on its setter
 * records by full name. Each injectMembers call asks all three providers in turn and assigns the
 * results through static setters that write the fields directly.
 */
package com.zenrivio.safewifi.ui.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OpenWifiNotificationCAAction_MembersInjector implements MembersInjector<OpenWifiNotificationCAAction> {
  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the providers unchecked; they are first used in injectMembers.
   */
  public OpenWifiNotificationCAAction_MembersInjector(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OpenWifiNotificationCAAction> create(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OpenWifiNotificationCAAction_MembersInjector(trustedWifiDBManagerProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Keeps the target's spelling, mTrustWifiDBManager. Renaming that field in
   * OpenWifiNotificationCAAction means changing this assignment and the annotation string
   * together.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.OpenWifiNotificationCAAction.mTrustWifiDBManager")
  public static void injectMTrustWifiDBManager(OpenWifiNotificationCAAction instance,
      TrustedWifiDBManager mTrustWifiDBManager) {
    instance.mTrustWifiDBManager = mTrustWifiDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.OpenWifiNotificationCAAction.mFeatureManager")
  public static void injectMFeatureManager(OpenWifiNotificationCAAction instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.OpenWifiNotificationCAAction.mAppStateManager")
  public static void injectMAppStateManager(OpenWifiNotificationCAAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Runs the TrustedWifiDBManager provider first, then the feature manager, then the app state
   * manager. An exception from a later get leaves the earlier fields already assigned, and nothing
   * here rolls them back.
   */
  @Override
  public void injectMembers(OpenWifiNotificationCAAction instance) {
    injectMTrustWifiDBManager(instance, trustedWifiDBManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }
}
