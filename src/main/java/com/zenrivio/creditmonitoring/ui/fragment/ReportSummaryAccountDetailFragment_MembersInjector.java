/*
 * Completes a ReportSummaryAccountDetailFragment by setting its viewModelFactory and
 * mFeatureManager fields. Values come from two Providers supplied at construction. injectMembers
 * pulls one value from each per call and delegates the assignment to the matching static method.
 * Whatever those Providers return at that moment, including null, ends up in the fields.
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
public final class ReportSummaryAccountDetailFragment_MembersInjector implements MembersInjector<ReportSummaryAccountDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Keeps references only; no Provider is called while the injector is being built.
   */
  public ReportSummaryAccountDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryAccountDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryAccountDetailFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryAccountDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Overwrites any earlier value of the field each time it runs.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryAccountDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Works without an injector instance, which lets code that already holds a FeatureManager set
   * the field directly.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountDetailFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryAccountDetailFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
