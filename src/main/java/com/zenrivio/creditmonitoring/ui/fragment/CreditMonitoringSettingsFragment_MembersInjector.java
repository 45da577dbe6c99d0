/*
 * Injects a CreditMonitoringSettingsFragment with a ViewModelProvider.Factory and a
 * FeatureManager. injectMembers fetches each from its provider, factory first, and assigns it
 * through the static setter for that field. The setters are public, so one field can be set on its
 * own.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringSettingsFragment_MembersInjector implements MembersInjector<CreditMonitoringSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Second of the two providers, read after the factory provider in each injectMembers call.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public CreditMonitoringSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditMonitoringSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditMonitoringSettingsFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringSettingsFragment instance) {
    // Each call asks the providers again. Repeated injection of one fragment may therefore replace
    // its fields with different objects, depending on how the providers are bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSettingsFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditMonitoringSettingsFragment instance,
      FeatureManager mFeatureManager) {
    // Writes straight into the fragment field, which therefore cannot be private.
    instance.mFeatureManager = mFeatureManager;
  }
}
