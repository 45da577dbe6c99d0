/*
 * Fills the two dependency fields of a CreditMonitoringFaqFragment. The constructor, or create,
 * keeps one Provider per field. injectMembers asks each provider for a value and hands it to the
 * matching static setter. The static setters can also be called on their own to set one field
 * without any providers.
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
public final class CreditMonitoringFaqFragment_MembersInjector implements MembersInjector<CreditMonitoringFaqFragment> {
  /**
   * Source of the view-model factory. get() is called again on every injectMembers call, so
   * nothing is cached in this injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CreditMonitoringFaqFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditMonitoringFaqFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditMonitoringFaqFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringFaqFragment instance) {
    // The factory is fetched and assigned before the feature manager. If a get() throws, fields
    // already set stay set and later ones keep whatever they held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringFaqFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringFaqFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write with no null check, so the fragment field must be reachable from this
    // package. A null instance raises a NullPointerException here.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringFaqFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditMonitoringFaqFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
