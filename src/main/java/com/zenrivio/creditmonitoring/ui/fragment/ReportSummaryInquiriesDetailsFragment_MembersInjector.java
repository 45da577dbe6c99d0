/*
 * Fills the viewModelFactory and mFeatureManager fields of a
 * ReportSummaryInquiriesDetailsFragment. The injector holds one Provider per field. Each
 * injectMembers call resolves them in a fixed order, factory first, and passes the results to the
 * static inject methods, which assign straight into the fragment. The fields must therefore be
 * reachable from this package, not private.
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
public final class ReportSummaryInquiriesDetailsFragment_MembersInjector implements MembersInjector<ReportSummaryInquiriesDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * No validation happens here; a null Provider is only noticed when injectMembers calls get on
   * it.
   */
  public ReportSummaryInquiriesDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryInquiriesDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryInquiriesDetailsFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryInquiriesDetailsFragment instance) {
    // get is called on each injection, so the Provider alone decides whether fragments share one
    // object or receive separate ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without going through injectMembers.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryInquiriesDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesDetailsFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryInquiriesDetailsFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
