/*
 * Gives a CreditMonitoringSetUpInfoFragment its view-model factory, FeatureManager and
 * AppStateManager. The injector keeps three providers. On injectMembers it takes one value from
 * each, in the order factory, feature manager, app state manager, and writes each through its own
 * static setter. Those setters can be called directly to set a field without the providers.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringSetUpInfoFragment_MembersInjector implements MembersInjector<CreditMonitoringSetUpInfoFragment> {
  /**
   * Held for the life of the injector and read on each injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Only stores the providers. No get() happens until injectMembers, so building the injector
   * creates none of the dependencies.
   */
  public CreditMonitoringSetUpInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditMonitoringSetUpInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditMonitoringSetUpInfoFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringSetUpInfoFragment instance) {
    // A throw from any get() stops the rest. With a failing feature manager provider,
    // viewModelFactory is set while mFeatureManager and mAppStateManager are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringSetUpInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditMonitoringSetUpInfoFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditMonitoringSetUpInfoFragment instance,
      AppStateManager mAppStateManager) {
    // Overwrites any existing value. A null argument is stored without complaint, and a null
    // instance raises a NullPointerException.
    instance.mAppStateManager = mAppStateManager;
  }
}
