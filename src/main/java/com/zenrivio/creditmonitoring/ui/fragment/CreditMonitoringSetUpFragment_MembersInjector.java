/*
 * Injects four dependencies into a CreditMonitoringSetUpFragment: a view-model factory, a
 * ConfigManager, a FeatureManager and an AppStateManager. One Provider per dependency is fixed at
 * construction. injectMembers walks them in that order, taking a value from each and passing it to
 * the static setter that writes the matching fragment field. Each setter is public and static, so
 * a single field can be set without building the injector.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringSetUpFragment_MembersInjector implements MembersInjector<CreditMonitoringSetUpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * All four are distinct Provider types, so swapping two arguments would not compile. create
   * passes them on in this same order.
   */
  public CreditMonitoringSetUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditMonitoringSetUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditMonitoringSetUpFragment_MembersInjector(viewModelFactoryProvider, configManagerProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringSetUpFragment instance) {
    // Four get() calls, one per field. If, for example, the config provider's get() throws, only
    // viewModelFactory has been assigned, and the last three fields keep their prior values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringSetUpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment.mConfigManager")
  public static void injectMConfigManager(CreditMonitoringSetUpFragment instance,
      ConfigManager mConfigManager) {
    // Plain field assignment with no check; a null value is stored as is.
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditMonitoringSetUpFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditMonitoringSetUpFragment instance,
      AppStateManager mAppStateManager) {
    // Written last by injectMembers. When this write is reached, the three earlier fields already
    // hold values from the same call.
    instance.mAppStateManager = mAppStateManager;
  }
}
