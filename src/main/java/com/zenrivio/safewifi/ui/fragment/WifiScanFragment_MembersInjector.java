/*
 * Wires six dependencies into a WifiScanFragment by copying values from Provider objects straight
 * into the fragment's fields. The constructor and create only store the providers, and nothing is
 * fetched from them until injectMembers runs. injectMembers then calls get() on each provider once
 * and passes the value to the matching static inject method, which assigns one field. Because
 * these static methods write the fields directly from this package, the fields cannot be private,
 * and they keep their default values until injection has run.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WifiScanFragment_MembersInjector implements MembersInjector<WifiScanFragment> {
  /**
   * Each provider field is final and is set once in the constructor, so an injector always draws
   * from the same six providers for every fragment it fills.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * No argument is checked for null here. A null provider only fails, with a NullPointerException,
   * when injectMembers calls get() on it.
   */
  public WifiScanFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. Every Provider parameter has a distinct
   * type argument, so passing them on in the wrong order fails to compile instead of sending a
   * value to the wrong field.
   */
  public static MembersInjector<WifiScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new WifiScanFragment_MembersInjector(viewModelFactoryProvider, appLocalStateManagerProvider, appStateManagerProvider, flowStateManagerProvider, trustedWifiDBManagerProvider, featureManagerProvider);
  }

  /**
   * Fields are assigned in the order of the calls below. If one get() throws, the fields before it
   * are already set and the ones after it stay unset. Injecting the same fragment twice calls
   * every get() again, and whether that returns the same object depends on how each provider was
   * bound.
   */
  @Override
  public void injectMembers(WifiScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    // The AppStateManager lands in the field named mStateManager, not mAppStateManager as in the
    // sibling fragments.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectFlowStateManager(instance, flowStateManagerProvider.get());
    // The value from trustedWifiDBManagerProvider goes into the fragment field spelled
    // trustWifiDBManager.
    injectTrustWifiDBManager(instance, trustedWifiDBManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. It must name the same
   * field as the assignment below.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.viewModelFactory")
  public static void injectViewModelFactory(WifiScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no check. A null value is stored as is, and a null instance throws a
    // NullPointerException here.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(WifiScanFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.mStateManager")
  public static void injectMStateManager(WifiScanFragment instance, AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.flowStateManager")
  public static void injectFlowStateManager(WifiScanFragment instance,
      FlowStateManager flowStateManager) {
    instance.flowStateManager = flowStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.trustWifiDBManager")
  public static void injectTrustWifiDBManager(WifiScanFragment instance,
      TrustedWifiDBManager trustWifiDBManager) {
    instance.trustWifiDBManager = trustWifiDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanFragment.mFeatureManager")
  public static void injectMFeatureManager(WifiScanFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
