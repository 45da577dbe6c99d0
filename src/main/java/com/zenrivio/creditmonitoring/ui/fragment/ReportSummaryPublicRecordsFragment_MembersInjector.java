/*
 * Sets the two injected fields of ReportSummaryPublicRecordsFragment, its view model factory and
 * FeatureManager, on an instance that already exists. The providers are stored at construction.
 * injectMembers pulls one value from each and hands it to a static setter for that field, and each
 * setter can also be called on its own.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReportSummaryPublicRecordsFragment_MembersInjector implements MembersInjector<ReportSummaryPublicRecordsFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call does a new get(). Whether
   * that returns a shared object depends on how the provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ReportSummaryPublicRecordsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryPublicRecordsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryPublicRecordsFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryPublicRecordsFragment instance) {
    // These run in order, so if the second get() throws, viewModelFactory is already set while
    // mFeatureManager keeps its old value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The string must name the field assigned below. That field can't be private, because this class
   * writes it directly.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPublicRecordsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryPublicRecordsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPublicRecordsFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryPublicRecordsFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
