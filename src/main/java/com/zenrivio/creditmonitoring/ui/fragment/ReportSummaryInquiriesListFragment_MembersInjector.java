/*
 * Wires a ReportSummaryInquiriesListFragment with a view model factory and a FeatureManager.
 * Construction stores the two Providers. injectMembers later takes one value from each and hands
 * it to a static method that sets the matching field. The injector keeps no state beyond the
 * Providers and can serve many fragments.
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
public final class ReportSummaryInquiriesListFragment_MembersInjector implements MembersInjector<ReportSummaryInquiriesListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Paired with viewModelFactoryProvider; both are fixed once the injector is built.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public ReportSummaryInquiriesListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryInquiriesListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryInquiriesListFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryInquiriesListFragment instance) {
    // The fields are set one after the other, not together, so a failure in the second get leaves
    // the factory already assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesListFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryInquiriesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Replaces the current field value unconditionally, null included.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesListFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryInquiriesListFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
